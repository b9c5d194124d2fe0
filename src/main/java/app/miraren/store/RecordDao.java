/*
 * Room-style data access for RecordEntity rows, which hold four columns: key, data, metaData and
 * isBackupDisabled. The constructor prepares the insert and update adapters and two shared delete
 * statements, taking their SQL from StringTable. Write methods wrap their statement in a
 * transaction, and read methods run a pooled RoomSQLiteQuery and map each cursor row back into a
 * RecordEntity. The nullable Boolean is stored as 1, 0 or NULL, and read back the same way.
 */
package app.miraren.store;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.display.StringTable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordDao implements RecordAccess {
    // Database that runs every statement; each public method first calls
    // assertNotSuspendingTransaction on it before touching it.
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<RecordEntity> __insertionAdapterOfRecordEntity;
    // Binds five parameters: the four column values and then the key again as parameter 5.
    public final EntityDeletionOrUpdateAdapter<RecordEntity> __updateAdapterOfRecordEntity;
    // Shared statements are compiled once and reused; each use must pair acquire with release.
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    public final SharedSQLiteStatement __preparedStmtOfDeleteByKey;

    public RecordDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRecordEntity = new EntityInsertionAdapter<RecordEntity>(__db) {
            @Override
            public String createQuery() {
                return StringTable.get(3875);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RecordEntity value) {
                // Binding indices are 1-based and follow the column order key, data, metaData,
                // isBackupDisabled.
                if (value.key == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.key);
                }
                if (value.data == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindBlob(2, value.data);
                }
                if (value.metaData == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindBlob(3, value.metaData);
                }
                final Integer _tmp;
                // Converts the tri-state Boolean to a column value: true becomes 1, false becomes
                // 0, and null becomes SQL NULL instead of being unboxed.
                _tmp = value.isBackupDisabled == null ? null : (value.isBackupDisabled ? 1 : 0);
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp);
                }
            }
        };
        this.__updateAdapterOfRecordEntity = new EntityDeletionOrUpdateAdapter<RecordEntity>(__db) {
            @Override
            public String createQuery() {
                return StringTable.get(3871);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RecordEntity value) {
                if (value.key == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.key);
                }
                if (value.data == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindBlob(2, value.data);
                }
                if (value.metaData == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindBlob(3, value.metaData);
                }
                final Integer _tmp;
                _tmp = value.isBackupDisabled == null ? null : (value.isBackupDisabled ? 1 : 0);
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp);
                }
                // The key is bound a second time as parameter 5, so the update text must have its
                // placeholders in this exact order.
                if (value.key == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.key);
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return StringTable.get(3870);
            }
        };
        this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return StringTable.get(3777);
            }
        };
    }

    @Override
    public void insert(final RecordEntity record) {
        __db.assertNotSuspendingTransaction();
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfRecordEntity.insert(record);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final RecordEntity record) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows affected, which is discarded here.
            __updateAdapterOfRecordEntity.handle(record);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByKey(final String key) {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before binding and released in the finally block after
        // endTransaction, so it returns to the pool even when execution throws.
        final SupportSQLiteStatement stmt = __preparedStmtOfDeleteByKey.acquire();
        int _argIndex = 1;
        // A null key is bound as SQL NULL rather than passed to bindString.
        if (key == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, key);
        }
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByKey.release(stmt);
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(stmt);
        }
    }

    @Override
    public RecordEntity findByKey(final String key) {
        final String _sql = StringTable.get(1411);
        // Takes a pooled query object sized for one argument; it is released in the finally block
        // after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        __db.assertNotSuspendingTransaction();
        // The false argument asks for the cursor to be used directly rather than copied, and null
        // means the query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name, and getColumnIndexOrThrow throws if the
            // result lacks a column.
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, StringTable.get(1412));
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, StringTable.get(1413));
            final int _cursorIndexOfMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, StringTable.get(1414));
            final int _cursorIndexOfIsBackupDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, StringTable.get(1415));
            final RecordEntity _result;
            // Only the first row is mapped, so the method returns null when the query returns no
            // rows.
            if (_cursor.moveToFirst()) {
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                final byte[] _tmpData;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmpData = null;
                } else {
                    _tmpData = _cursor.getBlob(_cursorIndexOfData);
                }
                final byte[] _tmpMetaData;
                if (_cursor.isNull(_cursorIndexOfMetaData)) {
                    _tmpMetaData = null;
                } else {
                    _tmpMetaData = _cursor.getBlob(_cursorIndexOfMetaData);
                }
                final Boolean _tmpIsBackupDisabled;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsBackupDisabled)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsBackupDisabled);
                }
                // A stored 0 gives false, any other integer (for example 2) gives true, and NULL
                // gives null.
                _tmpIsBackupDisabled = _tmp == null ? null : _tmp != 0;
                _result = new RecordEntity(_tmpKey,_tmpData,_tmpMetaData,_tmpIsBackupDisabled);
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
    public List<RecordEntity> findByFlag(final Boolean flag) {
        final String _sql = StringTable.get(1404);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final Integer _tmp;
        // The flag is converted exactly as the adapters store it, so true matches 1, false matches
        // 0, and null is bound as NULL.
        _tmp = flag == null ? null : (flag ? 1 : 0);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, StringTable.get(1405));
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, StringTable.get(1406));
            final int _cursorIndexOfMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, StringTable.get(1407));
            final int _cursorIndexOfIsBackupDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, StringTable.get(1408));
            // Presized to the row count, so adding every row does not grow the list.
            final List<RecordEntity> _result = new ArrayList<RecordEntity>(_cursor.getCount());
            // moveToNext starts before the first row, so each row is visited once; a query with no
            // rows yields an empty list, never null.
            while(_cursor.moveToNext()) {
                final RecordEntity _item;
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                final byte[] _tmpData;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmpData = null;
                } else {
                    _tmpData = _cursor.getBlob(_cursorIndexOfData);
                }
                final byte[] _tmpMetaData;
                if (_cursor.isNull(_cursorIndexOfMetaData)) {
                    _tmpMetaData = null;
                } else {
                    _tmpMetaData = _cursor.getBlob(_cursorIndexOfMetaData);
                }
                final Boolean _tmpIsBackupDisabled;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIsBackupDisabled)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsBackupDisabled);
                }
                _tmpIsBackupDisabled = _tmp_1 == null ? null : _tmp_1 != 0;
                _item = new RecordEntity(_tmpKey,_tmpData,_tmpMetaData,_tmpIsBackupDisabled);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<RecordEntity> getAll() {
        final String _sql = StringTable.get(1399);
        // Zero bind arguments, because this query takes no parameters.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, StringTable.get(1400));
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, StringTable.get(1401));
            final int _cursorIndexOfMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, StringTable.get(1402));
            final int _cursorIndexOfIsBackupDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, StringTable.get(1403));
            final List<RecordEntity> _result = new ArrayList<RecordEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final RecordEntity _item;
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                final byte[] _tmpData;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmpData = null;
                } else {
                    _tmpData = _cursor.getBlob(_cursorIndexOfData);
                }
                final byte[] _tmpMetaData;
                if (_cursor.isNull(_cursorIndexOfMetaData)) {
                    _tmpMetaData = null;
                } else {
                    _tmpMetaData = _cursor.getBlob(_cursorIndexOfMetaData);
                }
                final Boolean _tmpIsBackupDisabled;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsBackupDisabled)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsBackupDisabled);
                }
                _tmpIsBackupDisabled = _tmp == null ? null : _tmp != 0;
                _item = new RecordEntity(_tmpKey,_tmpData,_tmpMetaData,_tmpIsBackupDisabled);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteByKeys(final List<String> keys) {
        __db.assertNotSuspendingTransaction();
        // The statement is built fresh on each call because the number of placeholders depends on
        // the list size. For example, three keys give three placeholders between the two fixed
        // text pieces. A null list throws at keys.size().
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringTable.get(1409));
        final int _inputSize = keys.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(StringTable.get(1410));
        final String _sql = _stringBuilder.toString();
        // Compiled directly on the database rather than taken from a shared pool.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : keys) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            // The index advances after each key, so the key at list position i binds to parameter
            // i + 1.
            _argIndex ++;
        }
        // All matching rows are deleted in one transaction, so a failure removes none of them.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
