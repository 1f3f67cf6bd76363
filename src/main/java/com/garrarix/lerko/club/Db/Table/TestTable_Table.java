/*
 * Maps TestTable objects to SQLite rows for DBFlow: it supplies the table's SQL text and binds or
 * reads id and name in the placeholder order each statement expects. Inserts bind only name so
 * SQLite assigns the key, and updateAutoIncrement copies a returned key onto the model. Updates,
 * deletes and exists all match rows by id through the same key clause. The static Property fields
 * serve both as query pieces for callers and as the lookup table for getProperty.
 */
package com.garrarix.lerko.club.Db.Table;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * This is generated code. Please do not modify
 */
public final class TestTable_Table extends ModelAdapter<TestTable> {

  /**
   * Primary Key
   */
  
public static final Property<Integer> id = new Property<Integer>(TestTable.class, "id");

  public static final Property<String> name = new Property<String>(TestTable.class, "name");

  /**
   * Order is id then name, the same order as the compiled insert and creation queries.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name};

  public TestTable_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<TestTable> getModelClass() {
    return TestTable.class;
  }

  @Override
  public final String getTableName() {
    return "`TestTable`";
  }

  @Override
  public final TestTable newInstance() {
    return new TestTable();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded backticks a bare name, so "name" and "`name`" both reach the second case; any
    // other column name, including one from another table, throws.
    switch (QueryBuilder.quoteIfNeeded(name)) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        // Qualified with the class because the parameter called name shadows the static field
        // inside this method.
        return TestTable_Table.name;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(TestTable model, Number id) {
    // intValue narrows whatever Number is passed into the int key field.
    model.id = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(TestTable model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, TestTable model) {
    // id is left out so the autoincrement column picks the key; a null name is stored as SQL NULL.
    values.put("`name`", model.name != null ? model.name : null);
  }

  @Override
  public final void bindToContentValues(ContentValues values, TestTable model) {
    // Puts the model's existing id ahead of the shared name value, for writes that must keep a
    // known key.
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, TestTable model, int start) {
    // Indexes shift by start: with 0, name fills placeholder 1 of the insert query;
    // bindToStatement passes 1, so name fills placeholder 2 after id.
    statement.bindStringOrNull(1 + start, model.name);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, TestTable model) {
    // The compiled insert lists id first, so it takes placeholder 1.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, TestTable model) {
    // Three placeholders: id and name fill SET, and the same id fills WHERE, so for id 5 the row
    // WHERE id=5 is rewritten with id 5 and the new name.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.name);
    statement.bindLong(3, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, TestTable model) {
    // The delete query has a single placeholder, the key.
    statement.bindLong(1, model.id);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `TestTable`(`name`) VALUES (?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `TestTable`(`id`,`name`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `TestTable` SET `id`=?,`name`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `TestTable` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // SQLite's AUTOINCREMENT keeps ids of deleted rows from being handed out again.
    return "CREATE TABLE IF NOT EXISTS `TestTable`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, TestTable model) {
    // Columns are looked up by name, not position, and a missing or null value falls back to a
    // default.
    model.id = cursor.getIntOrDefault("id");
    model.name = cursor.getStringOrDefault("name");
  }

  @Override
  public final boolean exists(TestTable model, DatabaseWrapper wrapper) {
    // An id of 0 or below counts as unsaved and returns false without a query; otherwise a count
    // on the key clause decides.
    return model.id > 0 && SQLite.selectCountOf()
    .from(TestTable.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(TestTable model) {
    // A single equality on id; exists builds its WHERE from this.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }
}
