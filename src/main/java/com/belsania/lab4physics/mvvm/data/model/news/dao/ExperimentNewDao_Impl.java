/*
 * Persists ExperimentNewEntity rows in the experiments_news table via Room, mixing coroutine and
 * blocking entry points. setExperimentNew and getExperimentsNewsById are Kotlin suspend functions,
 * visible from Java as an Object return plus a Continuation, and run through CoroutinesRoom on
 * Room's executors. The two delete methods run on the caller's thread, each borrowing a
 * SharedSQLiteStatement that is compiled once and reused across calls. Every write runs in a
 * transaction so a failure rolls it back.
 */
package com.belsania.lab4physics.mvvm.data.model.news.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belsania.lab4physics.mvvm.data.model.news.entity.ExperimentNewEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExperimentNewDao_Impl implements ExperimentNewDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ExperimentNewEntity> __insertionAdapterOfExperimentNewEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public ExperimentNewDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExperimentNewEntity = new EntityInsertionAdapter<ExperimentNewEntity>(__db) {
      @Override
      public String createQuery() {
        // Unlike the tables keyed on consecutive, exp_id is bound exactly as given; OR REPLACE
        // replaces any row that clashes on a unique constraint, so saving the same exp_id again
        // overwrites its app fields.
        return "INSERT OR REPLACE INTO `experiments_news` (`exp_id`,`app_id`,`app_name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExperimentNewEntity value) {
        if (value.getExpId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getExpId());
        }
        if (value.getAppId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppId());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppName());
        }
      }
    };
    // SharedSQLiteStatement hands out one compiled statement at a time and must get it back
    // through release, which the delete methods do in finally.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM experiments_news";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM experiments_news WHERE exp_id= ?";
        return _query;
      }
    };
  }

  @Override
  public Object setExperimentNew(final ExperimentNewEntity experimentsNews,
      final Continuation<? super Unit> continuation) {
    // true asks CoroutinesRoom to run the Callable in a transaction context; the inner begin/end
    // pair still controls commit or rollback of the insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfExperimentNewEntity.insert(experimentsNews);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void deleteAllExperimentsNews() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released only after it ends, so the statement
    // cannot be borrowed by another call mid-delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteExperimentNewById(final String expId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // A null expId is bound as SQL NULL; exp_id = NULL is never true in SQL, so that call deletes
    // no rows.
    if (expId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, expId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public Object getExperimentsNewsById(final String id,
      final Continuation<? super ExperimentNewEntity> continuation) {
    final String _sql = "SELECT * FROM experiments_news WHERE exp_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The cancellation signal lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ExperimentNewEntity>() {
      @Override
      public ExperimentNewEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfExpId = CursorUtil.getColumnIndexOrThrow(_cursor, "exp_id");
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
          final ExperimentNewEntity _result;
          // Only the first matching row is read; any further rows with the same exp_id are
          // ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpExpId;
            if (_cursor.isNull(_cursorIndexOfExpId)) {
              _tmpExpId = null;
            } else {
              _tmpExpId = _cursor.getString(_cursorIndexOfExpId);
            }
            final String _tmpAppId;
            if (_cursor.isNull(_cursorIndexOfAppId)) {
              _tmpAppId = null;
            } else {
              _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
            }
            final String _tmpAppName;
            if (_cursor.isNull(_cursorIndexOfAppName)) {
              _tmpAppName = null;
            } else {
              _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            }
            _result = new ExperimentNewEntity(_tmpExpId,_tmpAppId,_tmpAppName);
          } else {
            // No match, including a null id, resumes the caller with null rather than throwing.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This one-shot statement is returned to the pool right after its single use, unlike the
          // statements kept alive by LiveData queries.
          _statement.release();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
