/*
 * Keeps phone numbers as text rows in table cleaner of the local SQLite file cleaner.db, with
 * methods to add one, read all and remove by exact text. Each method opens the database through
 * SQLiteOpenHelper and closes it before returning.
 */
package com.yg.mobilecleanmaster.callpackage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DeleteDatabase extends SQLiteOpenHelper {
    private static final String LOGCAT = null;
    public static final String COLUMN_NUMBERS = "numbers";
    public static final String COLUMN_NUMBER_ID = "numberId";

    public DeleteDatabase(Context context) {
        super(context, "cleaner.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // numberId is INTEGER PRIMARY KEY, so it aliases the rowid, and insertNumbers gets a new
        // id without setting one.
        String CREATE_NUMBER_TABLE = "CREATE TABLE cleaner ( " + COLUMN_NUMBER_ID + " INTEGER PRIMARY KEY, " + COLUMN_NUMBERS + " TEXT"
                + ")";
        db.execSQL(CREATE_NUMBER_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table, losing every stored number, and recreates it empty.
        db.execSQL("DROP TABLE IF EXISTS cleaner");
        onCreate(db);
    }

    public void insertNumbers(String number) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_NUMBERS, number);
        db.insert("cleaner", null, values);
        db.close();
    }

    public ArrayList<String> getAllNumbers() {
        ArrayList<String> listofNumber = new ArrayList<String>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor res = db.rawQuery("select * from cleaner", null);
        res.moveToFirst();
        while (!res.isAfterLast()) {
            // Duplicates are all returned, since the numbers column has no unique constraint.
            listofNumber.add(res.getString(res.getColumnIndex(COLUMN_NUMBERS)));
            res.moveToNext();
        }
        res.close();
        db.close();
        return listofNumber;
    }

    public void deleteNumbers(String contact) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            // Removes every row whose text equals contact exactly.
            db.delete("cleaner", "numbers = ?", new String[]{contact});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }


}
