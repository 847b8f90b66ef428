// Stand-in for xUtils 2 (com.lidroid.xutils, not served from Maven Central): a SELECT over the table of a bean class, with a WhereBuilder, ORDER BY, LIMIT
// and OFFSET.
package com.lidroid.xutils.db.sqlite;

import com.lidroid.xutils.DbUtils;

import java.util.ArrayList;
import java.util.List;

public class Selector {
    private final Class<?> entityType;
    private WhereBuilder whereBuilder;
    private final List<String> orderBy = new ArrayList<>();
    private int limit = 0;
    private int offset = 0;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    public Selector where(WhereBuilder whereBuilder) {
        this.whereBuilder = whereBuilder;
        return this;
    }

    public Selector where(String columnName, String op, Object value) {
        this.whereBuilder = WhereBuilder.b(columnName, op, value);
        return this;
    }

    public Selector and(String columnName, String op, Object value) {
        whereBuilder().and(columnName, op, value);
        return this;
    }

    public Selector and(WhereBuilder where) {
        whereBuilder().and(where);
        return this;
    }

    public Selector or(String columnName, String op, Object value) {
        whereBuilder().or(columnName, op, value);
        return this;
    }

    private WhereBuilder whereBuilder() {
        if (whereBuilder == null) {
            whereBuilder = WhereBuilder.b();
        }
        return whereBuilder;
    }

    public Selector orderBy(String columnName) {
        orderBy.add(columnName);
        return this;
    }

    public Selector orderBy(String columnName, boolean desc) {
        orderBy.add(columnName + (desc ? " DESC" : " ASC"));
        return this;
    }

    public Selector limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Selector offset(int offset) {
        this.offset = offset;
        return this;
    }

    /** The statement with "?" placeholders, starting with the given select list. */
    public SqlInfo toSqlInfo(String columns) {
        StringBuilder sql = new StringBuilder("SELECT ").append(columns).append(" FROM \"")
                .append(DbUtils.getTableName(entityType)).append('"');
        SqlInfo info = new SqlInfo();
        if (whereBuilder != null && whereBuilder.getWhereItemSize() > 0) {
            sql.append(" WHERE ").append(whereBuilder);
            info.addBindArgs(whereBuilder.getBindArgs().toArray());
        }
        if (!orderBy.isEmpty()) {
            sql.append(" ORDER BY ").append(String.join(", ", orderBy));
        }
        if (limit > 0) {
            sql.append(" LIMIT ").append(limit).append(" OFFSET ").append(offset);
        }
        info.setSql(sql.toString());
        return info;
    }

    @Override
    public String toString() {
        // Gives the SQL with "?" placeholders and no values, unlike xUtils, where the string
        // carries the WHERE values written into the text.
        return toSqlInfo("*").getSql();
    }
}
