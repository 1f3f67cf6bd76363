/*
 * Maps UserInfoTable objects to SQLite rows for DBFlow: it holds the table's SQL text and binds or
 * reads the nine columns in the placeholder order each statement expects. Inserts bind the eight
 * non-key columns so SQLite assigns id, and updateAutoIncrement copies a returned key onto the
 * model. Update, delete and exists all match on id through one key clause. nowLogin is the one
 * column with a fallback: a null value is written as "0" by every bind path and read back as "0"
 * from the cursor.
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
public final class UserInfoTable_Table extends ModelAdapter<UserInfoTable> {

  /**
   * Primary Key
   */
  
public static final Property<Integer> id = new Property<Integer>(UserInfoTable.class, "id");

  public static final Property<String> name = new Property<String>(UserInfoTable.class, "name");

  public static final Property<String> mobile = new Property<String>(UserInfoTable.class, "mobile");

  public static final Property<String> province = new Property<String>(UserInfoTable.class, "province");

  public static final Property<String> school = new Property<String>(UserInfoTable.class, "school");

  public static final Property<String> series = new Property<String>(UserInfoTable.class, "series");

  public static final Property<String> token = new Property<String>(UserInfoTable.class, "token");

  public static final Property<String> overdueTime = new Property<String>(UserInfoTable.class, "overdueTime");

  /**
   * Like every other column here it is typed String, so comparisons on it are text comparisons.
   */
  public static final Property<String> nowLogin = new Property<String>(UserInfoTable.class, "nowLogin");

  /**
   * Order is id, then the eight text columns, the same order as the compiled insert and creation
   * queries.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,mobile,province,school,series,token,overdueTime,nowLogin};

  public UserInfoTable_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<UserInfoTable> getModelClass() {
    return UserInfoTable.class;
  }

  @Override
  public final String getTableName() {
    return "`UserInfoTable`";
  }

  @Override
  public final UserInfoTable newInstance() {
    return new UserInfoTable();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded backticks a bare name, so "token" and "`token`" both match; any name not in
    // this table throws.
    switch (QueryBuilder.quoteIfNeeded(name)) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        // Qualified with the class because the parameter called name shadows the static field
        // inside this method.
        return UserInfoTable_Table.name;
      }
      case "`mobile`": {
        return mobile;
      }
      case "`province`": {
        return province;
      }
      case "`school`": {
        return school;
      }
      case "`series`": {
        return series;
      }
      case "`token`": {
        return token;
      }
      case "`overdueTime`": {
        return overdueTime;
      }
      case "`nowLogin`": {
        return nowLogin;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(UserInfoTable model, Number id) {
    // intValue narrows whatever Number is passed into the int key field.
    model.id = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(UserInfoTable model) {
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
  public final void bindToInsertValues(ContentValues values, UserInfoTable model) {
    // id is left out so the autoincrement column picks the key; null strings are stored as SQL
    // NULL.
    values.put("`name`", model.name != null ? model.name : null);
    values.put("`mobile`", model.mobile != null ? model.mobile : null);
    values.put("`province`", model.province != null ? model.province : null);
    values.put("`school`", model.school != null ? model.school : null);
    values.put("`series`", model.series != null ? model.series : null);
    values.put("`token`", model.token != null ? model.token : null);
    values.put("`overdueTime`", model.overdueTime != null ? model.overdueTime : null);
    // Unlike the columns above, a null nowLogin becomes "0", matching the column's declared
    // default.
    values.put("`nowLogin`", model.nowLogin != null ? model.nowLogin : "0");
  }

  @Override
  public final void bindToContentValues(ContentValues values, UserInfoTable model) {
    // Puts the model's existing id ahead of the shared values, for writes that must keep a known
    // key.
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, UserInfoTable model, int start) {
    // Indexes shift by start: with 0, name fills placeholder 1 and nowLogin placeholder 8 of the
    // insert query; with 1, each moves up one so id can take placeholder 1.
    statement.bindStringOrNull(1 + start, model.name);
    statement.bindStringOrNull(2 + start, model.mobile);
    statement.bindStringOrNull(3 + start, model.province);
    statement.bindStringOrNull(4 + start, model.school);
    statement.bindStringOrNull(5 + start, model.series);
    statement.bindStringOrNull(6 + start, model.token);
    statement.bindStringOrNull(7 + start, model.overdueTime);
    // bindString is used rather than bindStringOrNull because the "0" fallback means a null is
    // never bound here.
    if (model.nowLogin != null) {
      statement.bindString(8 + start, model.nowLogin);
    } else {
      statement.bindString(8 + start, "0");
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, UserInfoTable model) {
    statement.bindLong(1, model.id);
    // The compiled insert lists id first, so passing start 1 lines the other eight columns up at
    // placeholders 2 through 9.
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, UserInfoTable model) {
    // Placeholders 1 to 9 fill the SET list in column order; placeholder 10 is the WHERE key.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.name);
    statement.bindStringOrNull(3, model.mobile);
    statement.bindStringOrNull(4, model.province);
    statement.bindStringOrNull(5, model.school);
    statement.bindStringOrNull(6, model.series);
    statement.bindStringOrNull(7, model.token);
    statement.bindStringOrNull(8, model.overdueTime);
    // Same "0" fallback as the insert path, so an update can never clear nowLogin to NULL.
    if (model.nowLogin != null) {
      statement.bindString(9, model.nowLogin);
    } else {
      statement.bindString(9, "0");
    }
    // The same id fills SET and WHERE, so for id 3 the row WHERE id=3 is rewritten while keeping
    // id 3.
    statement.bindLong(10, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, UserInfoTable model) {
    // The delete query has a single placeholder, the key.
    statement.bindLong(1, model.id);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `UserInfoTable`(`name`,`mobile`,`province`,`school`,`series`,`token`,`overdueTime`,`nowLogin`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `UserInfoTable`(`id`,`name`,`mobile`,`province`,`school`,`series`,`token`,`overdueTime`,`nowLogin`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `UserInfoTable` SET `id`=?,`name`=?,`mobile`=?,`province`=?,`school`=?,`series`=?,`token`=?,`overdueTime`=?,`nowLogin`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `UserInfoTable` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Every non-key column is TEXT, overdueTime and nowLogin included; the AUTOINCREMENT key keeps
    // ids of deleted rows from being reused.
    return "CREATE TABLE IF NOT EXISTS `UserInfoTable`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `mobile` TEXT, `province` TEXT, `school` TEXT, `series` TEXT, `token` TEXT, `overdueTime` TEXT, `nowLogin` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, UserInfoTable model) {
    // Columns are looked up by name, not position, and a missing or null value falls back to a
    // default.
    model.id = cursor.getIntOrDefault("id");
    model.name = cursor.getStringOrDefault("name");
    model.mobile = cursor.getStringOrDefault("mobile");
    model.province = cursor.getStringOrDefault("province");
    model.school = cursor.getStringOrDefault("school");
    model.series = cursor.getStringOrDefault("series");
    model.token = cursor.getStringOrDefault("token");
    model.overdueTime = cursor.getStringOrDefault("overdueTime");
    // The explicit "0" default keeps nowLogin consistent with what the bind methods write for
    // null.
    model.nowLogin = cursor.getStringOrDefault("nowLogin", "0");
  }

  @Override
  public final boolean exists(UserInfoTable model, DatabaseWrapper wrapper) {
    // An id of 0 or below counts as unsaved and returns false without a query; otherwise a count
    // on the key clause decides.
    return model.id > 0 && SQLite.selectCountOf()
    .from(UserInfoTable.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(UserInfoTable model) {
    OperatorGroup clause = OperatorGroup.clause();
    // A single equality on id; exists builds its WHERE from this.
    clause.and(id.eq(model.id));
    return clause;
  }
}
