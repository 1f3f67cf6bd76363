/*
 * Joins conditions with AND only; DBFlow's OperatorGroup also offers or.
 */
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DBFlow's OperatorGroup (the library is not served): conditions joined by AND.
 */
public class OperatorGroup {
    private final List<Operator> operators = new ArrayList<>();

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public OperatorGroup and(Operator operator) {
        operators.add(operator);
        return this;
    }

    String getQuery() {
        StringBuilder query = new StringBuilder();
        for (Operator operator : operators) {
            query.append(query.length() == 0 ? "" : " AND ").append(operator.condition);
        }
        return query.toString();
    }

    String[] getArgs() {
        String[] args = new String[operators.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = String.valueOf(operators.get(i).value);
        }
        return args;
    }
}
