/*
 * DBFlow model with an auto-incrementing integer key and one text column; TestTable_Table binds
 * these public fields to SQL.
 */
package com.garrarix.lerko.club.Db.Table;

import com.garrarix.lerko.club.Db.AppDatabase;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

@Table(database = AppDatabase.class)
public class TestTable extends BaseModel {

    /**
     * Left at 0 until the row is inserted and the adapter writes the assigned key back.
     */
    @PrimaryKey(autoincrement = true)
    public int id;
    @Column
    public String name;

}
