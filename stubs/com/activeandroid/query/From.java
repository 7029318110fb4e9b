// Stand-in for the ActiveAndroid ORM's From, which no registry serves here:
// a query on the table of one model class.
package com.activeandroid.query;

import com.activeandroid.Model;
import com.activeandroid.util.SQLiteUtils;

import java.util.ArrayList;
import java.util.List;

/** SELECT * FROM the model's table, with an optional where clause and order. */
public class From {
    public Select queryBase;
    /** The ORDER BY text, or null. */
    public String orderBy;
    private final Class<? extends Model> type;
    private String where;
    private final List<Object> args = new ArrayList<>();

    public From(Class<? extends Model> type, Select select) {
        this.type = type;
        this.queryBase = select;
    }

    /** Adds a where clause with its ? arguments (ANDed to an earlier one); returns this query. */
    public From where(String clause, Object... clauseArgs) {
        where = where == null ? clause : "(" + where + ") AND (" + clause + ")";
        for (Object arg : clauseArgs) args.add(arg);
        return this;
    }

    /** The first row, or null when there is none. */
    @SuppressWarnings("unchecked")
    public <T extends Model> T executeSingle() {
        final List<T> rows = SQLiteUtils.rawQuery((Class<T>) type, toSql() + " LIMIT 1", getArguments());
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The SQL text. */
    public String toSql() {
        final StringBuilder sql = new StringBuilder("SELECT * FROM ").append(Model.tableName(type));
        if (where != null) sql.append(" WHERE ").append(where);
        if (orderBy != null) sql.append(" ORDER BY ").append(orderBy);
        return sql.toString();
    }

    /** The where arguments as strings. */
    public String[] getArguments() {
        final String[] strings = new String[args.size()];
        for (int i = 0; i < strings.length; i++) strings[i] = String.valueOf(args.get(i));
        return strings;
    }
}
