/*
 * Implements SearchDao on a RoomDatabase. The constructor prepares one insertion adapter and one
 * reusable delete statement; insert and deleteAll run them inside a transaction; getAll returns
 * LiveData that queries the table again after changes. In this program, writes reach it through
 * SearchRepository's background task.
 */
package com.talteto.cloudfactory.entity;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Hand-kept implementation of SearchDao, in the form Room generates (as UserDao_Impl): no annotation
 * processor runs here.
 */
@SuppressWarnings("unchecked")
public final class SearchDao_Impl implements SearchDao {
  /**
   * Shared by every method and by the LiveData callable, which queries through it later.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchData> __insertionAdapterOfSearchData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // REPLACE on the name key: a word searched again keeps one row.
    this.__insertionAdapterOfSearchData = new EntityInsertionAdapter<SearchData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SearchData` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchData value) {
        // Positions 1 and 2 follow the column list in createQuery: id, then name.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM SearchData";
      }
    };
  }

  @Override
  public void insert(final SearchData searchData) {
    // Fails inside a suspending transaction. The write is all-or-nothing: if insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchData.insert(searchData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // acquire borrows the shared compiled statement, and release in the finally block returns it
    // even when the delete throws, so later calls can reuse it.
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
  public LiveData<List<SearchData>> getAll() {
    final String _sql = "SELECT `SearchData`.`id` AS `id`, `SearchData`.`name` AS `name` FROM SearchData";
    // Zero bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs the query again after every committed write to SearchData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SearchData"}, false, new Callable<List<SearchData>>() {
      @Override
      public List<SearchData> call() throws Exception {
        // Runs each time the LiveData is active and the table has been invalidated; the cursor is
        // closed in the finally block even when a column lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // Sized to the row count; with an empty table the loop never runs and an empty list,
          // never null, is emitted.
          final List<SearchData> _result = new ArrayList<SearchData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchData _item = new SearchData();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is released only when this callable is garbage-collected, because every
        // re-query reuses it.
        _statement.release();
      }
    });
  }
}
