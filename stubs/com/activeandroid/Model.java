// Stand-in for the ActiveAndroid ORM's Model, which no registry serves here: a small working
// base class over SQLite, written from this app's callers.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * A row of the table named after the subclass. Columns: the subclass's instance fields (String
 * as TEXT; int, long, boolean and their boxes as INTEGER), named as the fields; key column id.
 */
public abstract class Model {
    private Long id;

    /** The row id, or null before the first save. */
    public final Long getId() {
        return id;
    }

    /** Inserts the row (taking its new id) or updates the row with this id; returns the id. */
    public final Long save() {
        final ContentValues values = new ContentValues();
        try {
            for (Field f : columns(getClass())) {
                final Object v = f.get(this);
                if (v == null) values.putNull(f.getName());
                else if (v instanceof Boolean) values.put(f.getName(), (Boolean) v ? 1 : 0);
                else if (v instanceof Number) values.put(f.getName(), ((Number) v).longValue());
                else values.put(f.getName(), v.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        final SQLiteDatabase db = open(getClass());
        final String table = tableName(getClass());
        // Falls back to an insert when no row has this id, unlike ActiveAndroid, which only
        // updates once an id is set; it also sends no content change notice, unlike
        // ActiveAndroid's save.
        if (id != null && db.update(table, values, "id = ?", new String[]{id.toString()}) > 0) return id;
        return id = db.insertOrThrow(table, null, values);
    }

    /** Deletes the row with this id. */
    public final void delete() {
        // Sends no content change notice, unlike ActiveAndroid's delete.
        if (id != null) open(getClass()).delete(tableName(getClass()), "id = ?", new String[]{id.toString()});
    }

    /** Sets the id and the column fields from the cursor's current row. */
    public final void read(Cursor cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
        try {
            for (Field f : columns(getClass())) {
                final int i = cursor.getColumnIndex(f.getName());
                final Class<?> t = f.getType();
                if (i < 0 || cursor.isNull(i) && t.isPrimitive()) continue;
                if (cursor.isNull(i)) f.set(this, null);
                else if (t == String.class) f.set(this, cursor.getString(i));
                else if (t == int.class || t == Integer.class) f.set(this, cursor.getInt(i));
                else if (t == long.class || t == Long.class) f.set(this, cursor.getLong(i));
                else f.set(this, cursor.getInt(i) != 0);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The table of a model class: its simple name. */
    public static String tableName(Class<?> type) {
        // Always the simple class name, unlike ActiveAndroid, which takes the @Table name.
        return type.getSimpleName();
    }

    /** The open database, with the table of the model class created on first use. */
    public static synchronized SQLiteDatabase open(Class<?> type) {
        final SQLiteDatabase db = Cache.openDatabase();
        final String table = tableName(type);
        if (!Cache.createdTables.contains(table)) {
            final StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table
                    + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : columns(type)) {
                sql.append(", ").append(f.getName()).append(f.getType() == String.class ? " TEXT" : " INTEGER");
            }
            db.execSQL(sql.append(')').toString());
            Cache.createdTables.add(table);
        }
        return db;
    }

    private static List<Field> columns(Class<?> type) {
        final List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != Model.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                final int m = f.getModifiers();
                // Maps every non-static, non-transient field, unlike ActiveAndroid, which maps
                // only @Column fields.
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }
}
