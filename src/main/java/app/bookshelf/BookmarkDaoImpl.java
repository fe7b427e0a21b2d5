/*
 * Runs the bookmark queries of BookmarkDao on a Room database. insert writes a whole entity, and
 * add writes a position-only bookmark through a shared statement. One converter turns each row
 * into a BookmarkEntity for every read. rxBookmarks hands RxQuery the table name and a callable
 * that runs the query afresh on each call.
 */
package app.bookshelf;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.BookmarkEntity;

import io.reactivex.Flowable;

import java.util.List;

/**
 * The bookmark table, in the form Room generates for BookmarkDao.
 */
public final class BookmarkDaoImpl implements BookmarkDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BookmarkEntity> __insertionAdapterOfBookmarkEntity;

  private final SharedSQLiteStatement __preparedStmtOfAdd;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public BookmarkDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookmarkEntity = new EntityInsertionAdapter<BookmarkEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL, so an entity whose id is still 0 never stores 0
        // as its key; any other id is written as given and, under OR REPLACE, overwrites the row
        // it clashes with.
        return "INSERT OR REPLACE INTO `bookmark` (`bookId`,`chapterId`,`chapterPosition`,`indexPosition`,`chapterTitle`,`markDesc`,`createTime`,`userId`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, BookmarkEntity entity) {
        // The id is bound last, to match its place at the end of the column list.
        DaoSupport.bind(statement, entity.getBookId(), entity.getChapterId(), entity.getChapterPosition(), entity.getIndexPosition(),
            entity.getChapterTitle(), entity.getMarkDesc(), entity.getCreateTime(), entity.getUserId(), entity.getId());
      }
    };
    // createTime is strftime('%s', 'now') times 1000, the current Unix time in whole seconds
    // scaled to milliseconds: 5 seconds becomes 5000, so the last three digits are always 0.
    this.__preparedStmtOfAdd = DaoSupport.statement(__db, "insert or replace into bookmark (bookId, chapterId, chapterPosition, indexPosition, chapterTitle, markDesc, createTime, userId) values (?, ?, ?, 0, '', '', strftime('%s', 'now') * 1000, ?)");
    this.__preparedStmtOfDelete = DaoSupport.statement(__db, "delete from bookmark where id = ?");
  }

  private static BookmarkEntity __entityCursorConverter_appEntityBookmarkEntity(Cursor c) {
    // chapterTitle and markDesc are read through EntityCursors.stringOf; every other column is
    // read as a plain number and must exist, or getColumnIndexOrThrow throws.
    return new BookmarkEntity(c.getInt(c.getColumnIndexOrThrow("bookId")), c.getInt(c.getColumnIndexOrThrow("chapterId")),
        c.getInt(c.getColumnIndexOrThrow("chapterPosition")), c.getInt(c.getColumnIndexOrThrow("indexPosition")),
        EntityCursors.stringOf(c, c.getColumnIndexOrThrow("chapterTitle")), EntityCursors.stringOf(c, c.getColumnIndexOrThrow("markDesc")),
        c.getLong(c.getColumnIndexOrThrow("createTime")), c.getInt(c.getColumnIndexOrThrow("userId")), c.getInt(c.getColumnIndexOrThrow("id")));
  }

  @Override
  public void insert(final BookmarkEntity bookmark) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookmarkEntity.insert(bookmark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void add(final int bookId, final int chapterId, final int chapterPosition, final int userId) {
    DaoSupport.execute(__db, __preparedStmtOfAdd, bookId, chapterId, chapterPosition, userId);
  }

  @Override
  public void delete(final int bookmarkId) {
    DaoSupport.execute(__db, __preparedStmtOfDelete, bookmarkId);
  }

  @Override
  public List<BookmarkEntity> getBookmarks(final int bookId, final int chapterId, final int chapterPosition) {
    __db.assertNotSuspendingTransaction();
    return DaoSupport.list(__db, DaoSupport.query("select * from bookmark where bookId = ? and chapterId = ? and chapterPosition = ?", bookId, chapterId, chapterPosition),
        BookmarkDaoImpl::__entityCursorConverter_appEntityBookmarkEntity, true);
  }

  @Override
  public Flowable<List<BookmarkEntity>> rxBookmarks(final int userId, final int bookId) {
    // The query is built inside the callable because DaoSupport.list releases it after each run; a
    // single query built outside would already be released after the first result.
    return RxQuery.createFlowable(__db, new String[] {"bookmark"},
        () -> DaoSupport.list(__db, DaoSupport.query("select * from bookmark where userId = ? and bookId = ? order by createTime desc", userId, bookId),
            BookmarkDaoImpl::__entityCursorConverter_appEntityBookmarkEntity, true));
  }
}
