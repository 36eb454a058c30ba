/*
 * Reads info entries (title, content) of a poem or a writer for the DAOs.
 */
package com.android.gsc.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.gsc.bean.Info;

import java.util.ArrayList;
import java.util.List;

class InfoReader {

	/**
	 * The rows of sql (selecting title, content for one owner id), or null when there are none.
	 */
	static List<Info> read(SQLiteDatabase db, String sql, int ownerId) {
		List<Info> infos = new ArrayList<Info>();
		Cursor c = db.rawQuery(sql, new String[] { String.valueOf(ownerId) });
		try {
			while (c.moveToNext()) {
				Info info = new Info();
				info.setTitle(c.getString(0));
				info.setContent(c.getString(1));
				infos.add(info);
			}
		} finally {
			c.close();
		}
		return infos.isEmpty() ? null : infos;
	}
}
