/*
 * Keeps one show time per dialog id in user_action_show_time. The four write methods each bind
 * their int arguments into a shared prepared statement and run it in its own transaction through
 * one helper. findShowTimes wraps a query for one dialog's row in a flowable built by RxQuery.
 * save overwrites a stored time, saveIfNone keeps an existing one, deleteBefore drops older rows
 * and clearAll empties the table.
 */
package com.elritix.data.useraction.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bookshelf.RxQuery;

import io.reactivex.Flowable;

/**
 * The user_action_show_time table, in the form Room generates for UserActionDao.
 */
public final class UserActionDao_Impl implements UserActionDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfSave;

  private final SharedSQLiteStatement __preparedStmtOfSaveIfNone;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

  public UserActionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each statement is compiled once and reused. acquire hands it out, and release must follow so
    // that later calls can take it again.
    this.__preparedStmtOfSave = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        return "insert or replace into user_action_show_time (id, showTime) values (?, ?)";
      }
    };
    this.__preparedStmtOfSaveIfNone = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        return "insert or ignore into user_action_show_time (id, showTime) values (?, ?)";
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        return "delete from user_action_show_time";
      }
    };
    this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        // A row whose showTime equals the bound time stays: deleteBefore(100) drops a row at 99
        // and keeps one at 100.
        return "delete from user_action_show_time where showTime < ?";
      }
    };
  }

  /**
   * Binds args to the placeholders in order, with SQLite counting from 1, so save(7, 100) puts 7
   * in id and 100 in showTime. clearAll passes no args, so nothing is bound. If the update throws,
   * the transaction ends without being marked successful and rolls back, and the statement is
   * still released.
   */
  private void execute(SharedSQLiteStatement statement, long... args) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    for (int i = 0; i < args.length; i++) {
      _stmt.bindLong(i + 1, args[i]);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      statement.release(_stmt);
    }
  }

  @Override
  public void save(final int id, final int showTime) {
    execute(__preparedStmtOfSave, id, showTime);
  }

  @Override
  public void saveIfNone(final int id, final int showTime) {
    execute(__preparedStmtOfSaveIfNone, id, showTime);
  }

  @Override
  public void clearAll() {
    execute(__preparedStmtOfClearAll);
  }

  @Override
  public void deleteBefore(final int time) {
    execute(__preparedStmtOfDeleteBefore, time);
  }

  @Override
  public Flowable<UserActionDialogTimeEntity> findShowTimes(final int id) {
    return RxQuery.createFlowable(__db, new String[] {"user_action_show_time"}, () -> {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from user_action_show_time where id = ?", 1);
      _statement.bindLong(1, id);
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // At most one row can match because id is the primary key. With no row, the callable
        // returns null instead of an entity.
        return _cursor.moveToFirst() ? new UserActionDialogTimeEntity(_cursor.getInt(_cursor.getColumnIndexOrThrow("id")),
            _cursor.getInt(_cursor.getColumnIndexOrThrow("showTime"))) : null;
      } finally {
        _cursor.close();
        _statement.release();
      }
    });
  }
}
