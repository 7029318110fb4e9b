// Stand-in for the ActiveAndroid ORM's From (named s.a_2 here), which no registry serves here:
// a query on the table of one model class.
package s;

import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.List;

/** SELECT * FROM the model's table, with an optional where clause and order. */
public class a_2 {
    public c_2 a;
    /** The ORDER BY text, or null. */
    public String e;
    private final Class<? extends Model> type;
    private String where;
    private final List<Object> args = new ArrayList<>();

    public a_2(Class<? extends Model> type, c_2 select) {
        this.type = type;
        this.a = select;
    }

    /** Adds a where clause with its ? arguments (ANDed to an earlier one); returns this query. */
    public a_2 d(String clause, Object... clauseArgs) {
        where = where == null ? clause : "(" + where + ") AND (" + clause + ")";
        for (Object arg : clauseArgs) args.add(arg);
        return this;
    }

    /** The first row, or null when there is none. */
    @SuppressWarnings("unchecked")
    public <T extends Model> T b() {
        final List<T> rows = u.c_2.c((Class<T>) type, a() + " LIMIT 1", c());
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The SQL text. */
    public String a() {
        final StringBuilder sql = new StringBuilder("SELECT * FROM ").append(Model.tableName(type));
        if (where != null) sql.append(" WHERE ").append(where);
        if (e != null) sql.append(" ORDER BY ").append(e);
        return sql.toString();
    }

    /** The where arguments as strings. */
    public String[] c() {
        final String[] strings = new String[args.size()];
        for (int i = 0; i < strings.length; i++) strings[i] = String.valueOf(args.get(i));
        return strings;
    }
}
