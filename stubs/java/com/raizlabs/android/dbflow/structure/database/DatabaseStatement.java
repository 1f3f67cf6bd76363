package com.raizlabs.android.dbflow.structure.database;

/**
 * Stand-in for DBFlow's DatabaseStatement (the library is not served): a compiled statement whose
 * parameters are bound by index.
 */
public interface DatabaseStatement {
    void bindString(int index, String value);

    void bindStringOrNull(int index, String value);

    void bindLong(int index, long value);
}
