/*
 * Implements the measurement DAO with Room, storing InspectorV2MeasurementModel rows in the
 * inspector_v2_measurement table. The constructor builds three reusable write statements on the
 * given RoomDatabase: insert-or-replace, delete by consecutive, and rename by id_measurement. Each
 * write method runs its statement between beginTransaction and endTransaction, so an exception
 * before setTransactionSuccessful leaves the table unchanged. Read methods acquire a pooled
 * RoomSQLiteQuery and copy cursor columns by name into new model objects. They close the cursor
 * and release the query in finally blocks, and every method first asserts that no suspending
 * transaction is in progress.
 */
package com.belsania.lab4physics.tools.inspectorV2.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belsania.lab4physics.tools.inspectorV2.model.InspectorV2MeasurementModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InspectorV2MeasurementDao_Impl implements InspectorV2MeasurementDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InspectorV2MeasurementModel> __insertionAdapterOfInspectorV2MeasurementModel;

  private final EntityDeletionOrUpdateAdapter<InspectorV2MeasurementModel> __deletionAdapterOfInspectorV2MeasurementModel;

  // One shared UPDATE statement, reused across calls to setNameMeasurement through acquire and
  // release.
  private final SharedSQLiteStatement __preparedStmtOfSetNameMeasurement;

  public InspectorV2MeasurementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInspectorV2MeasurementModel = new EntityInsertionAdapter<InspectorV2MeasurementModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL when consecutive is 0; if consecutive is an INTEGER PRIMARY
        // KEY, SQLite then picks the value itself, so a model with consecutive 0 adds a new row,
        // while consecutive 5 replaces any row that conflicts on that key.
        return "INSERT OR REPLACE INTO `inspector_v2_measurement` (`consecutive`,`id_measurement`,`name`,`date`,`interval_samples`,`num_squares`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InspectorV2MeasurementModel value) {
        // Bind indexes follow the column list in createQuery, so index 1 must stay consecutive and
        // index 6 num_squares if columns are reordered.
        stmt.bindLong(1, value.getConsecutive());
        stmt.bindLong(2, value.getIdMeasurement());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate());
        }
        // Written with bindDouble but read back with getFloat in the query methods, so a stored
        // value returns at float precision.
        stmt.bindDouble(5, value.getIntervalSamples());
        stmt.bindLong(6, value.getNumSquares());
      }
    };
    this.__deletionAdapterOfInspectorV2MeasurementModel = new EntityDeletionOrUpdateAdapter<InspectorV2MeasurementModel>(__db) {
      @Override
      public String createQuery() {
        // Only consecutive identifies the row; the model's other fields are ignored, and a
        // consecutive matching no row deletes nothing without error.
        return "DELETE FROM `inspector_v2_measurement` WHERE `consecutive` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InspectorV2MeasurementModel value) {
        stmt.bindLong(1, value.getConsecutive());
      }
    };
    this.__preparedStmtOfSetNameMeasurement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on id_measurement rather than consecutive, so every row sharing that id gets the
        // new name.
        return "Update inspector_v2_measurement set name = ? where id_measurement = ?";
      }
    };
  }

  @Override
  public void insertMeasurement(final InspectorV2MeasurementModel measurement) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInspectorV2MeasurementModel.insert(measurement);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMeasurement(final InspectorV2MeasurementModel measurement) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfInspectorV2MeasurementModel.handle(measurement);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setNameMeasurement(final int idMeasurement, final String name) {
    __db.assertNotSuspendingTransaction();
    // The acquired statement must go back through release, which the finally below does even when
    // the update throws; otherwise later calls could not reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetNameMeasurement.acquire();
    int _argIndex = 1;
    // A null name is written as SQL NULL rather than an empty string.
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, idMeasurement);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetNameMeasurement.release(_stmt);
    }
  }

  @Override
  public int getNewIdMeasurement() {
    // Sorted descending so the first row holds the largest id_measurement; with ids 1, 3 and 7
    // this returns 7, and with an empty table it returns 0. The value is returned as read, with
    // nothing added.
    final String _sql = "Select id_measurement from inspector_v2_measurement order by id_measurement desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Only the first row is read; the rest of the sorted result is never visited.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public InspectorV2MeasurementModel getMeasurementById(final int idMeasurement) {
    final String _sql = "Select * from inspector_v2_measurement where id_measurement = ?";
    // The 1 is the number of bind arguments, matching the single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idMeasurement);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter; a missing
      // column throws instead of reading the wrong field.
      final int _cursorIndexOfConsecutive = CursorUtil.getColumnIndexOrThrow(_cursor, "consecutive");
      final int _cursorIndexOfIdMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "id_measurement");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfIntervalSamples = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_samples");
      final int _cursorIndexOfNumSquares = CursorUtil.getColumnIndexOrThrow(_cursor, "num_squares");
      final InspectorV2MeasurementModel _result;
      // Only the first matching row becomes the result; when several rows share the id, the others
      // are ignored, and when none match the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new InspectorV2MeasurementModel();
        _result.setConsecutive(_cursor.getInt(_cursorIndexOfConsecutive));
        _result.setIdMeasurement(_cursor.getInt(_cursorIndexOfIdMeasurement));
        // Name and date are checked for NULL so the model receives null rather than whatever
        // getString would give for a NULL cell.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.setName(null);
        } else {
          _result.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _result.setDate(null);
        } else {
          _result.setDate(_cursor.getString(_cursorIndexOfDate));
        }
        _result.setIntervalSamples(_cursor.getFloat(_cursorIndexOfIntervalSamples));
        _result.setNumSquares(_cursor.getInt(_cursorIndexOfNumSquares));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<InspectorV2MeasurementModel> getAllMeasurements() {
    final String _sql = "Select * from inspector_v2_measurement";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConsecutive = CursorUtil.getColumnIndexOrThrow(_cursor, "consecutive");
      final int _cursorIndexOfIdMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "id_measurement");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfIntervalSamples = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_samples");
      final int _cursorIndexOfNumSquares = CursorUtil.getColumnIndexOrThrow(_cursor, "num_squares");
      // The list is presized to the row count; an empty table yields an empty list, not null, so
      // callers can iterate it directly.
      final List<InspectorV2MeasurementModel> _result = new ArrayList<InspectorV2MeasurementModel>(_cursor.getCount());
      // moveToNext starts before the first row, so this loop visits every row exactly once in the
      // order the query returns them.
      while(_cursor.moveToNext()) {
        final InspectorV2MeasurementModel _item;
        _item = new InspectorV2MeasurementModel();
        _item.setConsecutive(_cursor.getInt(_cursorIndexOfConsecutive));
        _item.setIdMeasurement(_cursor.getInt(_cursorIndexOfIdMeasurement));
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _item.setDate(null);
        } else {
          _item.setDate(_cursor.getString(_cursorIndexOfDate));
        }
        _item.setIntervalSamples(_cursor.getFloat(_cursorIndexOfIntervalSamples));
        _item.setNumSquares(_cursor.getInt(_cursorIndexOfNumSquares));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps to a type the cursor reads directly, so this
  // DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
