package com.raizlabs.android.dbflow.structure.database;

/**
 * Stand-in for DBFlow's DatabaseWrapper (the library is not served): the database a query runs on.
 */
public interface DatabaseWrapper {
    FlowCursor rawQuery(String query, String[] selectionArgs);
}
