// Stand-in for xUtils 2 (com.lidroid.xutils, not served from Maven Central): the WHERE clause of a query or delete, built with "?" placeholders and a list
// of bind arguments.
package com.lidroid.xutils.db.sqlite;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class WhereBuilder {
    private final StringBuilder where = new StringBuilder();
    private final List<Object> bindArgs = new ArrayList<>();

    private WhereBuilder() {
    }

    public static WhereBuilder b() {
        return new WhereBuilder();
    }

    public static WhereBuilder b(String columnName, String op, Object value) {
        return new WhereBuilder().append(null, columnName, op, value);
    }

    public WhereBuilder and(String columnName, String op, Object value) {
        return append(where.length() == 0 ? null : "AND", columnName, op, value);
    }

    public WhereBuilder or(String columnName, String op, Object value) {
        return append(where.length() == 0 ? null : "OR", columnName, op, value);
    }

    public WhereBuilder and(WhereBuilder other) {
        return appendGroup("AND", other);
    }

    public WhereBuilder or(WhereBuilder other) {
        return appendGroup("OR", other);
    }

    private WhereBuilder appendGroup(String conj, WhereBuilder other) {
        if (other == null || other.where.length() == 0) {
            return this;
        }
        if (where.length() > 0) {
            where.append(' ').append(conj).append(' ');
        }
        where.append('(').append(other.where).append(')');
        bindArgs.addAll(other.bindArgs);
        return this;
    }

    /**
     * Gives 1 for any non-empty clause in this stub, whereas xUtils counts the clause's items.
     */
    public int getWhereItemSize() {
        return where.length() == 0 ? 0 : 1;
    }

    public List<Object> getBindArgs() {
        return bindArgs;
    }

    /**
     * Each value becomes a "?" placeholder with an entry in bindArgs in this stub, while xUtils
     * writes the converted value, quoted where it is text, into the clause itself.
     */
    private WhereBuilder append(String conj, String columnName, String op, Object value) {
        if (conj != null) {
            where.append(' ').append(conj).append(' ');
        }
        where.append('"').append(columnName).append('"');
        op = op.trim();
        if (value == null) {
            if ("=".equals(op) || "==".equals(op)) {
                where.append(" IS NULL");
            } else if ("!=".equals(op) || "<>".equals(op)) {
                where.append(" IS NOT NULL");
            } else {
                where.append(' ').append(op).append(" NULL");
            }
            return this;
        }
        String lower = op.toLowerCase();
        if ("in".equals(lower) || "not in".equals(lower)) {
            where.append(' ').append(op).append(" (");
            List<Object> items = toList(value);
            for (int i = 0; i < items.size(); i++) {
                where.append(i == 0 ? "?" : ",?");
                bindArgs.add(toDbValue(items.get(i)));
            }
            where.append(')');
        } else if ("between".equals(lower)) {
            List<Object> items = toList(value);
            where.append(" BETWEEN ? AND ?");
            bindArgs.add(toDbValue(items.get(0)));
            bindArgs.add(toDbValue(items.get(1)));
        } else {
            where.append(' ').append(op).append(" ?");
            bindArgs.add(toDbValue(value));
        }
        return this;
    }

    private static List<Object> toList(Object value) {
        List<Object> items = new ArrayList<>();
        if (value instanceof Collection) {
            items.addAll((Collection<?>) value);
        } else if (value.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(value); i++) {
                items.add(Array.get(value, i));
            }
        } else {
            items.add(value);
        }
        return items;
    }

    /** The value as SQLite stores it: booleans as 1/0, dates as milliseconds. */
    public static Object toDbValue(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        if (value instanceof Character) {
            return value.toString();
        }
        return value;
    }

    @Override
    public String toString() {
        return where.toString();
    }
}
