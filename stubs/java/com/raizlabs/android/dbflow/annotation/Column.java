package com.raizlabs.android.dbflow.annotation;

/**
 * Stand-in for DBFlow's annotation (the library is not served): marks a field as a column.
 */
public @interface Column {
    String defaultValue() default "";
}
