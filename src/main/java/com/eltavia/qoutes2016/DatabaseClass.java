/*
 * Stores favourite quotes with their authors in a local SQLite table and reads them back. The
 * constructor opens the writable database and keeps it in a static field, which the static methods
 * deleteQuote, getFavoriteQuotes and isNotStored use, so an instance must be constructed before
 * any of them is called; each new instance replaces that shared handle. addQuote writes through
 * the same handle.
 */
package com.eltavia.qoutes2016;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DatabaseClass extends SQLiteOpenHelper {

    private static final String DB_NAME = "QUOTES_DB.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE_NAME = "QUOTES_TABLE";
    private static String QUOTE = "QUOTE";
    private static String AUTHOR = "AUTHOR";
    Context context;
    static SQLiteDatabase sqLiteDatabase;
    //create a query to create a table for sqlite database
    private static final String CREATE_DB = "CREATE TABLE " +
            TABLE_NAME + " (" + "ID" + " " +
            "INTEGER PRIMARY KEY AUTOINCREMENT, " + QUOTE + ", " + AUTHOR + ")";

    public DatabaseClass(Context context) {
        //create an sqlite database helper.
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
        sqLiteDatabase = this.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //once the database is first created, the table should be created.
        db.execSQL(CREATE_DB);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping and recreating discards every saved quote on a version change.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        this.onCreate(db);
    }

    @Override
    public synchronized void close() {
        super.close();
    }

    public long addQuote(String quote, String author) {
        ContentValues value = new ContentValues();
        value.put(QUOTE, quote);
        value.put(AUTHOR, author);
        // Returns the new row's ID, or -1 if the insert failed.
        return sqLiteDatabase.insert(TABLE_NAME, null, value);
    }

    public static void deleteQuote(int id) {
        sqLiteDatabase.delete(TABLE_NAME, "ID" + " = ?",
                new String[]{String.valueOf(id)});
    }

    public static ArrayList<FavoriteQuote> getFavoriteQuotes() {
        ArrayList<FavoriteQuote> list = new ArrayList<>();
        FavoriteQuote obj;
        String selectQuery = "SELECT * FROM " + TABLE_NAME;
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

        // On an empty table moveToFirst finds no row, isAfterLast is already true, and an empty
        // list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            obj = setFavObject(cursor);
            list.add(obj);
            cursor.moveToNext();

        }
        cursor.close();
        return list;
    }

    private static FavoriteQuote setFavObject(Cursor cursor) {
        FavoriteQuote favoriteQuote = new FavoriteQuote();
        // Columns are looked up by name, so the SELECT * column order does not matter.
        favoriteQuote.setQuote(cursor.getString(cursor.getColumnIndex(QUOTE)));
        favoriteQuote.setAuthor( cursor.getString(cursor.getColumnIndex(AUTHOR)));
        favoriteQuote.setId(cursor.getInt(cursor.getColumnIndex("ID")));
        return favoriteQuote;
    }

    public static boolean isNotStored(String quote) {
        boolean noMatch = false;
        // If the query throws IllegalArgumentException, as Android's argument binding does for a
        // null quote, the result stays false.
        try {
            // LIKE without wildcards still matches case-insensitively for ASCII in SQLite, so
            // "Hope" finds "hope", and any % or _ in the quote acts as a wildcard.
            String WHERE = QUOTE + " LIKE ?";
            String[] quoteValue = new String[]{quote};
            Cursor cursor = sqLiteDatabase.query(TABLE_NAME, new String[]{QUOTE}, WHERE, quoteValue, null, null, null);
            if ((cursor.getCount() == 0)) {
                noMatch = true;
            }
            cursor.close();
        } catch (IllegalArgumentException e) {

        }
        return noMatch;
    }

}
