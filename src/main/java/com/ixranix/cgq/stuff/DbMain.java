/*
 * Records guessed items as (cat, item) rows in one SQLite table and counts them; each static query
 * opens a helper, counts matching rows and closes it.
 */
package com.ixranix.cgq.stuff;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbMain extends SQLiteOpenHelper {
	public DbMain(Context context) {
		super(context, "cgq.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE guessed (cat INTEGER, item INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * A null where counts every row; each ? in where is bound to the next args value.
	 */
	private static int count(Context context, String where, String... args) {
		DbMain db = new DbMain(context);
		try {
			return (int) DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "guessed", where, args);
		} finally {
			// Closes even if the query throws; the exception still propagates.
			db.close();
		}
	}

	public static boolean check(Context context, int cat, int item) {
		return count(context, "cat = ? AND item = ?", String.valueOf(cat), String.valueOf(item)) > 0;
	}

	public static int catCheck(Context context, int cat) {
		return count(context, "cat = ?", String.valueOf(cat));
	}

	public static int totalCheck(Context context) {
		return count(context, null);
	}
}
