/*
 * Stores signed-in users in the user table and reads a user's shelf books through the extend_book
 * view. Saving replaces a conflicting row, updating rewrites the row found by uid, and clearing
 * the token blanks it on every row, each inside a transaction. observeToken and observeUsers
 * re-run on each change of the user table through RxQuery, while getUser and getShelfBooks query
 * once on the caller's thread. Each read closes its cursor and releases its pooled query statement
 * in a finally block.
 */
package app.bookshelf;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.BookShelfBook;
import app.entity.UserEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

/**
 * The user table, in the form Room generates for UserDao.
 */
public final class UserDaoImpl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  private final EntityDeletionOrUpdateAdapter<UserEntity> __updateAdapterOfUserEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearToken;

  public UserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      protected String createQuery() {
        // The statement text comes from EntityCursors.USER_COLUMNS and the values from bindUser; a
        // row that conflicts on the table's key is replaced.
        return "INSERT OR REPLACE INTO `user` " + EntityCursors.USER_COLUMNS;
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, UserEntity entity) {
        EntityCursors.bindUser(statement, entity);
      }
    };
    this.__updateAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `user` SET `uid` = ?,`nick` = ?,`avatar` = ?,`mobile` = ?,`email` = ?,`email_verify` = ?,`regTime` = ?,`vipLevel` = ?,`vipTime` = ?,`vipExpiredTime` = ?,`coin` = ?,`premium` = ?,`dedicated_premium` = ?,`checkedIn` = ?,`vipState` = ?,`lastLoginType` = ?,`token` = ?,`lastLoginTime` = ?,`followAuthorNumber` = ?,`user_identity` = ? WHERE `uid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, UserEntity entity) {
        EntityCursors.bindUser(statement, entity);
        // The statement has twenty SET placeholders, so position 21 is the WHERE uid. Binding the
        // entity's own uid there rewrites that user's row, and no row changes if that uid is not
        // stored.
        statement.bindLong(21, entity.userId);
      }
    };
    this.__preparedStmtOfClearToken = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        return "update user set token = null";
      }
    };
  }

  @Override
  public void saveUser(final UserEntity user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserEntity.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUser(final UserEntity user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserEntity.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearToken() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired outside the transaction and released in the outer finally,
    // so it goes back even when beginTransaction or the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearToken.acquire();
    try {
      __db.beginTransaction();
      try {
        // Blanks the token of every stored user. Afterwards observeToken's query finds no row, and
        // because RxQuery drops null results, its subscribers get no new emission.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearToken.release(_stmt);
    }
  }

  @Override
  public Flowable<UserEntity> observeToken() {
    return RxQuery.createFlowable(__db, new String[] {"user"}, () -> {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from user where token is not null limit 1", 0);
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // A missing row gives null, which RxQuery turns into no emission, so subscribers keep the
        // last user they saw. With several token holders, limit 1 without ORDER BY takes whichever
        // row SQLite returns first.
        return _cursor.moveToFirst() ? EntityCursors.user(_cursor) : null;
      } finally {
        _cursor.close();
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<UserEntity>> observeUsers() {
    return RxQuery.createFlowable(__db, new String[] {"user"}, () -> {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from user order by lastLoginTime desc", 0);
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // getCount sizes the list up front; rows arrive in lastLoginTime order, newest first.
        final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(EntityCursors.user(_cursor));
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    });
  }

  @Override
  public UserEntity getUser() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from user order by lastLoginTime desc limit 1", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Null when the user table is empty; otherwise the row with the highest lastLoginTime.
      return _cursor.moveToFirst() ? EntityCursors.user(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookShelfBook> getShelfBooks(final int userId) {
    // favorite is compared with 1 because the Boolean column is stored as an integer. The view's
    // inner join leaves out library rows that have no matching book row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from extend_book where uid = ? and favorite = 1 order by favTime desc", 1);
    _statement.bindLong(1, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<BookShelfBook> _result = new ArrayList<BookShelfBook>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(EntityCursors.shelfBook(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
