/*
 * Stores JournalBook records in the journal_book table of the Room database passed to the
 * constructor. The constructor builds two statement adapters once: one writes all five columns and
 * the other deletes rows by name. saveEntry and deleteEntry each run one adapter inside a
 * transaction, and loadAllEntries reads every row back into a new JournalBook. The shared
 * Converters instance turns the date into a timestamp and the page list into a JSON string for
 * storage, and turns both back when rows are loaded.
 */
package com.belsania.lab4physics.di;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belsania.lab4physics.database.Converters;
import com.belsania.lab4physics.integration.model.vo.BookPage;
import com.belsania.lab4physics.integration.model.vo.JournalBook;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class JournalSampleDao_Impl implements JournalSampleDao {
  // Database used for every transaction and query here; each public method first asserts that it
  // is not running inside a suspending transaction.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<JournalBook> __insertionAdapterOfJournalBook;

  private final EntityDeletionOrUpdateAdapter<JournalBook> __deletionAdapterOfJournalBook;

  // One Converters instance is shared by the insertion adapter and loadAllEntries, so writes and
  // reads use the same date and page encodings.
  private final Converters __converters = new Converters();

  public JournalSampleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJournalBook = new EntityInsertionAdapter<JournalBook>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that clashes with an existing row's unique key overwrite that
        // row instead of failing, so saveEntry serves for both new and changed books.
        return "INSERT OR REPLACE INTO `journal_book` (`name`,`bookDescription`,`date`,`coverImage`,`pages`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JournalBook value) {
        // Placeholders are 1-based and follow the column list in the query: name, bookDescription,
        // date, coverImage, pages; a null field is bound as SQL NULL rather than skipped.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getBookDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookDescription());
        }
        final Long _tmp;
        // The date is stored as a Long timestamp; when the converter yields null, column 3 gets
        // NULL.
        _tmp = __converters.dateToTimestamp(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getCoverImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCoverImage());
        }
        final String _tmp_1;
        // The whole page list is serialised into one JSON text value in column 5.
        _tmp_1 = __converters.fromArrayListPagesToJson(value.getPages());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfJournalBook = new EntityDeletionOrUpdateAdapter<JournalBook>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by name; if a book's name is null, the bound NULL never equals
        // anything in SQL, so nothing is deleted.
        return "DELETE FROM `journal_book` WHERE `name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JournalBook value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
      }
    };
  }

  @Override
  public void saveEntry(final JournalBook journalBook) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the write back; on success the same call commits it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfJournalBook.insert(journalBook);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEntry(final JournalBook journalBook) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the book's name into the DELETE; a name with no matching row leaves the table
      // unchanged.
      __deletionAdapterOfJournalBook.handle(journalBook);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<JournalBook> loadAllEntries() {
    final String _sql = "SELECT * FROM `journal_book`";
    // Statement is taken from Room's pool with zero arguments and must be released in the finally
    // block so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop; a missing column throws here instead
      // of reading the wrong data.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBookDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "bookDescription");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
      final int _cursorIndexOfPages = CursorUtil.getColumnIndexOrThrow(_cursor, "pages");
      // The list is presized to the row count; an empty table gives an empty list, never null.
      final List<JournalBook> _result = new ArrayList<JournalBook>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final JournalBook _item;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpBookDescription;
        if (_cursor.isNull(_cursorIndexOfBookDescription)) {
          _tmpBookDescription = null;
        } else {
          _tmpBookDescription = _cursor.getString(_cursorIndexOfBookDescription);
        }
        final Date _tmpDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        // A NULL date cell is passed on as a null Long, so the converter decides which Date, if
        // any, the book gets.
        _tmpDate = __converters.fromTimestamp(_tmp);
        final String _tmpCoverImage;
        if (_cursor.isNull(_cursorIndexOfCoverImage)) {
          _tmpCoverImage = null;
        } else {
          _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
        }
        final ArrayList<BookPage> _tmpPages;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPages)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPages);
        }
        _tmpPages = __converters.fromJsonToPages(_tmp_1);
        _item = new JournalBook(_tmpName,_tmpBookDescription,_tmpDate,_tmpCoverImage,_tmpPages);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when a conversion throws partway
      // through the loop.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
