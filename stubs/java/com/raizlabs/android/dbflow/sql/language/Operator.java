package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

/**
 * Stand-in for DBFlow's Operator (the library is not served): a column equal to a value, with the
 * value kept apart as a parameter.
 */
public class Operator {
    final String condition;
    final Object value;

    public Operator(String column, Object value) {
        this.condition = QueryBuilder.quoteIfNeeded(column) + "=?";
        this.value = value;
    }
}
