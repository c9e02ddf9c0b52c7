/*
 * Implements the LuxmeterV2DB Room database over two SQLite tables, luxmeter_v2_measurement and
 * luxmeter_v2_sample. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops and
 * validates both tables and passes lifecycle events to any registered callbacks. The configured
 * factory then builds the open helper from it. createInvalidationTracker watches both tables so
 * observers learn of changes. Each DAO accessor builds its DAO once, using double-checked locking.
 * clearAllTables empties both tables in one transaction, then checkpoints the log and vacuums.
 */
package com.belsania.lab4physics.tools.luxmeterV2.database.dao;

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
public final class LuxmeterV2DB_Impl extends LuxmeterV2DB {
  // Written once, under the lock in luxmeterV2MeasurementDao; volatile so a thread reading it
  // without the lock sees a fully built instance.
  private volatile LuxmeterV2MeasurementDao _luxmeterV2MeasurementDao;

  // Cached the same way as the measurement DAO, by luxmeterV2SampleDao.
  private volatile LuxmeterV2SampleDao _luxmeterV2SampleDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is the schema version; the two hash strings passed after the delegate let
    // RoomOpenHelper check the stored schema identity before the database is used.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Both tables carry an id_graphic column but no foreign key or index, so nothing in the
        // schema ties a sample row to a measurement row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `luxmeter_v2_measurement` (`consecutive` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_graphic` INTEGER NOT NULL, `name` TEXT NOT NULL, `date` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `luxmeter_v2_sample` (`consecutive` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_graphic` INTEGER NOT NULL, `id_sample` INTEGER NOT NULL, `second` REAL NOT NULL, `lux` REAL NOT NULL)");
        // The hash written here must equal the first hash argument given to RoomOpenHelper, since
        // later opens compare the stored value against it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '94fc1ee539d99b07a49b5e0459b27f8a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; callbacks hear of the destructive migration
        // after the drops.
        _db.execSQL("DROP TABLE IF EXISTS `luxmeter_v2_measurement`");
        _db.execSQL("DROP TABLE IF EXISTS `luxmeter_v2_sample`");
        // mCallbacks is checked for null, which covers a database built without any callbacks.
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
        // mDatabase is set and the invalidation tracker initialised before user callbacks run, so
        // a callback that queries or observes tables finds them ready.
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
        // Drops full-text-search sync triggers before migrating; this schema declares no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsLuxmeterV2Measurement = new HashMap<String, TableInfo.Column>(4);
        _columnsLuxmeterV2Measurement.put("consecutive", new TableInfo.Column("consecutive", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuxmeterV2Measurement.put("id_graphic", new TableInfo.Column("id_graphic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuxmeterV2Measurement.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuxmeterV2Measurement.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLuxmeterV2Measurement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLuxmeterV2Measurement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLuxmeterV2Measurement = new TableInfo("luxmeter_v2_measurement", _columnsLuxmeterV2Measurement, _foreignKeysLuxmeterV2Measurement, _indicesLuxmeterV2Measurement);
        final TableInfo _existingLuxmeterV2Measurement = TableInfo.read(_db, "luxmeter_v2_measurement");
        if (! _infoLuxmeterV2Measurement.equals(_existingLuxmeterV2Measurement)) {
          return new RoomOpenHelper.ValidationResult(false, "luxmeter_v2_measurement(com.belsania.lab4physics.tools.luxmeterV2.database.model.LuxmeterV2MeasurementModel).\n"
                  + " Expected:\n" + _infoLuxmeterV2Measurement + "\n"
                  + " Found:\n" + _existingLuxmeterV2Measurement);
        }
        // Checked only once the measurement table has passed, so when both differ only the
        // measurement table is reported.
        final HashMap<String, TableInfo.Column> _columnsLuxmeterV2Sample = new HashMap<String, TableInfo.Column>(5);
        _columnsLuxmeterV2Sample.put("consecutive", new TableInfo.Column("consecutive", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuxmeterV2Sample.put("id_graphic", new TableInfo.Column("id_graphic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuxmeterV2Sample.put("id_sample", new TableInfo.Column("id_sample", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuxmeterV2Sample.put("second", new TableInfo.Column("second", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLuxmeterV2Sample.put("lux", new TableInfo.Column("lux", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLuxmeterV2Sample = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLuxmeterV2Sample = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLuxmeterV2Sample = new TableInfo("luxmeter_v2_sample", _columnsLuxmeterV2Sample, _foreignKeysLuxmeterV2Sample, _indicesLuxmeterV2Sample);
        final TableInfo _existingLuxmeterV2Sample = TableInfo.read(_db, "luxmeter_v2_sample");
        if (! _infoLuxmeterV2Sample.equals(_existingLuxmeterV2Sample)) {
          return new RoomOpenHelper.ValidationResult(false, "luxmeter_v2_sample(com.belsania.lab4physics.tools.luxmeterV2.database.model.LuxmeterV2SampleModel).\n"
                  + " Expected:\n" + _infoLuxmeterV2Sample + "\n"
                  + " Found:\n" + _existingLuxmeterV2Sample);
        }
        // Reached only when both tables match exactly, including empty foreign key and index sets.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "94fc1ee539d99b07a49b5e0459b27f8a", "36e82ca1aa919294c4a4c8d80584169f");
    // The helper takes the database name from configuration.name and uses the RoomOpenHelper above
    // as its callback, so create, upgrade and open events all go through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views, so only the two
    // listed tables are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "luxmeter_v2_measurement","luxmeter_v2_sample");
  }

  @Override
  public void clearAllTables() {
    // This blocking work is refused on the main thread; the assert throws there.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both deletes share one transaction, so a failure in either leaves both tables unchanged.
      _db.execSQL("DELETE FROM `luxmeter_v2_measurement`");
      _db.execSQL("DELETE FROM `luxmeter_v2_sample`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even after a failure and rolls back if setTransactionSuccessful was
      // never reached; the checkpoint then flushes the write-ahead log into the database file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open, for example when clearAllTables is called from inside one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports it needs.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LuxmeterV2MeasurementDao.class, LuxmeterV2MeasurementDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LuxmeterV2SampleDao.class, LuxmeterV2SampleDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty: the schema declares no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // The list is empty, so the spec map passed in is never read.
    return Arrays.asList();
  }

  @Override
  public LuxmeterV2MeasurementDao luxmeterV2MeasurementDao() {
    // This is the fast path without a lock. The second null check inside synchronized keeps two
    // threads that both saw null from building two DAOs.
    if (_luxmeterV2MeasurementDao != null) {
      return _luxmeterV2MeasurementDao;
    } else {
      synchronized(this) {
        if(_luxmeterV2MeasurementDao == null) {
          _luxmeterV2MeasurementDao = new LuxmeterV2MeasurementDao_Impl(this);
        }
        return _luxmeterV2MeasurementDao;
      }
    }
  }

  @Override
  public LuxmeterV2SampleDao luxmeterV2SampleDao() {
    // Uses the same double-checked locking as the measurement DAO, on the same database-instance
    // lock.
    if (_luxmeterV2SampleDao != null) {
      return _luxmeterV2SampleDao;
    } else {
      synchronized(this) {
        if(_luxmeterV2SampleDao == null) {
          _luxmeterV2SampleDao = new LuxmeterV2SampleDao_Impl(this);
        }
        return _luxmeterV2SampleDao;
      }
    }
  }
}
