/*
 * The favourites (收藏) of the poem browser: poem ids in the order they were saved.
 */
package com.android.gsc.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

public class MyDao {

	private final DBHelper helper;

	public MyDao(Context context) {
		helper = DBHelper.getInstance(context);
	}

	/**
	 * The saved poem ids, oldest first, or null when nothing is saved.
	 */
	public int[] getMys() {
		Cursor c = helper.getReadableDatabase().rawQuery("SELECT poetryid FROM my ORDER BY myid", null);
		try {
			if (c.getCount() == 0) {
				return null;
			}
			int[] ids = new int[c.getCount()];
			for (int i = 0; c.moveToNext(); i++) {
				ids[i] = c.getInt(0);
			}
			return ids;
		} finally {
			c.close();
		}
	}

	public boolean isExist(int poetryId) {
		Cursor c = helper.getReadableDatabase().rawQuery("SELECT 1 FROM my WHERE poetryid = ?",
				new String[] { String.valueOf(poetryId) });
		try {
			return c.moveToFirst();
		} finally {
			c.close();
		}
	}

	public void InsertMy(int poetryId) {
		ContentValues values = new ContentValues();
		values.put("poetryid", poetryId);
		helper.getWritableDatabase().insert("my", null, values);
	}

	public void deleteMy(int poetryId) {
		helper.getWritableDatabase().delete("my", "poetryid = ?", new String[] { String.valueOf(poetryId) });
	}
}
