// Stand-in for xUtils 2 (com.lidroid.xutils, not served from Maven Central): a small SQLite ORM. Each bean
// class is a table (@Table name, else the class name with '_' for '.'); its non-static, non-transient
// fields of simple types (and those of its superclasses) are columns (@Column name and default value,
// @Unique); a field named "id" or "_id" is the primary key, autoincremented when it is an int or a long.
// All values go to SQLite as bind arguments.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Unique;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DbUtils {
    private static final HashMap<String, DbUtils> daoMap = new HashMap<>();
    private static final Map<Class<?>, TableInfo> tables = new HashMap<>();

    private final SQLiteDatabase database;

    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    /** Opens (once per name) the database dbName, in dbDir when that is given, else in the app's databases. */
    public static synchronized DbUtils create(Context context, String dbDir, String dbName, int dbVersion, DbUpgradeListener listener) {
        // Instances are kept per folder and name here; the library keeps one per database name
        // alone.
        String key = dbDir + "/" + dbName;
        DbUtils dao = daoMap.get(key);
        if (dao == null) {
            SQLiteDatabase database;
            if (!TextUtils.isEmpty(dbDir)) {
                File dir = new File(dbDir);
                dir.mkdirs();
                database = SQLiteDatabase.openOrCreateDatabase(new File(dir, dbName), null);
            } else {
                database = context.getApplicationContext().openOrCreateDatabase(dbName, 0, null);
            }
            dao = new DbUtils(database);
            daoMap.put(key, dao);
        }
        int oldVersion = dao.database.getVersion();
        if (oldVersion != dbVersion) {
            // With no listener, a changed version only updates the stored version here; the
            // library then drops every table of the database.
            if (oldVersion != 0 && listener != null) {
                listener.onUpgrade(dao, oldVersion, dbVersion);
            }
            dao.database.setVersion(dbVersion);
        }
        return dao;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    // ---- tables ----

    public static String getTableName(Class<?> entityType) {
        return table(entityType).name;
    }

    public boolean tableIsExist(Class<?> entityType) throws DbException {
        try (Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{getTableName(entityType)})) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public void createTableIfNotExist(Class<?> entityType) throws DbException {
        TableInfo table = table(entityType);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table.name).append("\" (");
        List<String> parts = new ArrayList<>();
        if (table.id != null) {
            parts.add("\"" + table.id.name + "\" " + (table.autoIncrement ? "INTEGER PRIMARY KEY AUTOINCREMENT" : table.id.dbType() + " PRIMARY KEY"));
        }
        for (ColumnInfo column : table.columns) {
            parts.add("\"" + column.name + "\" " + column.dbType() + (column.unique ? " UNIQUE" : ""));
        }
        sql.append(TextUtils.join(", ", parts)).append(')');
        execNonQuery(sql.toString());
    }

    public void dropTable(Class<?> entityType) throws DbException {
        execNonQuery("DROP TABLE IF EXISTS \"" + getTableName(entityType) + "\"");
    }

    // ---- save, delete ----

    public void saveOrUpdate(Object entity) throws DbException {
        TableInfo table = table(entity.getClass());
        createTableIfNotExist(entity.getClass());
        try {
            ContentValues values = table.toContentValues(entity);
            if (table.autoIncrement) {
                Object id = table.idValue(entity);
                if (id != null) {
                    database.update("\"" + table.name + "\"", values, "\"" + table.id.name + "\" = ?", new String[]{id.toString()});
                } else {
                    long rowId = database.insertOrThrow("\"" + table.name + "\"", null, values);
                    table.id.set(entity, rowId);
                }
            } else {
                if (table.id != null) {
                    table.id.put(values, entity);
                }
                database.replaceOrThrow("\"" + table.name + "\"", null, values);
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /** INSERT OR REPLACE: a row with the same unique value is replaced (an autoincrement id is left to SQLite). */
    public void replace(Object entity) throws DbException {
        TableInfo table = table(entity.getClass());
        createTableIfNotExist(entity.getClass());
        try {
            ContentValues values = table.toContentValues(entity);
            if (table.id != null && !table.autoIncrement) {
                table.id.put(values, entity);
            }
            database.replaceOrThrow("\"" + table.name + "\"", null, values);
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public void delete(Object entity) throws DbException {
        TableInfo table = table(entity.getClass());
        if (!tableIsExist(entity.getClass())) {
            return;
        }
        Object id = table.idValue(entity);
        if (id == null) {
            throw new DbException("this entity[" + entity.getClass() + "]'s id value is null");
        }
        execNonQuery(new SqlInfo("DELETE FROM \"" + table.name + "\" WHERE \"" + table.id.name + "\" = ?", id));
    }

    public void delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
        if (!tableIsExist(entityType)) {
            return;
        }
        SqlInfo info = new SqlInfo("DELETE FROM \"" + getTableName(entityType) + "\"");
        if (whereBuilder != null && whereBuilder.getWhereItemSize() > 0) {
            info.setSql(info.getSql() + " WHERE " + whereBuilder);
            info.addBindArgs(whereBuilder.getBindArgs().toArray());
        }
        execNonQuery(info);
    }

    public void deleteAll(Class<?> entityType) throws DbException {
        delete(entityType, null);
    }

    public void deleteAll(List<?> entities) throws DbException {
        for (Object entity : entities) {
            delete(entity);
        }
    }

    // ---- queries ----

    public <T> T findFirst(Selector selector) throws DbException {
        List<T> list = findAll(selector.limit(1));
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public <T> T findFirst(Class<T> entityType) throws DbException {
        return findFirst(Selector.from(entityType));
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        Class<?> entityType = selector.getEntityType();
        if (!tableIsExist(entityType)) {
            return null;
        }
        TableInfo table = table(entityType);
        List<T> result = new ArrayList<>();
        try (Cursor cursor = execQuery(selector.toSqlInfo("*"))) {
            while (cursor.moveToNext()) {
                result.add((T) table.fromCursor(cursor));
            }
        } catch (DbException e) {
            throw e;
        } catch (Exception e) {
            throw new DbException(e);
        }
        return result;
    }

    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        return findAll(Selector.from(entityType));
    }

    public long count(Selector selector) throws DbException {
        if (!tableIsExist(selector.getEntityType())) {
            return 0;
        }
        try (Cursor cursor = execQuery(selector.toSqlInfo("COUNT(*)"))) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }

    public long count(Class<?> entityType) throws DbException {
        return count(Selector.from(entityType));
    }

    public List<DbModel> findDbModelAll(SqlInfo sqlInfo) throws DbException {
        List<DbModel> result = new ArrayList<>();
        try (Cursor cursor = execQuery(sqlInfo)) {
            while (cursor.moveToNext()) {
                DbModel model = new DbModel();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    model.add(cursor.getColumnName(i), cursor.getString(i));
                }
                result.add(model);
            }
        }
        return result;
    }

    // ---- raw SQL ----

    public void execNonQuery(SqlInfo sqlInfo) throws DbException {
        try {
            Object[] args = sqlInfo.getBindArgs();
            for (int i = 0; i < args.length; i++) {
                args[i] = WhereBuilder.toDbValue(args[i]);
            }
            database.execSQL(sqlInfo.getSql(), args);
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public void execNonQuery(String sql) throws DbException {
        try {
            database.execSQL(sql);
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public Cursor execQuery(SqlInfo sqlInfo) throws DbException {
        try {
            Object[] args = sqlInfo.getBindArgs();
            String[] strings = new String[args.length];
            for (int i = 0; i < args.length; i++) {
                Object value = WhereBuilder.toDbValue(args[i]);
                strings[i] = value == null ? null : value.toString();
            }
            return database.rawQuery(sqlInfo.getSql(), strings);
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public Cursor execQuery(String sql) throws DbException {
        return execQuery(new SqlInfo(sql));
    }

    // ---- bean <-> row ----

    private static synchronized TableInfo table(Class<?> entityType) {
        TableInfo table = tables.get(entityType);
        if (table == null) {
            table = new TableInfo(entityType);
            tables.put(entityType, table);
        }
        return table;
    }

    private static final class TableInfo {
        final Class<?> type;
        final String name;
        ColumnInfo id;
        boolean autoIncrement;
        final List<ColumnInfo> columns = new ArrayList<>();

        TableInfo(Class<?> type) {
            this.type = type;
            Table annotation = type.getAnnotation(Table.class);
            name = annotation != null && !TextUtils.isEmpty(annotation.name()) ? annotation.name() : type.getName().replace('.', '_');
            List<Class<?>> hierarchy = new ArrayList<>();
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                hierarchy.add(0, c);
            }
            Map<String, ColumnInfo> byName = new LinkedHashMap<>();
            for (Class<?> c : hierarchy) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || !ColumnInfo.supports(field.getType())) {
                        continue;
                    }
                    ColumnInfo column = new ColumnInfo(field);
                    byName.put(column.name, column);
                }
            }
            id = byName.remove("id");
            if (id == null) {
                id = byName.remove("_id");
            }
            if (id != null) {
                Class<?> idType = id.field.getType();
                autoIncrement = idType == int.class || idType == Integer.class || idType == long.class || idType == Long.class;
            }
            columns.addAll(byName.values());
        }

        /** The id, or null for an autoincrement id still 0 (a bean not stored yet). */
        Object idValue(Object entity) {
            if (id == null) {
                return null;
            }
            Object value = id.get(entity);
            if (autoIncrement && value != null && ((Number) value).longValue() == 0) {
                return null;
            }
            return value;
        }

        ContentValues toContentValues(Object entity) {
            ContentValues values = new ContentValues();
            for (ColumnInfo column : columns) {
                column.put(values, entity);
            }
            return values;
        }

        Object fromCursor(Cursor cursor) throws Exception {
            java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object entity = constructor.newInstance();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                String columnName = cursor.getColumnName(i);
                ColumnInfo column = id != null && id.name.equals(columnName) ? id : null;
                for (int j = 0; column == null && j < columns.size(); j++) {
                    if (columns.get(j).name.equals(columnName)) {
                        column = columns.get(j);
                    }
                }
                if (column != null) {
                    column.setFromCursor(entity, cursor, i);
                }
            }
            return entity;
        }
    }

    private static final class ColumnInfo {
        final Field field;
        final String name;
        final String defaultValue;
        final boolean unique;

        ColumnInfo(Field field) {
            this.field = field;
            field.setAccessible(true);
            Column column = field.getAnnotation(Column.class);
            name = column != null && !TextUtils.isEmpty(column.column()) ? column.column() : field.getName();
            defaultValue = column != null && !TextUtils.isEmpty(column.defaultValue()) ? column.defaultValue() : null;
            unique = field.getAnnotation(Unique.class) != null;
        }

        static boolean supports(Class<?> type) {
            return type.isPrimitive() || type == String.class || Number.class.isAssignableFrom(type)
                    || type == Boolean.class || type == Character.class || Date.class.isAssignableFrom(type) || type == byte[].class;
        }

        String dbType() {
            Class<?> type = field.getType();
            if (type == float.class || type == double.class || type == Float.class || type == Double.class) {
                return "REAL";
            }
            if (type == String.class || type == char.class || type == Character.class) {
                return "TEXT";
            }
            if (type == byte[].class) {
                return "BLOB";
            }
            return "INTEGER";
        }

        Object get(Object entity) {
            try {
                return field.get(entity);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        void put(ContentValues values, Object entity) {
            Object value = WhereBuilder.toDbValue(get(entity));
            if (value == null && defaultValue != null) {
                value = defaultValue;
            }
            if (value == null) {
                values.putNull(name);
            } else if (value instanceof byte[]) {
                values.put(name, (byte[]) value);
            } else if (value instanceof Number) {
                if (value instanceof Double || value instanceof Float) {
                    values.put(name, ((Number) value).doubleValue());
                } else {
                    values.put(name, ((Number) value).longValue());
                }
            } else {
                values.put(name, value.toString());
            }
        }

        void set(Object entity, long value) {
            try {
                Class<?> type = field.getType();
                field.set(entity, type == int.class || type == Integer.class ? (Object) (int) value : (Object) value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        void setFromCursor(Object entity, Cursor cursor, int index) throws IllegalAccessException {
            Class<?> type = field.getType();
            String text = cursor.isNull(index) ? defaultValue : cursor.getString(index);
            if (text == null) {
                if (!type.isPrimitive()) {
                    field.set(entity, null);
                }
                return;
            }
            Object value;
            if (type == String.class) {
                value = text;
            } else if (type == int.class || type == Integer.class) {
                value = (int) Double.parseDouble(text);
            } else if (type == long.class || type == Long.class) {
                value = (long) Double.parseDouble(text);
            } else if (type == short.class || type == Short.class) {
                value = (short) Double.parseDouble(text);
            } else if (type == byte.class || type == Byte.class) {
                value = (byte) Double.parseDouble(text);
            } else if (type == double.class || type == Double.class) {
                value = Double.parseDouble(text);
            } else if (type == float.class || type == Float.class) {
                value = Float.parseFloat(text);
            } else if (type == boolean.class || type == Boolean.class) {
                value = "1".equals(text) || "true".equalsIgnoreCase(text);
            } else if (type == char.class || type == Character.class) {
                value = text.length() > 0 ? text.charAt(0) : null;
            } else if (type == byte[].class) {
                value = cursor.getBlob(index);
            } else if (type == java.sql.Date.class) {
                value = new java.sql.Date(Long.parseLong(text));
            } else if (Date.class.isAssignableFrom(type)) {
                value = new Date(Long.parseLong(text));
            } else {
                return;
            }
            if (value != null || !type.isPrimitive()) {
                field.set(entity, value);
            }
        }
    }
}
