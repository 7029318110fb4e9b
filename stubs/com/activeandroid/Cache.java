// Stand-in for the ActiveAndroid ORM's Cache, which no registry serves here:
// holds the context and the one open database.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashSet;
import java.util.Set;

/** The ORM's context and database, opened by its content provider. */
public final class Cache {
    public static Context context;
    /** Tables created in the current database (see Model.open). */
    public static final Set<String> createdTables = new HashSet<>();
    private static SQLiteOpenHelper helper;

    /** Opens (or reopens) the database letterhead.db of the context. */
    public static synchronized void initialize(Context context) {
        // A second call closes and reopens the database, unlike ActiveAndroid, which ignores a
        // repeated initialize.
        if (helper != null) helper.close();
        Cache.context = context;
        createdTables.clear();
        helper = new SQLiteOpenHelper(context, "letterhead.db", null, 1) {
            // Creates no tables, unlike ActiveAndroid's helper; Model.open creates each table on
            // its first use.
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** The open writable database. */
    public static synchronized SQLiteDatabase openDatabase() {
        if (helper == null) throw new IllegalStateException("ORM database not opened (Cache.initialize)");
        return helper.getWritableDatabase();
    }
}
