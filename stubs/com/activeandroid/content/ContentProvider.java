// Stand-in for the ActiveAndroid ORM's ContentProvider, which no registry serves here: opens the
// ORM's database as the app starts and names table URIs; it serves no rows itself.
package com.activeandroid.content;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.activeandroid.Cache;
import com.activeandroid.Model;

/** Declared in the manifest so that the database is open before Application.onCreate. */
public class ContentProvider extends android.content.ContentProvider {
    private static String authority = "com.jalvolix.letterhead";

    @Override
    public boolean onCreate() {
        authority = getContext().getPackageName();
        Cache.initialize(getContext());
        return true;
    }

    /** content://authority/table, plus /id when id is not null. */
    public static Uri createUri(Class<?> type, Long id) {
        final Uri.Builder b = new Uri.Builder().scheme("content").authority(authority).appendPath(Model.tableName(type));
        return (id == null ? b : b.appendPath(id.toString())).build();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String where, String[] args, String order) {
        // Returns null, unlike ActiveAndroid's provider, which queries the model's table.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes nothing here; ActiveAndroid's provider inserts into the table.
        return null;
    }

    @Override
    public int delete(Uri uri, String where, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String where, String[] args) {
        return 0;
    }
}
