/*
 * Keeps the ui_elements_segment table in step with UIElementsSegmentEntity objects by way of Room.
 * Writes go through an insert-or-replace adapter covering four columns and a delete adapter keyed
 * on consecutive, each run inside its own transaction on the calling thread. Reads come from
 * getAll, which turns the whole table into a LiveData list that Room refreshes after any change to
 * ui_elements_segment. The same RoomDatabase instance backs the adapters and the live query.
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

import com.belsania.lab4physics.mvvm.data.model.home.entity.UIElementsSegmentEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UIElementsSegmentDao_Impl implements UIElementsSegmentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UIElementsSegmentEntity> __insertionAdapterOfUIElementsSegmentEntity;

  private final EntityDeletionOrUpdateAdapter<UIElementsSegmentEntity> __deletionAdapterOfUIElementsSegmentEntity;

  public UIElementsSegmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUIElementsSegmentEntity = new EntityInsertionAdapter<UIElementsSegmentEntity>(__db) {
      @Override
      public String createQuery() {
        // With nullif(?, 0), an entity whose consecutive is 0 is inserted with NULL in that
        // column, while any other value is kept; OR REPLACE overwrites a row that clashes on a
        // unique constraint.
        return "INSERT OR REPLACE INTO `ui_elements_segment` (`consecutive`,`elements_segment_id`,`elements_segment_name`,`elements_segment_enabled`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UIElementsSegmentEntity value) {
        // Binding order must match the column list above: 1 consecutive, 2 id, 3 name, 4 enabled
        // flag; null Strings become SQL NULL.
        stmt.bindLong(1, value.getConsecutive());
        if (value.getElementsSegmentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getElementsSegmentId());
        }
        if (value.getElementsSegmentName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getElementsSegmentName());
        }
        if (value.getElementsSegmentEnabled() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getElementsSegmentEnabled());
        }
      }
    };
    this.__deletionAdapterOfUIElementsSegmentEntity = new EntityDeletionOrUpdateAdapter<UIElementsSegmentEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on consecutive alone; the id, name and enabled values of the passed
        // entity are ignored.
        return "DELETE FROM `ui_elements_segment` WHERE `consecutive` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UIElementsSegmentEntity value) {
        stmt.bindLong(1, value.getConsecutive());
      }
    };
  }

  @Override
  public void insert(final UIElementsSegmentEntity uiElementsSegmentEntity) {
    // Must not run inside a suspending transaction, because this call blocks the thread it is made
    // on.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUIElementsSegmentEntity.insert(uiElementsSegmentEntity);
      // Without this call endTransaction would roll the insert back; an exception from insert
      // skips it for the same effect.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UIElementsSegmentEntity uiElementsSegmentEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A consecutive with no stored row simply deletes nothing; handle reports no error for that
      // case.
      __deletionAdapterOfUIElementsSegmentEntity.handle(uiElementsSegmentEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<UIElementsSegmentEntity>> getAll() {
    final String _sql = "SELECT * FROM ui_elements_segment";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The live query depends only on ui_elements_segment, so changes to other tables do not
    // trigger a reload.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ui_elements_segment"}, false, new Callable<List<UIElementsSegmentEntity>>() {
      @Override
      public List<UIElementsSegmentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfConsecutive = CursorUtil.getColumnIndexOrThrow(_cursor, "consecutive");
          final int _cursorIndexOfElementsSegmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "elements_segment_id");
          final int _cursorIndexOfElementsSegmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "elements_segment_name");
          final int _cursorIndexOfElementsSegmentEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "elements_segment_enabled");
          // An empty table gives an empty list, never null.
          final List<UIElementsSegmentEntity> _result = new ArrayList<UIElementsSegmentEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UIElementsSegmentEntity _item;
            final int _tmpConsecutive;
            _tmpConsecutive = _cursor.getInt(_cursorIndexOfConsecutive);
            final String _tmpElementsSegmentId;
            if (_cursor.isNull(_cursorIndexOfElementsSegmentId)) {
              _tmpElementsSegmentId = null;
            } else {
              _tmpElementsSegmentId = _cursor.getString(_cursorIndexOfElementsSegmentId);
            }
            final String _tmpElementsSegmentName;
            if (_cursor.isNull(_cursorIndexOfElementsSegmentName)) {
              _tmpElementsSegmentName = null;
            } else {
              _tmpElementsSegmentName = _cursor.getString(_cursorIndexOfElementsSegmentName);
            }
            final String _tmpElementsSegmentEnabled;
            if (_cursor.isNull(_cursorIndexOfElementsSegmentEnabled)) {
              _tmpElementsSegmentEnabled = null;
            } else {
              _tmpElementsSegmentEnabled = _cursor.getString(_cursorIndexOfElementsSegmentEnabled);
            }
            // The enabled flag is kept as whatever String the column holds; no conversion to a
            // boolean happens here.
            _item = new UIElementsSegmentEntity(_tmpConsecutive,_tmpElementsSegmentId,_tmpElementsSegmentName,_tmpElementsSegmentEnabled);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only on garbage collection, since every refresh of the LiveData reuses this
        // acquired statement.
        _statement.release();
      }
    });
  }

  // No type converters are required because every column maps to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
