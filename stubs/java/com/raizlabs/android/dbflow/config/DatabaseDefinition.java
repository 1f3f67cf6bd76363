package com.raizlabs.android.dbflow.config;

/**
 * Stand-in for DBFlow's DatabaseDefinition (the library is not served): the database a model
 * adapter belongs to.
 */
public class DatabaseDefinition {
}
