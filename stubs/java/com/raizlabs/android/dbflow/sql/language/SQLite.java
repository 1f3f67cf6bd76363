package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Stand-in for DBFlow's SQLite query builder (the library is not served): only the count query
 * that the model adapters use to tell whether a row exists.
 */
public class SQLite {

    public static Count selectCountOf() {
        return new Count();
    }

    public static class Count {
        private String table;
        private OperatorGroup where;

        public Count from(Class<?> model) {
            table = QueryBuilder.quoteIfNeeded(model.getSimpleName());
            return this;
        }

        public Count where(OperatorGroup group) {
            where = group;
            return this;
        }

        public boolean hasData(DatabaseWrapper wrapper) {
            FlowCursor cursor = wrapper.rawQuery("SELECT COUNT(*) FROM " + table + " WHERE " + where.getQuery(), where.getArgs());
            try {
                return cursor.moveToFirst() && cursor.getLong(0) > 0;
            } finally {
                cursor.close();
            }
        }
    }
}
