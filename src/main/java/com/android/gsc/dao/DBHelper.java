/*
 * The poem browser's SQLite database. On first open it runs the schema and seed SQL shipped as
 * the asset sql/gsc_poetry.sql (poems, writers, their info entries, the types and the empty
 * favourites table).
 */
package com.android.gsc.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DBHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "gsc_poetry.db";
	private static final int DB_VERSION = 1;
	private static final String SQL_ASSET = "sql/gsc_poetry.sql";

	private static DBHelper instance;

	private final Context context;

	private DBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		this.context = context;
	}

	/**
	 * The one helper of the process, over the application context.
	 */
	public static synchronized DBHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DBHelper(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String script;
		try {
			script = readAsset();
		} catch (IOException e) {
			throw new IllegalStateException("cannot read " + SQL_ASSET, e);
		}
		for (String statement : splitStatements(script)) {
			db.execSQL(statement);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only version 1 exists: there is nothing to upgrade from.
	}

	private String readAsset() throws IOException {
		InputStream in = context.getAssets().open(SQL_ASSET);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}

	/**
	 * Splits the script at each ';' outside a quoted text; lines starting with "--" are comments.
	 */
	static List<String> splitStatements(String script) {
		StringBuilder text = new StringBuilder();
		for (String line : script.split("\n")) {
			if (!line.trim().startsWith("--")) {
				text.append(line).append('\n');
			}
		}
		List<String> statements = new ArrayList<String>();
		StringBuilder current = new StringBuilder();
		boolean quoted = false;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\'') {
				quoted = !quoted;
			}
			if (c == ';' && !quoted) {
				if (current.toString().trim().length() > 0) {
					statements.add(current.toString().trim());
				}
				current.setLength(0);
			} else {
				current.append(c);
			}
		}
		if (current.toString().trim().length() > 0) {
			statements.add(current.toString().trim());
		}
		return statements;
	}
}
