package com.raizlabs.android.dbflow.annotation;

/**
 * Stand-in for DBFlow's annotation (the library is not served): marks a model as a table of a
 * database.
 */
public @interface Table {
    Class<?> database();
}
