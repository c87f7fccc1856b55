/*
 * Implements UserDao for the UserData table on top of a RoomDatabase. The constructor builds one
 * statement adapter for each kind of write. Each adapter maps the seventeen UserData properties,
 * in a fixed order, to positional SQL parameters. Each write method wraps a single adapter call in
 * its own transaction: it begins, runs the call, marks success, and ends in a finally block, so an
 * exception rolls the write back. getAll instead returns LiveData that reruns its SELECT whenever
 * the invalidation tracker reports that UserData has changed, and rebuilds a fresh UserData for
 * each row. The column order in the SQL strings must stay in step with the bind indices and the
 * cursor mapping.
 */
package com.talteto.cloudfactory.entity;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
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

@SuppressWarnings("unchecked")
public final class UserDao_Impl implements UserDao {
  /**
   * Shared by every adapter and every transaction below; all statements run against this database.
   */
  private final RoomDatabase __db;

  /**
   * Used by both save and insert: INSERT OR REPLACE means a row with the same id is overwritten
   * instead of raising a conflict.
   */
  private final EntityInsertionAdapter<UserData> __insertionAdapterOfUserData;

  /**
   * Used only by insertAll: INSERT OR ABORT makes a duplicate id throw, and because insertAll runs
   * in one transaction, the rows of that list inserted before it are rolled back too.
   */
  private final EntityInsertionAdapter<UserData> __insertionAdapterOfUserData_1;

  /**
   * Deletes by id alone, so every other field of the passed object is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<UserData> __deletionAdapterOfUserData;

  private final EntityDeletionOrUpdateAdapter<UserData> __updateAdapterOfUserData;

  /**
   * A reusable statement that each deleteAll call acquires and releases, rather than building new
   * SQL every time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the adapters; no SQL runs until one of the DAO methods is called.
   */
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserData = new EntityInsertionAdapter<UserData>(__db) {
      @Override
      public String createQuery() {
        // Seventeen placeholders; placeholder n takes the column in position n of this list, which
        // bind fills in the same order.
        return "INSERT OR REPLACE INTO `UserData` (`id`,`userName`,`password`,`nickName`,`userPhoto`,`currentCity`,`orderNum`,`evaluateNum`,`appraisedNum`,`collectNum`,`accountBalance`,`openid`,`aliName`,`aliPhone`,`wechatHeadImg`,`wechatOpenid`,`wechatNickName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserData value) {
        // id is a primitive long, so it is always bound as a value and never as NULL.
        stmt.bindLong(1, value.getId());
        // Each nullable String is bound as SQL NULL when absent, since bindString does not accept
        // a null argument.
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNickName());
        }
        if (value.getUserPhoto() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserPhoto());
        }
        if (value.getCurrentCity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCurrentCity());
        }
        // The counters are boxed Integers: null becomes NULL, and any other value is unboxed and
        // widened to long.
        if (value.getOrderNum() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getOrderNum());
        }
        if (value.getEvaluateNum() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getEvaluateNum());
        }
        if (value.getAppraisedNum() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getAppraisedNum());
        }
        if (value.getCollectNum() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getCollectNum());
        }
        // accountBalance is a primitive double and is bound with no null check, so an unset
        // balance is stored as 0.0.
        stmt.bindDouble(11, value.getAccountBalance());
        if (value.getOpenid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOpenid());
        }
        if (value.getAliName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAliName());
        }
        if (value.getAliPhone() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAliPhone());
        }
        if (value.getWechatHeadImg() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getWechatHeadImg());
        }
        if (value.getWechatOpenid() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getWechatOpenid());
        }
        if (value.getWechatNickName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getWechatNickName());
        }
      }
    };
    this.__insertionAdapterOfUserData_1 = new EntityInsertionAdapter<UserData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `UserData` (`id`,`userName`,`password`,`nickName`,`userPhoto`,`currentCity`,`orderNum`,`evaluateNum`,`appraisedNum`,`collectNum`,`accountBalance`,`openid`,`aliName`,`aliPhone`,`wechatHeadImg`,`wechatOpenid`,`wechatNickName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserData value) {
        // Binds exactly like the replace adapter above; only the conflict clause in the SQL
        // differs.
        stmt.bindLong(1, value.getId());
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNickName());
        }
        if (value.getUserPhoto() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserPhoto());
        }
        if (value.getCurrentCity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCurrentCity());
        }
        if (value.getOrderNum() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getOrderNum());
        }
        if (value.getEvaluateNum() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getEvaluateNum());
        }
        if (value.getAppraisedNum() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getAppraisedNum());
        }
        if (value.getCollectNum() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getCollectNum());
        }
        stmt.bindDouble(11, value.getAccountBalance());
        if (value.getOpenid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOpenid());
        }
        if (value.getAliName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAliName());
        }
        if (value.getAliPhone() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAliPhone());
        }
        if (value.getWechatHeadImg() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getWechatHeadImg());
        }
        if (value.getWechatOpenid() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getWechatOpenid());
        }
        if (value.getWechatNickName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getWechatNickName());
        }
      }
    };
    this.__deletionAdapterOfUserData = new EntityDeletionOrUpdateAdapter<UserData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `UserData` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserData value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUserData = new EntityDeletionOrUpdateAdapter<UserData>(__db) {
      @Override
      public String createQuery() {
        // Eighteen parameters: the seventeen SET values, then the id in the WHERE clause.
        return "UPDATE OR ABORT `UserData` SET `id` = ?,`userName` = ?,`password` = ?,`nickName` = ?,`userPhoto` = ?,`currentCity` = ?,`orderNum` = ?,`evaluateNum` = ?,`appraisedNum` = ?,`collectNum` = ?,`accountBalance` = ?,`openid` = ?,`aliName` = ?,`aliPhone` = ?,`wechatHeadImg` = ?,`wechatOpenid` = ?,`wechatNickName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserData value) {
        // Parameter 1 rewrites id with the same getId value used in the WHERE clause, so the row
        // keeps its key.
        stmt.bindLong(1, value.getId());
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNickName());
        }
        if (value.getUserPhoto() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserPhoto());
        }
        if (value.getCurrentCity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCurrentCity());
        }
        if (value.getOrderNum() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getOrderNum());
        }
        if (value.getEvaluateNum() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getEvaluateNum());
        }
        if (value.getAppraisedNum() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getAppraisedNum());
        }
        if (value.getCollectNum() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getCollectNum());
        }
        stmt.bindDouble(11, value.getAccountBalance());
        if (value.getOpenid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOpenid());
        }
        if (value.getAliName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAliName());
        }
        if (value.getAliPhone() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAliPhone());
        }
        if (value.getWechatHeadImg() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getWechatHeadImg());
        }
        if (value.getWechatOpenid() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getWechatOpenid());
        }
        if (value.getWechatNickName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getWechatNickName());
        }
        // The WHERE id; a UserData whose id has no matching row changes nothing and raises no
        // error.
        stmt.bindLong(18, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row in the table.
        final String _query = "DELETE  FROM UserData";
        return _query;
      }
    };
  }

  /**
   * Runs the same OR REPLACE insert as insert, so the two methods behave identically.
   */
  @Override
  public void save(final UserData user) {
    // Room throws here if the calling thread is inside a suspending transaction; each write method
    // repeats this check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserData.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      // Reached even on an exception; ending without setTransactionSuccessful rolls back.
      __db.endTransaction();
    }
  }

  /**
   * An empty list inserts nothing and still commits.
   */
  @Override
  public void insertAll(final List<UserData> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserData_1.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final UserData user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserData.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * If no row has this id, nothing is deleted and no error is raised.
   */
  @Override
  public void delete(final UserData user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserData.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All the given users are updated in one transaction; an empty array commits with no change.
   */
  @Override
  public void update(final UserData... users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserData.handleMultiple(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released in finally after it ends, so the
    // statement goes back for reuse even if the delete throws.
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
  public LiveData<List<UserData>> getAll() {
    final String _sql = "SELECT `UserData`.`id` AS `id`, `UserData`.`userName` AS `userName`, `UserData`.`password` AS `password`, `UserData`.`nickName` AS `nickName`, `UserData`.`userPhoto` AS `userPhoto`, `UserData`.`currentCity` AS `currentCity`, `UserData`.`orderNum` AS `orderNum`, `UserData`.`evaluateNum` AS `evaluateNum`, `UserData`.`appraisedNum` AS `appraisedNum`, `UserData`.`collectNum` AS `collectNum`, `UserData`.`accountBalance` AS `accountBalance`, `UserData`.`openid` AS `openid`, `UserData`.`aliName` AS `aliName`, `UserData`.`aliPhone` AS `aliPhone`, `UserData`.`wechatHeadImg` AS `wechatHeadImg`, `UserData`.`wechatOpenid` AS `wechatOpenid`, `UserData`.`wechatNickName` AS `wechatNickName` FROM UserData";
    // Zero bind arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing "UserData" means any change to that table invalidates the LiveData and reruns
    // call(); false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"UserData"}, false, new Callable<List<UserData>>() {
      @Override
      public List<UserData> call() throws Exception {
        // Runs on each refresh of the LiveData, and reuses the same _statement every time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up once per query, not once per row; a missing column throws
          // before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
          final int _cursorIndexOfUserPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "userPhoto");
          final int _cursorIndexOfCurrentCity = CursorUtil.getColumnIndexOrThrow(_cursor, "currentCity");
          final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
          final int _cursorIndexOfEvaluateNum = CursorUtil.getColumnIndexOrThrow(_cursor, "evaluateNum");
          final int _cursorIndexOfAppraisedNum = CursorUtil.getColumnIndexOrThrow(_cursor, "appraisedNum");
          final int _cursorIndexOfCollectNum = CursorUtil.getColumnIndexOrThrow(_cursor, "collectNum");
          final int _cursorIndexOfAccountBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "accountBalance");
          final int _cursorIndexOfOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "openid");
          final int _cursorIndexOfAliName = CursorUtil.getColumnIndexOrThrow(_cursor, "aliName");
          final int _cursorIndexOfAliPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "aliPhone");
          final int _cursorIndexOfWechatHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "wechatHeadImg");
          final int _cursorIndexOfWechatOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "wechatOpenid");
          final int _cursorIndexOfWechatNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "wechatNickName");
          // Pre-sized to the row count.
          final List<UserData> _result = new ArrayList<UserData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserData _item;
            _item = new UserData();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpUserName;
            // String columns need no null check, because getString returns null for a NULL cell.
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            _item.setUserName(_tmpUserName);
            final String _tmpPassword;
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            _item.setPassword(_tmpPassword);
            final String _tmpNickName;
            _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            _item.setNickName(_tmpNickName);
            final String _tmpUserPhoto;
            _tmpUserPhoto = _cursor.getString(_cursorIndexOfUserPhoto);
            _item.setUserPhoto(_tmpUserPhoto);
            final String _tmpCurrentCity;
            _tmpCurrentCity = _cursor.getString(_cursorIndexOfCurrentCity);
            _item.setCurrentCity(_tmpCurrentCity);
            final Integer _tmpOrderNum;
            // Without this check, getInt would turn a NULL counter into 0; the check keeps the
            // Integer null instead.
            if (_cursor.isNull(_cursorIndexOfOrderNum)) {
              _tmpOrderNum = null;
            } else {
              _tmpOrderNum = _cursor.getInt(_cursorIndexOfOrderNum);
            }
            _item.setOrderNum(_tmpOrderNum);
            final Integer _tmpEvaluateNum;
            if (_cursor.isNull(_cursorIndexOfEvaluateNum)) {
              _tmpEvaluateNum = null;
            } else {
              _tmpEvaluateNum = _cursor.getInt(_cursorIndexOfEvaluateNum);
            }
            _item.setEvaluateNum(_tmpEvaluateNum);
            final Integer _tmpAppraisedNum;
            if (_cursor.isNull(_cursorIndexOfAppraisedNum)) {
              _tmpAppraisedNum = null;
            } else {
              _tmpAppraisedNum = _cursor.getInt(_cursorIndexOfAppraisedNum);
            }
            _item.setAppraisedNum(_tmpAppraisedNum);
            final Integer _tmpCollectNum;
            if (_cursor.isNull(_cursorIndexOfCollectNum)) {
              _tmpCollectNum = null;
            } else {
              _tmpCollectNum = _cursor.getInt(_cursorIndexOfCollectNum);
            }
            _item.setCollectNum(_tmpCollectNum);
            final double _tmpAccountBalance;
            // Read with no null check, because the property is a primitive double.
            _tmpAccountBalance = _cursor.getDouble(_cursorIndexOfAccountBalance);
            _item.setAccountBalance(_tmpAccountBalance);
            final String _tmpOpenid;
            _tmpOpenid = _cursor.getString(_cursorIndexOfOpenid);
            _item.setOpenid(_tmpOpenid);
            final String _tmpAliName;
            _tmpAliName = _cursor.getString(_cursorIndexOfAliName);
            _item.setAliName(_tmpAliName);
            final String _tmpAliPhone;
            _tmpAliPhone = _cursor.getString(_cursorIndexOfAliPhone);
            _item.setAliPhone(_tmpAliPhone);
            final String _tmpWechatHeadImg;
            _tmpWechatHeadImg = _cursor.getString(_cursorIndexOfWechatHeadImg);
            _item.setWechatHeadImg(_tmpWechatHeadImg);
            final String _tmpWechatOpenid;
            _tmpWechatOpenid = _cursor.getString(_cursorIndexOfWechatOpenid);
            _item.setWechatOpenid(_tmpWechatOpenid);
            final String _tmpWechatNickName;
            _tmpWechatNickName = _cursor.getString(_cursorIndexOfWechatNickName);
            _item.setWechatNickName(_tmpWechatNickName);
            _result.add(_item);
          }
          // An empty table yields an empty list, never null.
          return _result;
        } finally {
          // Closed even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query only when the garbage collector finalizes this callable, not
        // after each run, because later refreshes still need it.
        _statement.release();
      }
    });
  }
}
