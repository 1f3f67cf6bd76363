package com.raizlabs.android.dbflow.annotation;

/**
 * Stand-in for DBFlow's annotation (the library is not served): marks the primary key column.
 */
public @interface PrimaryKey {
    boolean autoincrement() default false;
}
