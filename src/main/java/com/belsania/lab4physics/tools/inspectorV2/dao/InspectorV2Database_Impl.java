/*
 * Room database implementation backing two tables, inspector_v2_sample and
 * inspector_v2_measurement. createOpenHelper installs a RoomOpenHelper delegate at schema version
 * 1; the delegate creates the tables, drops them on destructive migration, checks the on-disk
 * schema against the expected columns, and passes lifecycle events to registered callbacks. The
 * invalidation tracker watches both tables. clearAllTables empties them in one transaction. Each
 * DAO getter lazily builds one shared instance using double-checked locking.
 */
package com.belsania.lab4physics.tools.inspectorV2.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InspectorV2Database_Impl extends InspectorV2Database {
  // Volatile so that the double-checked locking in the getters publishes a fully built DAO to
  // other threads.
  private volatile InspectorV2MeasurementDao _inspectorV2MeasurementDao;

  private volatile InspectorV2SampleDao _inspectorV2SampleDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) is the schema version. The first hash string after the delegate must match the
    // value createAllTables writes to room_master_table. RoomOpenHelper also accepts the second,
    // legacy hash on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // In both tables, consecutive is an autoincrement integer primary key and every other
        // column is NOT NULL. The hsv column is stored as TEXT and second as REAL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `inspector_v2_sample` (`consecutive` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_measurement` INTEGER NOT NULL, `id_square` INTEGER NOT NULL, `id_sample` INTEGER NOT NULL, `hsv` TEXT NOT NULL, `second` REAL NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `inspector_v2_measurement` (`consecutive` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_measurement` INTEGER NOT NULL, `name` TEXT NOT NULL, `date` TEXT NOT NULL, `interval_samples` REAL NOT NULL, `num_squares` INTEGER NOT NULL)");
        // Room reads room_master_table on each open and compares the stored identity hash with the
        // one passed to RoomOpenHelper, so the two literals must stay equal.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fbec3675e12a061a7614891ec60c4d21')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for destructive migration: both tables are dropped first, then callbacks get
        // onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `inspector_v2_sample`");
        _db.execSQL("DROP TABLE IF EXISTS `inspector_v2_measurement`");
        // mCallbacks is null when no callbacks were registered. Otherwise each one is called in
        // list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open database for the base class and starts the invalidation tracker before
        // user callbacks run, so callbacks already see a working database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room's pre-migration step, which removes full-text-search sync triggers before
        // migrations change tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected schema. Each Column takes the name, type affinity, not-null flag,
        // primary-key position (1 for consecutive, 0 for all other columns) and a null default
        // value.
        final HashMap<String, TableInfo.Column> _columnsInspectorV2Sample = new HashMap<String, TableInfo.Column>(6);
        _columnsInspectorV2Sample.put("consecutive", new TableInfo.Column("consecutive", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectorV2Sample.put("id_measurement", new TableInfo.Column("id_measurement", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectorV2Sample.put("id_square", new TableInfo.Column("id_square", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectorV2Sample.put("id_sample", new TableInfo.Column("id_sample", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectorV2Sample.put("hsv", new TableInfo.Column("hsv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectorV2Sample.put("second", new TableInfo.Column("second", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInspectorV2Sample = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInspectorV2Sample = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInspectorV2Sample = new TableInfo("inspector_v2_sample", _columnsInspectorV2Sample, _foreignKeysInspectorV2Sample, _indicesInspectorV2Sample);
        final TableInfo _existingInspectorV2Sample = TableInfo.read(_db, "inspector_v2_sample");
        // The whole TableInfo is compared, including foreign keys and indices, both expected to be
        // empty. An extra index or a changed column type on disk fails here, and the message shows
        // the expected and found tables.
        if (! _infoInspectorV2Sample.equals(_existingInspectorV2Sample)) {
          return new RoomOpenHelper.ValidationResult(false, "inspector_v2_sample(com.belsania.lab4physics.tools.inspectorV2.model.InspectorV2SampleModel).\n"
                  + " Expected:\n" + _infoInspectorV2Sample + "\n"
                  + " Found:\n" + _existingInspectorV2Sample);
        }
        // Runs only after the sample table passes, so at most one mismatching table is reported
        // per open.
        final HashMap<String, TableInfo.Column> _columnsInspectorV2Measurement = new HashMap<String, TableInfo.Column>(6);
        _columnsInspectorV2Measurement.put("consecutive", new TableInfo.Column("consecutive", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectorV2Measurement.put("id_measurement", new TableInfo.Column("id_measurement", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectorV2Measurement.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectorV2Measurement.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectorV2Measurement.put("interval_samples", new TableInfo.Column("interval_samples", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspectorV2Measurement.put("num_squares", new TableInfo.Column("num_squares", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInspectorV2Measurement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInspectorV2Measurement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInspectorV2Measurement = new TableInfo("inspector_v2_measurement", _columnsInspectorV2Measurement, _foreignKeysInspectorV2Measurement, _indicesInspectorV2Measurement);
        final TableInfo _existingInspectorV2Measurement = TableInfo.read(_db, "inspector_v2_measurement");
        if (! _infoInspectorV2Measurement.equals(_existingInspectorV2Measurement)) {
          return new RoomOpenHelper.ValidationResult(false, "inspector_v2_measurement(com.belsania.lab4physics.tools.inspectorV2.model.InspectorV2MeasurementModel).\n"
                  + " Expected:\n" + _infoInspectorV2Measurement + "\n"
                  + " Found:\n" + _existingInspectorV2Measurement);
        }
        // Both tables match the entities, so opening continues.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fbec3675e12a061a7614891ec60c4d21", "bcae6250a686a7fb4e96ed7a21bc39dd");
    // A null configuration name yields an in-memory database; the actual helper comes from the
    // factory set in the configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no full-text-search shadow tables or views, so both maps are empty and only the
    // two listed tables are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "inspector_v2_sample","inspector_v2_measurement");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the database configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction. If either fails, setTransactionSuccessful is skipped
      // and neither delete is kept.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `inspector_v2_sample`");
      _db.execSQL("DELETE FROM `inspector_v2_measurement`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction, a full WAL checkpoint and a VACUUM reclaim file space. VACUUM is
      // skipped while an outer transaction is still open, because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO reports the type converters it needs, so Room can check that they were supplied.
    _typeConvertersMap.put(InspectorV2SampleDao.class, InspectorV2SampleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InspectorV2MeasurementDao.class, InspectorV2MeasurementDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so this returns an empty set and getAutoMigrations returns
    // an empty list.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public InspectorV2SampleDao inspectorV2SampleDao() {
    // Fast path without locking once the DAO exists. Inside the lock the null check repeats, so
    // threads racing on first access create only one instance.
    if (_inspectorV2SampleDao != null) {
      return _inspectorV2SampleDao;
    } else {
      synchronized(this) {
        if(_inspectorV2SampleDao == null) {
          _inspectorV2SampleDao = new InspectorV2SampleDao_Impl(this);
        }
        return _inspectorV2SampleDao;
      }
    }
  }

  @Override
  public InspectorV2MeasurementDao inspectorV2MesurementDao() {
    // Same double-checked pattern as the sample DAO; the method name is spelled as declared in the
    // abstract database class.
    if (_inspectorV2MeasurementDao != null) {
      return _inspectorV2MeasurementDao;
    } else {
      synchronized(this) {
        if(_inspectorV2MeasurementDao == null) {
          _inspectorV2MeasurementDao = new InspectorV2MeasurementDao_Impl(this);
        }
        return _inspectorV2MeasurementDao;
      }
    }
  }
}
