/*
 * Serves LibraryDao on the library table. The constructor prepares one SharedSQLiteStatement per
 * write query, plus an INSERT OR REPLACE adapter that binds through EntityCursors.bindChapter.
 * Reads map rows with EntityCursors.chapter and EntityCursors.shelfBook. insert runs an
 * insert-or-ignore and then an update in one transaction, so following a book works whether or not
 * the user already has a row.
 */
package app.bookshelf;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.BookChapter;
import app.entity.BookShelfBook;

import io.reactivex.Flowable;

import java.util.List;

/**
 * The library table, in the form Room generates for LibraryDao.
 */
public final class LibraryDaoImpl implements LibraryDao {
  private final RoomDatabase __db;

  /**
   * Because of OR REPLACE, saving a row whose key already exists overwrites the whole row with the
   * entity's values.
   */
  private final EntityInsertionAdapter<BookChapter> __insertionAdapterOfBookChapter;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUser;

  private final SharedSQLiteStatement __preparedStmtOfCleanUp;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProgress;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFirstChapter;

  private final SharedSQLiteStatement __preparedStmtOfInsertFollow;

  private final SharedSQLiteStatement __preparedStmtOfFollow;

  public LibraryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookChapter = new EntityInsertionAdapter<BookChapter>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `library` " + EntityCursors.CHAPTER_COLUMNS;
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, BookChapter entity) {
        EntityCursors.bindChapter(statement, entity);
      }
    };
    this.__preparedStmtOfDeleteByUser = DaoSupport.statement(__db, "delete from library where uid = ?");
    this.__preparedStmtOfDelete = DaoSupport.statement(__db, "delete from library where uid = ? and bookId = ?");
    this.__preparedStmtOfCleanUp = DaoSupport.statement(__db, "delete from book where bookId not in (select bookId from library)");
    this.__preparedStmtOfUpdateProgress = DaoSupport.statement(__db, "update library set chapterId = ?, chapterPosition = ?, readTime = ? where uid = ? and bookId = ?");
    this.__preparedStmtOfUpdateTime = DaoSupport.statement(__db, "update library set favTime = ? where uid = ? and bookId = ?");
    this.__preparedStmtOfUpdateFirstChapter = DaoSupport.statement(__db, "update library set firstChapterId = ? where bookId = ?");
    // Only bookId and uid are parameters. A new row starts with favorite 1, favTime set to the
    // current Unix time in seconds from strftime('%s','now'), and zeros or '' everywhere else. OR
    // IGNORE leaves an existing row untouched, which is why the follow update runs next.
    this.__preparedStmtOfInsertFollow = DaoSupport.statement(__db, "insert or ignore into library (bookId, chapterId, chapterPosition, indexPosition, chapterTitle, readTime, favorite, autoSubscribe, favTime, isGive, uid, badgeText, badgeColor, firstChapterId) values (?, 0, 0, 0, '', 0, 1, 0, strftime('%s', 'now'), 0, ?, '', '', 0)");
    // Sets favorite on a row that the ignored insert left as it was.
    this.__preparedStmtOfFollow = DaoSupport.statement(__db, "update library set favorite = 1 where bookId = ? and uid = ?");
  }

  @Override
  public BookChapter getBookChapter(final int userId, final int bookId) {
    __db.assertNotSuspendingTransaction();
    // Maps the row through EntityCursors.chapter, so NULL strings come back as "".
    return DaoSupport.first(__db, DaoSupport.query("select * from library where uid = ? and bookId = ?", userId, bookId), EntityCursors::chapter, true);
  }

  @Override
  public void save(final BookChapter bookChapter) {
    __db.assertNotSuspendingTransaction();
    // The insert runs inside its own transaction and is committed only if it completes without
    // throwing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookChapter.insert(bookChapter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final int bookId, final int userId) {
    // Both statements run in one transaction, so both apply or neither does. With an existing row
    // whose favorite is 0, the insert is ignored and the update sets favorite to 1. With no row,
    // the insert creates one that already has favorite 1.
    __db.beginTransaction();
    try {
      // Both statements bind bookId first and userId second, matching their placeholder order.
      DaoSupport.execute(__db, __preparedStmtOfInsertFollow, bookId, userId);
      DaoSupport.execute(__db, __preparedStmtOfFollow, bookId, userId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByUser(final int userId) {
    DaoSupport.execute(__db, __preparedStmtOfDeleteByUser, userId);
  }

  @Override
  public void delete(final int userId, final int bookId) {
    DaoSupport.execute(__db, __preparedStmtOfDelete, userId, bookId);
  }

  @Override
  public void cleanUp() {
    // This deletes from book, not from library. Books become orphans only after their library rows
    // are removed, for example by deleteByUser or delete, so those calls come first.
    DaoSupport.execute(__db, __preparedStmtOfCleanUp);
  }

  @Override
  public void updateProgress(final int userId, final int bookId, final int chapterId, final int chapterPosition, final long readTime) {
    // Bound in placeholder order.
    DaoSupport.execute(__db, __preparedStmtOfUpdateProgress, chapterId, chapterPosition, readTime, userId, bookId);
  }

  @Override
  public void updateTime(final int userId, final int bookId, final long time) {
    // time comes first because the SET placeholder precedes the WHERE ones.
    DaoSupport.execute(__db, __preparedStmtOfUpdateTime, time, userId, bookId);
  }

  @Override
  public void updateFirstChapter(final int firstChapterId, final int bookId) {
    // There is no uid condition, so every user's row for the book is updated.
    DaoSupport.execute(__db, __preparedStmtOfUpdateFirstChapter, firstChapterId, bookId);
  }

  @Override
  public Flowable<List<BookShelfBook>> getAll(final int userId) {
    // The Flowable is given library and book, the two tables whose rows shelfBook reads from
    // extend_book.
    return RxQuery.createFlowable(__db, new String[] {"library", "book"},
        () -> DaoSupport.list(__db, DaoSupport.query("select * from extend_book where uid = ? order by readTime desc", userId), EntityCursors::shelfBook, true));
  }
}
