/*
 * Declares the DBFlow database name and schema version that the annotated table classes attach to.
 */
package com.garrarix.lerko.club.Db;

import com.raizlabs.android.dbflow.annotation.Database;

@Database(name = AppDatabase.NAME, version = AppDatabase.VERSION)
public class AppDatabase {

    public static final String NAME = "cludDb";

    /**
     * Bumping this number is how DBFlow learns the stored schema has changed.
     */
    public static final int VERSION = 1;

}
