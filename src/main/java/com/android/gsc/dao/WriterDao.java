/*
 * Reads the writers of the poem browser's database: counts and lists by dynasty, one writer and
 * the writer's info entries.
 */
package com.android.gsc.dao;

import android.content.Context;
import android.database.Cursor;

import com.android.gsc.bean.Info;
import com.android.gsc.bean.Writer;

import java.util.ArrayList;
import java.util.List;

public class WriterDao {

	private static final String SELECT_WRITER = "SELECT writerid, writername, dynastyid, summary FROM writer";

	private final DBHelper helper;

	public WriterDao(Context context) {
		helper = DBHelper.getInstance(context);
	}

	/**
	 * The number of writers of a dynasty id; 0 counts every writer.
	 */
	public int getWriterSumByDynastyid(int dynastyId) {
		Cursor c;
		if (dynastyId == 0) {
			c = helper.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM writer", null);
		} else {
			c = helper.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM writer WHERE dynastyid = ?",
					new String[] { String.valueOf(dynastyId) });
		}
		try {
			return c.moveToFirst() ? c.getInt(0) : 0;
		} finally {
			c.close();
		}
	}

	/**
	 * The writers of a dynasty id (0: every writer); an empty list when there are none.
	 */
	public List<Writer> getAllWriter(int dynastyId) {
		if (dynastyId == 0) {
			return query(SELECT_WRITER + " ORDER BY writerid", null);
		}
		return query(SELECT_WRITER + " WHERE dynastyid = ? ORDER BY writerid",
				new String[] { String.valueOf(dynastyId) });
	}

	/**
	 * The writer of this id, or null.
	 */
	public Writer getWriterById(int writerId) {
		List<Writer> writers = query(SELECT_WRITER + " WHERE writerid = ?", new String[] { String.valueOf(writerId) });
		return writers.isEmpty() ? null : writers.get(0);
	}

	/**
	 * The info entries of a writer, or null when there are none.
	 */
	public List<Info> getInfosById(int writerId) {
		return InfoReader.read(helper.getReadableDatabase(),
				"SELECT title, content FROM writer_info WHERE writerid = ? ORDER BY infoid", writerId);
	}

	private List<Writer> query(String sql, String[] args) {
		List<Writer> writers = new ArrayList<Writer>();
		Cursor c = helper.getReadableDatabase().rawQuery(sql, args);
		try {
			while (c.moveToNext()) {
				Writer w = new Writer();
				w.setWriterid(c.getInt(0));
				w.setWritername(c.getString(1));
				w.setDynastyid(c.getInt(2));
				w.setSummary(c.getString(3));
				writers.add(w);
			}
		} finally {
			c.close();
		}
		return writers;
	}
}
