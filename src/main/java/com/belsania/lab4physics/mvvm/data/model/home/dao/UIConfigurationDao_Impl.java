/*
 * Stores, removes and observes rows of the ui_configuration table through Room. The constructor
 * builds two reusable statement adapters over the shared RoomDatabase: one writes all five columns
 * with insert-or-replace, the other deletes by the consecutive column alone. insert and delete
 * each wrap their adapter call in a transaction and block the calling thread. getAll returns a
 * LiveData whose query re-runs whenever Room's invalidation tracker sees ui_configuration change,
 * mapping every row to a UIConfigurationEntity.
 */
package com.belsania.lab4physics.mvvm.data.model.home.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belsania.lab4physics.mvvm.data.model.home.entity.UIConfigurationEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UIConfigurationDao_Impl implements UIConfigurationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UIConfigurationEntity> __insertionAdapterOfUIConfigurationEntity;

  private final EntityDeletionOrUpdateAdapter<UIConfigurationEntity> __deletionAdapterOfUIConfigurationEntity;

  public UIConfigurationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUIConfigurationEntity = new EntityInsertionAdapter<UIConfigurationEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a consecutive of 0 as NULL, letting the table's own rule for that
        // column apply (such as an auto-assigned key), while a value such as 7 is written as 7; OR
        // REPLACE replaces a row that clashes on a unique constraint instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `ui_configuration` (`consecutive`,`segment_id`,`segment_name`,`segment_enabled`,`elements_segment_id`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UIConfigurationEntity value) {
        // consecutive is a primitive and is bound directly; each String after it is bound as NULL
        // when absent, because bindString does not accept null.
        stmt.bindLong(1, value.getConsecutive());
        if (value.getSegmentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSegmentId());
        }
        if (value.getSegmentName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSegmentName());
        }
        if (value.getSegmentEnabled() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSegmentEnabled());
        }
        if (value.getElementsSegmentId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getElementsSegmentId());
        }
      }
    };
    this.__deletionAdapterOfUIConfigurationEntity = new EntityDeletionOrUpdateAdapter<UIConfigurationEntity>(__db) {
      @Override
      public String createQuery() {
        // Only consecutive picks the row, so an entity whose other fields are stale still removes
        // the stored row with the same consecutive.
        return "DELETE FROM `ui_configuration` WHERE `consecutive` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UIConfigurationEntity value) {
        stmt.bindLong(1, value.getConsecutive());
      }
    };
  }

  @Override
  public void insert(final UIConfigurationEntity uiConfigurationEntity) {
    // Rejects calls made inside a suspending transaction, since this method does blocking work on
    // the caller's thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUIConfigurationEntity.insert(uiConfigurationEntity);
      // Success is marked before endTransaction so the write commits; if insert throws, this line
      // is skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UIConfigurationEntity uiConfigurationEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUIConfigurationEntity.handle(uiConfigurationEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<UIConfigurationEntity>> getAll() {
    final String _sql = "SELECT * FROM ui_configuration";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the Callable runs outside a transaction; it re-runs each time ui_configuration
    // is invalidated while the LiveData has active observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ui_configuration"}, false, new Callable<List<UIConfigurationEntity>>() {
      @Override
      public List<UIConfigurationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, so their order in SELECT * does not matter, and a missing
          // column throws instead of reading the wrong data.
          final int _cursorIndexOfConsecutive = CursorUtil.getColumnIndexOrThrow(_cursor, "consecutive");
          final int _cursorIndexOfSegmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "segment_id");
          final int _cursorIndexOfSegmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "segment_name");
          final int _cursorIndexOfSegmentEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "segment_enabled");
          final int _cursorIndexOfElementsSegmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "elements_segment_id");
          final List<UIConfigurationEntity> _result = new ArrayList<UIConfigurationEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UIConfigurationEntity _item;
            final int _tmpConsecutive;
            _tmpConsecutive = _cursor.getInt(_cursorIndexOfConsecutive);
            final String _tmpSegmentId;
            if (_cursor.isNull(_cursorIndexOfSegmentId)) {
              _tmpSegmentId = null;
            } else {
              _tmpSegmentId = _cursor.getString(_cursorIndexOfSegmentId);
            }
            final String _tmpSegmentName;
            if (_cursor.isNull(_cursorIndexOfSegmentName)) {
              _tmpSegmentName = null;
            } else {
              _tmpSegmentName = _cursor.getString(_cursorIndexOfSegmentName);
            }
            final String _tmpSegmentEnabled;
            if (_cursor.isNull(_cursorIndexOfSegmentEnabled)) {
              _tmpSegmentEnabled = null;
            } else {
              _tmpSegmentEnabled = _cursor.getString(_cursorIndexOfSegmentEnabled);
            }
            final String _tmpElementsSegmentId;
            if (_cursor.isNull(_cursorIndexOfElementsSegmentId)) {
              _tmpElementsSegmentId = null;
            } else {
              _tmpElementsSegmentId = _cursor.getString(_cursorIndexOfElementsSegmentId);
            }
            _item = new UIConfigurationEntity(_tmpConsecutive,_tmpSegmentId,_tmpSegmentName,_tmpSegmentEnabled,_tmpElementsSegmentId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query statement goes back to Room's pool only when this Callable is
        // garbage-collected, because the LiveData may run it many times.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
