/*
 * Implements the sample DAO as SQL against the Room table inspector_v2_sample, where each row
 * holds one sample's ids, an hsv string and a second value. Inserts go through one insertion
 * adapter inside a transaction. Deletes reuse one shared prepared statement, which is acquired,
 * bound, run in a transaction and then released. The two readers bind their filter ids into a
 * pooled query, then map each cursor row onto a new model. Every method calls the Room database
 * held in __db on the caller's thread and blocks until the database work ends.
 */
package com.belsania.lab4physics.tools.inspectorV2.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belsania.lab4physics.tools.inspectorV2.model.InspectorV2SampleModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InspectorV2SampleDao_Impl implements  InspectorV2SampleDao{
    private final RoomDatabase __db;

    // Holds the INSERT statement and its binding for model rows, built once in the constructor and
    // used by both insert methods.
    private final EntityInsertionAdapter<InspectorV2SampleModel> __insertionAdapterOfInspectorV2SampleModel;

    // Compiled DELETE statement shared across calls: callers must acquire it, bind it, and release
    // it when done so it can be reused.
    private final SharedSQLiteStatement __preparedStmtOfDeleteSamplesByMeasurement;

    public InspectorV2SampleDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfInspectorV2SampleModel = new EntityInsertionAdapter<InspectorV2SampleModel>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a consecutive of 0 into NULL, so an unsaved model
                // (consecutive 0) inserts NULL there while, say, 7 inserts 7. OR REPLACE makes a
                // row that clashes on a unique or primary key replace the old row instead of
                // failing.
                return "INSERT OR REPLACE INTO `inspector_v2_sample` (`consecutive`,`id_measurement`,`id_square`,`id_sample`,`hsv`,`second`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, InspectorV2SampleModel value) {
                // Bind indexes 1 to 6 must follow the column order in the INSERT text above.
                stmt.bindLong(1, value.getConsecutive());
                stmt.bindLong(2, value.getIdMeasurement());
                stmt.bindLong(3, value.getIdSquare());
                stmt.bindLong(4, value.getIdSample());
                // A null hsv is bound as SQL NULL, since bindString is not given a null here.
                if (value.getHsv() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getHsv());
                }
                stmt.bindDouble(6, value.getSecond());
            }
        };
        this.__preparedStmtOfDeleteSamplesByMeasurement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Delete from inspector_v2_sample where id_measurement = ?";
                return _query;
            }
        };
    }

    @Override
    public void insertSample(final InspectorV2SampleModel sample) {
        // Room's guard that this blocking call is not made from inside a coroutine-held
        // transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction in
            // finally rolls the write back.
            __insertionAdapterOfInspectorV2SampleModel.insert(sample);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAllSamples(final ArrayList<InspectorV2SampleModel> arraySample) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list is written in one transaction, so a failure on any element rolls back
            // every row written by this call.
            __insertionAdapterOfInspectorV2SampleModel.insert(arraySample);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteSamplesByMeasurement(final int idMeasurement) {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction starts. The finally block
        // releases it even if the delete throws, so the shared statement is never left held.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSamplesByMeasurement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, idMeasurement);
        __db.beginTransaction();
        try {
            // Deletes every sample of the given measurement. A measurement with no rows simply
            // deletes nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteSamplesByMeasurement.release(_stmt);
        }
    }

    @Override
    public List<InspectorV2SampleModel> getAllSamplesByMeasurement(final int idMeasurement) {
        final String _sql = "Select * from inspector_v2_sample where id_measurement = ?";
        // Takes a pooled query sized for one bind argument. It goes back to the pool in the
        // finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, idMeasurement);
        __db.assertNotSuspendingTransaction();
        // false keeps the cursor unbuffered instead of copying it into memory, and null means the
        // query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once, before the loop, by name. A missing column
            // throws instead of giving -1.
            final int _cursorIndexOfConsecutive = CursorUtil.getColumnIndexOrThrow(_cursor, "consecutive");
            final int _cursorIndexOfIdMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "id_measurement");
            final int _cursorIndexOfIdSquare = CursorUtil.getColumnIndexOrThrow(_cursor, "id_square");
            final int _cursorIndexOfIdSample = CursorUtil.getColumnIndexOrThrow(_cursor, "id_sample");
            final int _cursorIndexOfHsv = CursorUtil.getColumnIndexOrThrow(_cursor, "hsv");
            final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
            // Sized from the row count. No matching rows gives an empty list, never null.
            final List<InspectorV2SampleModel> _result = new ArrayList<InspectorV2SampleModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final InspectorV2SampleModel categoryModel = new InspectorV2SampleModel();
                categoryModel.setConsecutive(_cursor.getInt(_cursorIndexOfConsecutive));
                categoryModel.setIdMeasurement(_cursor.getInt(_cursorIndexOfIdMeasurement));
                categoryModel.setIdSquare(_cursor.getInt(_cursorIndexOfIdSquare));
                categoryModel.setIdSample(_cursor.getInt(_cursorIndexOfIdSample));
                // Checks for NULL first so a stored NULL hsv comes back as null.
                if(_cursor.isNull(_cursorIndexOfHsv)) {
                    categoryModel.setHsv(null);
                }else {
                    categoryModel.setHsv(_cursor.getString(_cursorIndexOfHsv));
                }
                // The second column is read back with getFloat, while bind stored it with
                // bindDouble.
                categoryModel.setSecond(_cursor.getFloat(_cursorIndexOfSecond));
                _result.add(categoryModel);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released on every path, including a failed
            // mapping.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<InspectorV2SampleModel> getAllSamplesBySquare(final int idMeasurement, final int idSquare) {
        final String _sql = "Select * from inspector_v2_sample where id_measurement = ? and id_square = ?";
        // Two bind arguments, measurement then square, in the order of the placeholders in the
        // WHERE clause.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, idMeasurement);
        _argIndex = 2;
        _statement.bindLong(_argIndex, idSquare);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfConsecutive = CursorUtil.getColumnIndexOrThrow(_cursor, "consecutive");
            final int _cursorIndexOfIdMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "id_measurement");
            final int _cursorIndexOfIdSquare = CursorUtil.getColumnIndexOrThrow(_cursor, "id_square");
            final int _cursorIndexOfIdSample = CursorUtil.getColumnIndexOrThrow(_cursor, "id_sample");
            final int _cursorIndexOfHsv = CursorUtil.getColumnIndexOrThrow(_cursor, "hsv");
            final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
            // Rows are mapped exactly as in getAllSamplesByMeasurement, but only rows that match
            // both ids are returned.
            final List<InspectorV2SampleModel> _result = new ArrayList<InspectorV2SampleModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final InspectorV2SampleModel categoryModel = new InspectorV2SampleModel();
                categoryModel.setConsecutive(_cursor.getInt(_cursorIndexOfConsecutive));
                categoryModel.setIdMeasurement(_cursor.getInt(_cursorIndexOfIdMeasurement));
                categoryModel.setIdSquare(_cursor.getInt(_cursorIndexOfIdSquare));
                categoryModel.setIdSample(_cursor.getInt(_cursorIndexOfIdSample));
                if(_cursor.isNull(_cursorIndexOfHsv)) {
                    categoryModel.setHsv(null);
                }else {
                    categoryModel.setHsv(_cursor.getString(_cursorIndexOfHsv));
                }
                categoryModel.setSecond(_cursor.getFloat(_cursorIndexOfSecond));
                _result.add(categoryModel);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns no classes, so Room needs no type converters for this DAO.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
