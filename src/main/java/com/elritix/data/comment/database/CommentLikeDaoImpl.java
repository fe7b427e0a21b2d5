/*
 * Carries out CommentLikeDao's writes on a RoomDatabase. The constructor prepares an insertion
 * adapter and a reusable delete statement once, and each method then runs its statement in its own
 * transaction on the calling thread, after asserting that no suspending transaction is open.
 */
package com.elritix.data.comment.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.comment.CommentLikeEntity;

/**
 * The comment_like table, in the form Room generates for CommentLikeDao.
 */
public final class CommentLikeDaoImpl implements CommentLikeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CommentLikeEntity> __insertionAdapterOfCommentLikeEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public CommentLikeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommentLikeEntity = new EntityInsertionAdapter<CommentLikeEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `comment_like` (`id`,`like`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, CommentLikeEntity entity) {
        statement.bindLong(1, entity.getId());
        // SQLite has no boolean type, so the like flag is stored as 1 for true and 0 for false,
        // and readers of the column must decode it the same way.
        statement.bindLong(2, entity.getLike() ? 1 : 0);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        return "delete from comment_like where id = ?";
      }
    };
  }

  @Override
  public void upsert(final CommentLikeEntity entity) {
    __db.assertNotSuspendingTransaction();
    // The insert commits only if setTransactionSuccessful is reached; if it throws, endTransaction
    // in the finally block rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCommentLikeEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is compiled once and then reused. It is released after endTransaction,
    // in the finally block, so the next call gets it back instead of compiling a new one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }
}
