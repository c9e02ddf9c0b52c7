/*
 * Stores Table records in the microscope_sample table; each holds an id, a name, a list of
 * Organism values, a timestamp and an image Uri. The constructor builds an insert adapter that
 * writes all five columns and a delete adapter that matches on id. saveSample and deleteSample
 * each run one adapter inside a transaction. loadAllSamples reads every row and rebuilds each
 * Table through the shared Converters instance, which turns the organism list into JSON, the
 * timestamp into a Long and the Uri into a String for storage, and back again on load.
 */
package com.belsania.lab4physics.di;

import android.database.Cursor;
import android.net.Uri;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belsania.lab4physics.database.Converters;
import com.belsania.lab4physics.integration.model.vo.Organism;
import com.belsania.lab4physics.integration.model.vo.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MicroscopeSampleDao_Impl implements MicroscopeSampleDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Table> __insertionAdapterOfTable;

  private final EntityDeletionOrUpdateAdapter<Table> __deletionAdapterOfTable;

  private final Converters __converters = new Converters();

  public MicroscopeSampleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTable = new EntityInsertionAdapter<Table>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, while any other id is written as given; with OR
        // REPLACE, a row that clashes with an existing key is overwritten rather than rejected.
        return "INSERT OR REPLACE INTO `microscope_sample` (`id`,`name`,`organisms`,`timeStamp`,`imageUri`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Table value) {
        // The id fills the nullif placeholder first; the remaining placeholders follow the column
        // order name, organisms, timeStamp, imageUri.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final String _tmp;
        // The organism list is serialised into one JSON string, and a null result is stored as
        // NULL.
        _tmp = __converters.fromArrayListToJson(value.getOrganisms());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __converters.dateToTimestamp(value.getTimeStamp());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final String _tmp_2;
        // The Uri is stored in its string form, and fromStringToUri rebuilds it on load.
        _tmp_2 = __converters.uriToString(value.getImageUri());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfTable = new EntityDeletionOrUpdateAdapter<Table>(__db) {
      @Override
      public String createQuery() {
        // Only the id is used to delete, so the other fields of the passed Table need not match
        // the stored row.
        return "DELETE FROM `microscope_sample` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Table value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void saveSample(final Table microscopeSample) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTable.insert(microscopeSample);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSample(final Table table) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id into the DELETE; an id with no matching row deletes nothing.
      __deletionAdapterOfTable.handle(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Table> loadAllSamples() {
    final String _sql = "SELECT * FROM `microscope_sample`";
    // Pooled statement with no arguments; the finally block releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrganisms = CursorUtil.getColumnIndexOrThrow(_cursor, "organisms");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUri");
      // Column indexes are resolved once, and a missing column throws. The list is presized to the
      // row count and is empty, not null, when the table has no rows.
      final List<Table> _result = new ArrayList<Table>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Table _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final ArrayList<Organism> _tmpOrganisms;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfOrganisms)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfOrganisms);
        }
        _tmpOrganisms = __converters.fromJsonToOrganism(_tmp);
        final Date _tmpTimeStamp;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfTimeStamp);
        }
        _tmpTimeStamp = __converters.fromTimestamp(_tmp_1);
        final Uri _tmpImageUri;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfImageUri)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfImageUri);
        }
        // Each nullable column becomes null when its cell is NULL and is then passed to its
        // converter, so the converters decide what a stored NULL turns into.
        _tmpImageUri = __converters.fromStringToUri(_tmp_2);
        _item = new Table(_tmpId,_tmpName,_tmpOrganisms,_tmpTimeStamp,_tmpImageUri);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool even if building a Table
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
