/*
 * Implements ViewItemDao against Room's statement and cursor API. The constructor prepares one
 * insertion adapter and two reusable delete statements, all tied to the given database; writes
 * wrap them in a transaction, and reads run a pooled query and map each cursor row into a
 * TestViewItemT field by field. ItemSubList is the only non-scalar column and passes through
 * ItemListConverter in both directions, as JSON text on disk and a list in memory.
 */
package com.ebay.global.gmarket.base.model.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ebay.global.gmarket.base.model.db.converter.ItemListConverter;
import com.ebay.global.gmarket.data.entitiy.TestViewItemT;

import java.util.ArrayList;
import java.util.List;

public final class ViewItemDaoImpl implements ViewItemDao {
    private final RoomDatabase database;

    /**
     * Compiles the INSERT OR REPLACE once and binds one entity per execution; both insert and
     * insertAll use it.
     */
    private final EntityInsertionAdapter<TestViewItemT> insertionAdapter;

    /**
     * Shared compiled statements are borrowed with acquire and must be handed back with release,
     * which the delete methods do in finally.
     */
    private final SharedSQLiteStatement deleteByUserIdStatement;

    private final SharedSQLiteStatement deleteAllStatement;

    public ViewItemDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<TestViewItemT>(__db) {
            @Override
            public String createQuery() {
                // Column order here fixes the bind indexes below: viewType is 1 and ItemSubList is
                // 8; adding a column means changing both this list and every index after it.
                return "INSERT OR REPLACE INTO `viewItems`(`viewType`,`ItemNo`,`ItemName`,`ImageUrl`,`UserId`,`InsDate`,`UpdDate`,`ItemSubList`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final TestViewItemT value) {
                // Placeholder indexes start at 1, not 0. Each String field is bound as NULL when
                // it is null, because bindString does not accept null.
                statement.bindLong(1, value.getViewType());
                if (value.ItemNo == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.ItemNo);
                }
                if (value.ItemName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.ItemName);
                }
                if (value.ImageUrl == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.ImageUrl);
                }
                if (value.UserId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.UserId);
                }
                if (value.InsDate == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.InsDate);
                }
                if (value.UpdDate == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.UpdDate);
                }
                // ItemSubList - converter
                String _tmp = ItemListConverter.toJson(value.ItemSubList);
                // The sub-list was turned into JSON just above; that string, not the list, fills
                // placeholder 8 as one TEXT value.
                if (_tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp);
                }
            }
        };
        this.deleteByUserIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM viewItems WHERE UserId = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM viewItems";
            }
        };
    }

    @Override
    public void insertAll(final List<TestViewItemT> viewItemList) {
        // All rows go in one transaction: if any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row of the list. An empty list commits with
        // no change, and when two items in the list conflict the later one replaces the earlier.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(viewItemList);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is acquired before the transaction begins and released only after
        // endTransaction, which returns it for reuse by the next call.
        final SupportSQLiteStatement stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(stmt);
        }
    }

    @Override
    public void deleteByUserId(final String userId) {
        final SupportSQLiteStatement stmt = this.deleteByUserIdStatement.acquire();
        this.database.beginTransaction();
        try {
            // A null userId is bound as NULL; UserId = NULL is never true in SQL, so nothing is
            // deleted, not even rows whose UserId is null.
            if (userId == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, userId);
            }
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByUserIdStatement.release(stmt);
        }
    }

    @Override
    public List<TestViewItemT> getByUserId(final String userId) {
        final String _sql = "SELECT * FROM viewItems WHERE UserId = ?";
        // Pooled query with one argument slot; the release in finally returns it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        final Cursor _cursor = this.database.query(_statement);
        try {
            // Column positions are looked up by name once before the loop; a missing column throws
            // IllegalArgumentException before any row is read.
            final int _cursorIndexOfViewType = _cursor.getColumnIndexOrThrow("viewType");
            final int _cursorIndexOfItemNo = _cursor.getColumnIndexOrThrow("ItemNo");
            final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("ItemName");
            final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("ImageUrl");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("UserId");
            final int _cursorIndexOfInsDate = _cursor.getColumnIndexOrThrow("InsDate");
            final int _cursorIndexOfUpdDate = _cursor.getColumnIndexOrThrow("UpdDate");
            final int _cursorIndexOfItemSubList = _cursor.getColumnIndexOrThrow("ItemSubList");
            // getCount only pre-sizes the list; zero matches give an empty list, never null.
            final List<TestViewItemT> _result = new ArrayList<TestViewItemT>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TestViewItemT _item;
                _item = new TestViewItemT();
                // Cursor getString yields null for NULL columns, so absent values come back as
                // null fields.
                _item.setViewType(_cursor.getInt(_cursorIndexOfViewType));
                _item.ItemNo = _cursor.getString(_cursorIndexOfItemNo);
                _item.ItemName = _cursor.getString(_cursorIndexOfItemName);
                _item.ImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                _item.UserId = _cursor.getString(_cursorIndexOfUserId);
                _item.InsDate = _cursor.getString(_cursorIndexOfInsDate);
                _item.UpdDate = _cursor.getString(_cursorIndexOfUpdDate);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfItemSubList);
                // The JSON column goes back through ItemListConverter; Gson returns null for a
                // null string, so a NULL column leaves ItemSubList null.
                _item.ItemSubList = ItemListConverter.fromJson(_tmp);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, whether the mapping succeeded or
            // threw.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TestViewItemT> getAll() {
        final String _sql = "SELECT * FROM viewItems";
        // Same column lookup and row mapping as getByUserId, but with no argument, so every row of
        // the table is returned.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfViewType = _cursor.getColumnIndexOrThrow("viewType");
            final int _cursorIndexOfItemNo = _cursor.getColumnIndexOrThrow("ItemNo");
            final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("ItemName");
            final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("ImageUrl");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("UserId");
            final int _cursorIndexOfInsDate = _cursor.getColumnIndexOrThrow("InsDate");
            final int _cursorIndexOfUpdDate = _cursor.getColumnIndexOrThrow("UpdDate");
            final int _cursorIndexOfItemSubList = _cursor.getColumnIndexOrThrow("ItemSubList");
            final List<TestViewItemT> _result = new ArrayList<TestViewItemT>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TestViewItemT _item;
                _item = new TestViewItemT();
                _item.setViewType(_cursor.getInt(_cursorIndexOfViewType));
                _item.ItemNo = _cursor.getString(_cursorIndexOfItemNo);
                _item.ItemName = _cursor.getString(_cursorIndexOfItemName);
                _item.ImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                _item.UserId = _cursor.getString(_cursorIndexOfUserId);
                _item.InsDate = _cursor.getString(_cursorIndexOfInsDate);
                _item.UpdDate = _cursor.getString(_cursorIndexOfUpdDate);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfItemSubList);
                _item.ItemSubList = ItemListConverter.fromJson(_tmp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(final TestViewItemT viewItem) {
        // Same transaction pattern as insertAll with a single row; an existing row that conflicts
        // with it is replaced.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(viewItem);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
