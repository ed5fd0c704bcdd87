/*
 * Stand-in for LitePal's model base class (see org/litepal/LitePal.java): save() inserts the model
 * as a new row and writes the row's id into its id field; update(id) writes its fields into that
 * row.
 */
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {

    /**
     * Always inserts a new row; LitePal updates the row of a model that was saved before.
     */
    public boolean save() {
        long id = LitePal.getDatabase(getClass()).insert(LitePal.tableName(getClass()), null, values());
        if (id == -1) return false;
        try {
            Field idField = LitePal.idField(getClass());
            if (idField.getType() == int.class) {
                idField.set(this, (int) id);
            } else {
                idField.set(this, id);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    /**
     * Writes all fields, zeros included; LitePal skips fields that hold default values.
     */
    public int update(long id) {
        return LitePal.getDatabase(getClass()).update(LitePal.tableName(getClass()), values(),
                "id = ?", new String[]{String.valueOf(id)});
    }

    private ContentValues values() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : LitePal.columns(getClass())) {
                Object value = field.get(this);
                if (value == null) values.putNull(field.getName());
                else if (value instanceof Number) values.put(field.getName(), ((Number) value).longValue());
                else values.put(field.getName(), value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }
}
