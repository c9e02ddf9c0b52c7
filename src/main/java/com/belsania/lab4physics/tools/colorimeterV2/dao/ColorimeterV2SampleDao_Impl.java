/*
 * Stores, lists and deletes colorimeter sample rows in the SQLite table colorimeter_v2_sample
 * through Room, for the ColorimeterV2SampleDao interface. Each write is wrapped in a database
 * transaction that is rolled back if anything throws before it is marked successful. The insertion
 * adapter and the shared delete statement are built once in the constructor and reused on every
 * call. The delete suspends through a coroutine, while the inserts and the query run on the
 * calling thread.
 */
package com.belsania.lab4physics.tools.colorimeterV2.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belsania.lab4physics.tools.colorimeterV2.model.ColorimeterV2SampleModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ColorimeterV2SampleDao_Impl implements ColorimeterV2SampleDao {
  /**
   * Database that owns every transaction, statement and cursor used here.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ColorimeterV2SampleModel> __insertionAdapterOfColorimeterV2SampleModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSamplesByMeasurement;

  public ColorimeterV2SampleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfColorimeterV2SampleModel = new EntityInsertionAdapter<ColorimeterV2SampleModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a consecutive of 0 into NULL, so 0 means no key was supplied, and any other
        // value is written as given; OR REPLACE replaces an existing row that clashes on a unique
        // or primary key instead of failing.
        return "INSERT OR REPLACE INTO `colorimeter_v2_sample` (`consecutive`,`id_measurement`,`id_sample`,`name`,`nick_name`,`concentration`,`absorbance`,`transmittance`,`rgb`,`r2`,`position_x`,`position_y`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ColorimeterV2SampleModel value) {
        // Bind positions 1 to 12 must follow the column order in the INSERT text; reordering
        // either one without the other writes values into the wrong columns.
        stmt.bindLong(1, value.getConsecutive());
        stmt.bindLong(2, value.getIdMeasurement());
        stmt.bindLong(3, value.getIdSample());
        // Null strings need bindNull, because a null cannot be passed to bindString.
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNickName());
        }
        stmt.bindDouble(6, value.getConcentration());
        stmt.bindDouble(7, value.getAbsorbance());
        stmt.bindDouble(8, value.getTransmittance());
        if (value.getRgb() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRgb());
        }
        stmt.bindDouble(10, value.getR2());
        stmt.bindDouble(11, value.getPositionX());
        stmt.bindDouble(12, value.getPositionY());
      }
    };
    // One compiled statement shared across calls; callers must acquire it and release it after
    // each use.
    this.__preparedStmtOfDeleteSamplesByMeasurement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from colorimeter_v2_sample where id_measurement = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertSample(final ColorimeterV2SampleModel sample) {
    // Throws if the calling thread is inside a suspending (coroutine) transaction, because this
    // blocking transaction cannot join that one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfColorimeterV2SampleModel.insert(sample);
      // Without this mark, endTransaction rolls back the insert.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllSamples(final ArrayList<ColorimeterV2SampleModel> samples) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction, so if one row fails, none of the list is kept; an empty
      // list commits nothing.
      __insertionAdapterOfColorimeterV2SampleModel.insert(samples);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteSamplesByMeasurement(final int idMeasurement,
      Continuation<? super Unit> continuation) {
    // The true flag asks Room to run the callable in a transaction on its query dispatcher; the
    // caller's coroutine resumes with Unit once the delete is done.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSamplesByMeasurement.acquire();
        int _argIndex = 1;
        // The single placeholder takes the measurement id; every sample with that id is removed,
        // and an id with no samples deletes nothing without error.
        _stmt.bindLong(_argIndex, idMeasurement);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The release is in finally so the shared statement is returned even when the delete
          // throws, leaving it free for the next call.
          __preparedStmtOfDeleteSamplesByMeasurement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public List<ColorimeterV2SampleModel> getAllSamplesByMeasurement(final int idMeasurement) {
    final String _sql = "Select * from colorimeter_v2_sample where id_measurement = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idMeasurement);
    __db.assertNotSuspendingTransaction();
    // Blocking read on the calling thread; the false flag skips cancellation support.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws at
      // once instead of failing partway through the rows.
      final int _cursorIndexOfConsecutive = CursorUtil.getColumnIndexOrThrow(_cursor, "consecutive");
      final int _cursorIndexOfIdMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "id_measurement");
      final int _cursorIndexOfIdSample = CursorUtil.getColumnIndexOrThrow(_cursor, "id_sample");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
      final int _cursorIndexOfConcentration = CursorUtil.getColumnIndexOrThrow(_cursor, "concentration");
      final int _cursorIndexOfAbsorbance = CursorUtil.getColumnIndexOrThrow(_cursor, "absorbance");
      final int _cursorIndexOfTransmittance = CursorUtil.getColumnIndexOrThrow(_cursor, "transmittance");
      final int _cursorIndexOfRgb = CursorUtil.getColumnIndexOrThrow(_cursor, "rgb");
      final int _cursorIndexOfR2 = CursorUtil.getColumnIndexOrThrow(_cursor, "r2");
      final int _cursorIndexOfPositionX = CursorUtil.getColumnIndexOrThrow(_cursor, "position_x");
      final int _cursorIndexOfPositionY = CursorUtil.getColumnIndexOrThrow(_cursor, "position_y");
      // Sized from the row count; a measurement with no rows gives an empty list, never null.
      final List<ColorimeterV2SampleModel> _result = new ArrayList<ColorimeterV2SampleModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ColorimeterV2SampleModel _item;
        _item = new ColorimeterV2SampleModel();
        _item.setConsecutive(_cursor.getInt(_cursorIndexOfConsecutive));
        _item.setIdMeasurement(_cursor.getInt(_cursorIndexOfIdMeasurement));
        _item.setIdSample(_cursor.getInt(_cursorIndexOfIdSample));
        final String _tmpName;
        // SQL NULL in the text columns comes back as Java null, matching how the insert stores
        // null strings.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        _item.setNickName(_tmpNickName);
        _item.setConcentration(_cursor.getFloat(_cursorIndexOfConcentration));
        _item.setAbsorbance(_cursor.getFloat(_cursorIndexOfAbsorbance));
        _item.setTransmittance(_cursor.getFloat(_cursorIndexOfTransmittance));
        final String _tmpRgb;
        if (_cursor.isNull(_cursorIndexOfRgb)) {
          _tmpRgb = null;
        } else {
          _tmpRgb = _cursor.getString(_cursorIndexOfRgb);
        }
        _item.setRgb(_tmpRgb);
        _item.setR2(_cursor.getFloat(_cursorIndexOfR2));
        _item.setPositionX(_cursor.getFloat(_cursorIndexOfPositionX));
        _item.setPositionY(_cursor.getFloat(_cursorIndexOfPositionY));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query run even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, because every column maps to a primitive or String field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
