/*
 * Stand-in for the phone's call-log and contacts providers, which Robolectric does not have. It
 * keeps calls and contacts in two SQLite tables and is not declared in the app's manifest: the
 * tests (or whoever runs the app here) register it under the authorities "call_log" and
 * "com.android.contacts" and insert their own rows.
 *   content://call_log/calls                      calls: number, type, name, date, duration
 *   content://com.android.contacts/contacts       contacts: display_name, number
 *   content://com.android.contacts/phone_lookup/N the contacts whose number is N
 * Any other path has no rows.
 */
package standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.util.List;

public class PhoneProvider extends ContentProvider {

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "phone.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, type INTEGER, name TEXT, date INTEGER, duration INTEGER)");
                db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT, number TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** The table a one-segment path names, or null. */
    private static String table(Uri uri) {
        List<String> path = uri.getPathSegments();
        if (path.size() == 1 && (path.get(0).equals("calls") || path.get(0).equals("contacts"))) {
            return path.get(0);
        }
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> path = uri.getPathSegments();
        if (path.size() == 2 && path.get(0).equals("phone_lookup")) {
            return helper.getReadableDatabase().query("contacts", projection, "number=?", new String[]{path.get(1)}, null, null, sortOrder);
        }
        String table = table(uri);
        return table == null ? null : helper.getReadableDatabase().query(table, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, helper.getWritableDatabase().insert(table(uri), null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
