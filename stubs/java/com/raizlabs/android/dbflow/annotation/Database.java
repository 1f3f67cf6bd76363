package com.raizlabs.android.dbflow.annotation;

/**
 * Stand-in for DBFlow's annotation (the library is not served): names a database and its version.
 */
public @interface Database {
    String name();

    int version();
}
