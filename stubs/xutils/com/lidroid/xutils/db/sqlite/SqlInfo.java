// Stand-in for xUtils 2 (com.lidroid.xutils, not served from Maven Central): an SQL statement with its bind arguments.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SqlInfo {
    private String sql;
    private final List<Object> bindArgs = new ArrayList<>();

    public SqlInfo() {
    }

    public SqlInfo(String sql, Object... bindArgs) {
        this.sql = sql;
        addBindArgs(bindArgs);
    }

    public String getSql() {
        return sql;
    }

    public void setSql(String sql) {
        this.sql = sql;
    }

    /**
     * Stores the argument unconverted, unlike xUtils, which first turns it into its database form.
     */
    public void addBindArg(Object arg) {
        bindArgs.add(arg);
    }

    public void addBindArgs(Object... args) {
        if (args != null) {
            bindArgs.addAll(Arrays.asList(args));
        }
    }

    public Object[] getBindArgs() {
        return bindArgs.toArray();
    }

    public String[] getBindArgsAsStrArray() {
        String[] result = new String[bindArgs.size()];
        for (int i = 0; i < result.length; i++) {
            Object arg = bindArgs.get(i);
            result[i] = arg == null ? null : arg.toString();
        }
        return result;
    }
}
