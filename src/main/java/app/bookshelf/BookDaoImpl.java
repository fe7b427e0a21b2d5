/*
 * Reads and writes the book table for BookDao. Both insert adapters share one column list and one
 * binder but differ in conflict rule: the first replaces a stored book with the same key, and the
 * second leaves that book untouched. saveBook always uses the first, and saveBooks picks one by
 * its flag. Deletes and the chapter update run through shared statements built in the constructor,
 * while reads build a fresh query per call and map rows with EntityCursors.book.
 */
package app.bookshelf;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.BookEntity;

import java.util.List;

/**
 * The book table, in the form Room generates for BookDao.
 */
public final class BookDaoImpl implements BookDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BookEntity> __insertionAdapterOfBookEntity;

  private final EntityInsertionAdapter<BookEntity> __insertionAdapterOfBookEntity_1;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBook;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLatestChapter;

  public BookDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookEntity = new EntityInsertionAdapter<BookEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `book` " + EntityCursors.BOOK_COLUMNS;
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, BookEntity entity) {
        EntityCursors.bindBook(statement, entity);
      }
    };
    this.__insertionAdapterOfBookEntity_1 = new EntityInsertionAdapter<BookEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE skips a book whose key is already stored and goes on with the rest, so stored
        // details survive a bulk save without override.
        return "INSERT OR IGNORE INTO `book` " + EntityCursors.BOOK_COLUMNS;
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, BookEntity entity) {
        EntityCursors.bindBook(statement, entity);
      }
    };
    this.__preparedStmtOfDeleteBook = DaoSupport.statement(__db, "delete from book where bookId = ?");
    this.__preparedStmtOfUpdateLatestChapter = DaoSupport.statement(__db, "update book set chapterCount = ?, lastChapterId = ?, lastChapterTitle = ?, chapterUpdateTime = ? where bookId = ?");
  }

  @Override
  public void saveBook(final BookEntity book) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookEntity.insert(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveBooks(final List<BookEntity> books, final boolean override) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // The whole list goes in one transaction: if any insert throws, endTransaction runs without
    // the success mark and none of the list is kept.
    try {
      (override ? __insertionAdapterOfBookEntity : __insertionAdapterOfBookEntity_1).insert(books);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBook(final int bookId) {
    DaoSupport.execute(__db, __preparedStmtOfDeleteBook, bookId);
  }

  @Override
  public void updateLatestChapter(final int bookId, final int total, final int chapterId, final String chapterTitle, final long time) {
    // The arguments follow the SQL placeholders, not the method's parameters: the four SET values
    // come first and bookId comes last, for the WHERE.
    DaoSupport.execute(__db, __preparedStmtOfUpdateLatestChapter, total, chapterId, chapterTitle, time, bookId);
  }

  @Override
  public BookEntity getBookById(final int bookId) {
    __db.assertNotSuspendingTransaction();
    return DaoSupport.first(__db, DaoSupport.query("select * from book where bookId = ?", bookId), EntityCursors::book, true);
  }

  @Override
  public List<BookEntity> getBooksByIds(final int[] bookIds) {
    // One placeholder per id, as Room expands a collection parameter.
    final StringBuilder _sql = new StringBuilder("select * from book where bookId in (");
    final Object[] _args = new Object[bookIds.length];
    // For bookIds [3, 7, 9] the loop builds "in (?,?,?)" bound to 3, 7 and 9; an empty array
    // leaves "in ()", which SQLite accepts and which matches no row.
    for (int i = 0; i < bookIds.length; i++) {
      _sql.append(i == 0 ? "?" : ",?");
      _args[i] = bookIds[i];
    }
    _sql.append(")");
    __db.assertNotSuspendingTransaction();
    return DaoSupport.list(__db, DaoSupport.query(_sql.toString(), _args), EntityCursors::book, true);
  }

  @Override
  public BookEntity getBook(final int bookId) {
    // Runs the same query as getBookById and likewise gives null when no book has the id.
    return getBookById(bookId);
  }
}
