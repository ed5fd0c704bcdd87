/*
 * Stand-in for LitePal's query builder (see LitePal.java): LitePal.order(column).find(modelClass).
 */
package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FluentQuery {
    private final String orderBy;

    FluentQuery(String orderBy) {
        this.orderBy = orderBy;
    }

    public <T> List<T> find(Class<T> modelClass) {
        List<Field> columns = LitePal.columns(modelClass);
        Field idField = LitePal.idField(modelClass);
        List<T> models = new ArrayList<>();
        // Only the sort order reaches this query, so every row comes back; LitePal's own
        // FluentQuery can also narrow the query with where, select, limit and offset.
        try (Cursor cursor = LitePal.getDatabase(modelClass).query(LitePal.tableName(modelClass),
                null, null, null, null, null, orderBy)) {
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                LitePal.readColumn(cursor, cursor.getColumnIndexOrThrow("id"), model, idField);
                for (Field field : columns) {
                    LitePal.readColumn(cursor, cursor.getColumnIndexOrThrow(field.getName()), model, field);
                }
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + modelClass.getName(), e);
        }
        return models;
    }
}
