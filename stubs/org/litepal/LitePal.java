/*
 * Stand-in for LitePal (org.litepal), which no registry here serves: only the members that the app
 * calls, over android.database.sqlite. Each model class gets a table of its own fields, made when
 * the class is first used; the "id" field is the row id. Values go to SQLite as parameters.
 */
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    private static final String DATABASE_NAME = "litepal.db";

    private static Context context;
    private static SQLiteDatabase database;
    private static final Set<Class<?>> tablesMade = new HashSet<>();

    public static void initialize(Context context) {
        // Unlike LitePal, which only keeps the context, this also drops the database handle and
        // the set of made tables, so each table is checked again after every call.
        LitePal.context = context.getApplicationContext();
        database = null;
        tablesMade.clear();
    }

    public static FluentQuery order(String column) {
        return new FluentQuery(column);
    }

    public static int delete(Class<?> modelClass, long id) {
        return getDatabase(modelClass).delete(tableName(modelClass), "id = ?",
                new String[]{String.valueOf(id)});
    }

    // The members below serve the stand-in's own classes (FluentQuery, LitePalSupport).

    /** The database, with the model's table made if it is not there yet. */
    public static SQLiteDatabase getDatabase(Class<?> modelClass) {
        if (context == null) {
            throw new IllegalStateException("LitePal.initialize(Context) was not called");
        }
        if (database == null) {
            database = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
        }
        if (tablesMade.add(modelClass)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                    .append(tableName(modelClass))
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(modelClass)) {
                sql.append(", ").append(field.getName()).append(' ').append(columnType(field));
            }
            database.execSQL(sql.append(')').toString());
        }
        return database;
    }

    public static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    /** The model's stored fields, id left out: every field that is neither static nor transient. */
    public static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                        || field.isSynthetic() || field.getName().equals("id")) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    public static Field idField(Class<?> modelClass) {
        for (Class<?> c = modelClass; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("id");
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException(modelClass.getName() + " has no id field");
    }

    /** The models here hold int, long and String fields. */
    private static String columnType(Field field) {
        Class<?> type = field.getType();
        // Every type but int and long goes to TEXT and is read back as a String; LitePal itself
        // maps boolean, float, double and Date fields to column types of their own.
        return type == int.class || type == long.class ? "INTEGER" : "TEXT";
    }

    /** Reads the column of a field from the cursor's current row into the model. */
    static void readColumn(Cursor cursor, int index, Object model, Field field) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (type == int.class) {
            field.set(model, cursor.getInt(index));
        } else if (type == long.class) {
            field.set(model, cursor.getLong(index));
        } else {
            field.set(model, cursor.getString(index));
        }
    }
}
