/*
 * Backs SearchHistoryDao with a RoomDatabase. The constructor prepares one insert-or-replace
 * adapter and two reusable delete statements, and insert, delete and deleteAll each run in their
 * own transaction on the calling thread. getKeywords links the database's invalidation tracker to
 * a Flowable, and each signal on that Flowable reads the keyword list again.
 */
package com.elritix.data.search.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import entity.SearchKeyword;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The search_history table, in the form Room generates for SearchHistoryDao.
 */
public final class SearchHistoryDao_Impl implements SearchHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchKeyword> __insertionAdapterOfSearchKeyword;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SearchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchKeyword = new EntityInsertionAdapter<SearchKeyword>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `search_history` (`keyword`,`id`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, SearchKeyword entity) {
        statement.bindString(1, entity.getKeyword());
        // A null id is bound as SQL NULL rather than unboxed, since unboxing a null Integer would
        // throw NullPointerException.
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        return "delete from search_history where keyword = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        return "delete from search_history";
      }
    };
  }

  @Override
  public void insert(final SearchKeyword keyword) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchKeyword.insert(keyword);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String keyword) {
    __db.assertNotSuspendingTransaction();
    // The keyword is bound to the shared statement before the transaction opens, and the statement
    // is released in the finally block whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindString(1, keyword);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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

  /**
   * Runs the query on subscription and again after each change of search_history (what
   * room-rxjava2's RxRoom.createFlowable does), on the database's query executor.
   */
  @Override
  public Flowable<List<String>> getKeywords(final int limit) {
    // The same marker object is emitted for every trigger. Its value is never read, because map
    // runs the query again on each arrival.
    final Object signal = new Object();
    // With LATEST, signals that arrive while a query is running collapse into one pending signal,
    // so a burst of writes causes at most one extra query.
    return Flowable.create(emitter -> {
      final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(new String[] {"search_history"}) {
        @Override
        public void onInvalidated(Set<String> tables) {
          emitter.onNext(signal);
        }
      };
      // The observer is registered before the first signal is emitted, so a write that lands while
      // the first query is pending still causes another read.
      __db.getInvalidationTracker().addObserver(observer);
      // Disposing the subscription removes the observer, so the tracker stops pushing signals to
      // an emitter that no longer exists.
      emitter.setCancellable(() -> __db.getInvalidationTracker().removeObserver(observer));
      emitter.onNext(signal);
    }, BackpressureStrategy.LATEST)
        .subscribeOn(Schedulers.from(__db.getQueryExecutor()))
        .observeOn(Schedulers.from(__db.getQueryExecutor()))
        .map(ignored -> {
          // The statement has one argument, and limit is bound on every run. For example, with 25
          // stored rows and a limit of 10, the query returns the 10 rows with the highest ids.
          final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select keyword from search_history order by id desc limit ?", 1);
          _statement.bindLong(1, limit);
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              _result.add(_cursor.getString(0));
            }
            return _result;
          } finally {
            // The cursor is closed and the pooled query released even if reading a row throws.
            _cursor.close();
            _statement.release();
          }
        });
  }
}
