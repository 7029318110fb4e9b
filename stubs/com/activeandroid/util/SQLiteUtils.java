// Stand-in for the ActiveAndroid ORM's SQLiteUtils, which no registry serves here: runs a raw
// query and turns its rows into models.
package com.activeandroid.util;

import android.database.Cursor;

import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.List;

public final class SQLiteUtils {
    /** Runs sql with its arguments and returns one model of type per row. */
    public static <T extends Model> List<T> rawQuery(Class<T> type, String sql, String[] args) {
        final List<T> models = new ArrayList<>();
        try (Cursor cursor = Model.open(type).rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                // Always builds a new instance, unlike ActiveAndroid, which reuses a cached model
                // that has the same id.
                final T model = type.getDeclaredConstructor().newInstance();
                model.read(cursor);
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return models;
    }
}
