/*
 * Reads the poems of the poem browser's database: counts by kind, all poems, one poem and its info
 * entries, the poems of a writer, of a type, of the favourites and of a search.
 */
package com.android.gsc.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.gsc.bean.Info;
import com.android.gsc.model.Poem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PoetryDao {

	private static final String SELECT_POEM = "SELECT p.poetryid, p.title, p.content, p.kindid, p.dynastyid,"
			+ " p.writerid, w.writername FROM poetry p LEFT JOIN writer w ON w.writerid = p.writerid";

	private final DBHelper helper;

	public PoetryDao(Context context) {
		helper = DBHelper.getInstance(context);
	}

	/**
	 * The number of poems of kind id (1 to 5); 0 counts every poem.
	 */
	public int getSumById(int id) {
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor c;
		if (id == 0) {
			c = db.rawQuery("SELECT COUNT(*) FROM poetry", null);
		} else {
			c = db.rawQuery("SELECT COUNT(*) FROM poetry WHERE kindid = ?", new String[] { String.valueOf(id) });
		}
		try {
			return c.moveToFirst() ? c.getInt(0) : 0;
		} finally {
			c.close();
		}
	}

	/**
	 * Every poem, in id order.
	 */
	public List<Poem> getAllPoem() {
		return query(SELECT_POEM + " ORDER BY p.poetryid", null);
	}

	/**
	 * The poem of this id, or null.
	 */
	public Poem findPoemById(int id) {
		List<Poem> poems = query(SELECT_POEM + " WHERE p.poetryid = ?", new String[] { String.valueOf(id) });
		return poems.isEmpty() ? null : poems.get(0);
	}

	/**
	 * The info entries of a poem, or null when it has none.
	 */
	public List<Info> findInfoById(int id) {
		return InfoReader.read(helper.getReadableDatabase(),
				"SELECT title, content FROM poetry_info WHERE poetryid = ? ORDER BY infoid", id);
	}

	/**
	 * The poems of a writer (an empty list when there are none).
	 */
	public List<Poem> getPoemsByWid(int writerId) {
		return query(SELECT_POEM + " WHERE p.writerid = ? ORDER BY p.poetryid",
				new String[] { String.valueOf(writerId) });
	}

	/**
	 * The poems of a type (database type id), or null when there are none.
	 */
	public List<Poem> getPoemsByTid(int typeId) {
		List<Poem> poems = query(SELECT_POEM + " JOIN poetry_type t ON t.poetryid = p.poetryid"
				+ " WHERE t.typeid = ? ORDER BY p.poetryid", new String[] { String.valueOf(typeId) });
		return poems.isEmpty() ? null : poems;
	}

	/**
	 * The poems of these ids (the favourites), in the order of the ids.
	 */
	public List<Poem> getPoemByMy(int[] ids) {
		StringBuilder marks = new StringBuilder();
		String[] args = new String[ids.length];
		for (int i = 0; i < ids.length; i++) {
			marks.append(i == 0 ? "?" : ",?");
			args[i] = String.valueOf(ids[i]);
		}
		Map<Integer, Poem> byId = new HashMap<Integer, Poem>();
		for (Poem p : query(SELECT_POEM + " WHERE p.poetryid IN (" + marks + ")", args)) {
			byId.put(p.getPoetryid(), p);
		}
		List<Poem> poems = new ArrayList<Poem>();
		for (int id : ids) {
			if (byId.containsKey(id)) {
				poems.add(byId.get(id));
			}
		}
		return poems;
	}

	/**
	 * The poems whose title, text or writer's name holds the text, or null when none does.
	 */
	public List<Poem> getPoemBySearch(String text) {
		String like = "%" + text + "%";
		List<Poem> poems = query(SELECT_POEM + " WHERE p.title LIKE ? OR p.content LIKE ? OR w.writername LIKE ?"
				+ " ORDER BY p.poetryid", new String[] { like, like, like });
		return poems.isEmpty() ? null : poems;
	}

	private List<Poem> query(String sql, String[] args) {
		List<Poem> poems = new ArrayList<Poem>();
		Cursor c = helper.getReadableDatabase().rawQuery(sql, args);
		try {
			while (c.moveToNext()) {
				Poem p = new Poem();
				p.setPoetryid(c.getInt(0));
				p.setTitle(c.getString(1));
				p.setContent(c.getString(2));
				p.setKindid(c.getInt(3));
				p.setDynastyid(c.getInt(4));
				p.setWriterid(c.getInt(5));
				p.setWritername(c.getString(6));
				poems.add(p);
			}
		} finally {
			c.close();
		}
		return poems;
	}
}
