/*
 * Reads and writes shelf_op rows keyed by user and book. Two insertion adapters fill the same four
 * columns from different entity types, ChapterRecord through its op and BookRecordEntity through
 * its flag, and each insert runs in its own transaction. get turns the op column back into a
 * boolean, while the flag update and both deletes reuse shared prepared statements.
 */
package app.bookshelf;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.BookRecordEntity;
import app.entity.ChapterRecord;

/**
 * The shelf_op table, in the form Room generates for ShelfOpDao.
 */
public final class ShelfOpDaoImpl implements ShelfOpDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChapterRecord> __insertionAdapterOfChapterRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUser;

  private final EntityInsertionAdapter<BookRecordEntity> __insertionAdapterOfBookRecordEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFlag;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ShelfOpDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChapterRecord = new EntityInsertionAdapter<ChapterRecord>(__db) {
      @Override
      protected String createQuery() {
        // ABORT means that inserting a ChapterRecord whose id is already stored throws, and the
        // transaction in insert rolls back.
        return "INSERT OR ABORT INTO `shelf_op` (`id`,`bookId`,`uid`,`op`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, ChapterRecord entity) {
        DaoSupport.bind(statement, entity.getId(), entity.getBookId(), entity.getUserId(), entity.getOp());
      }
    };
    this.__preparedStmtOfDeleteByUser = DaoSupport.statement(__db, "delete from shelf_op where uid = ?");
    this.__insertionAdapterOfBookRecordEntity = new EntityInsertionAdapter<BookRecordEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `shelf_op` (`id`,`bookId`,`uid`,`op`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, BookRecordEntity entity) {
        // The flag goes into the op column, the same column that ChapterRecord's getOp fills.
        DaoSupport.bind(statement, entity.getId(), entity.getBookId(), entity.getUserId(), entity.getFlag());
      }
    };
    this.__preparedStmtOfUpdateFlag = DaoSupport.statement(__db, "update shelf_op set op = ? where uid = ? and bookId = ?");
    this.__preparedStmtOfDelete = DaoSupport.statement(__db, "delete from shelf_op where uid = ? and bookId = ?");
  }

  @Override
  public void insert(final ChapterRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChapterRecord.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByUser(final int userId) {
    // Clears all of the user's pending operations, across every book.
    DaoSupport.execute(__db, __preparedStmtOfDeleteByUser, userId);
  }

  @Override
  public BookRecordEntity get(final int userId, final int bookId) {
    __db.assertNotSuspendingTransaction();
    // With no ORDER BY, limit 1 returns whichever matching row SQLite yields first; op reads as
    // true for any non-zero value, so op 2 also gives true.
    return DaoSupport.first(__db, DaoSupport.query("select * from shelf_op where uid = ? and bookId = ? limit 1", userId, bookId),
        c -> new BookRecordEntity(c.getInt(c.getColumnIndexOrThrow("bookId")), c.getInt(c.getColumnIndexOrThrow("op")) != 0,
            c.getInt(c.getColumnIndexOrThrow("uid")), c.getLong(c.getColumnIndexOrThrow("id"))), true);
  }

  @Override
  public void updateFlag(final int userId, final int bookId, final boolean flag) {
    // Bound as flag, userId, bookId to follow the placeholders op, uid, bookId rather than the
    // method's parameter order; updateFlag(3, 9, true) sets op on every row of user 3 and book 9.
    DaoSupport.execute(__db, __preparedStmtOfUpdateFlag, flag, userId, bookId);
  }

  @Override
  public void insert(final BookRecordEntity record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookRecordEntity.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int userId, final int bookId) {
    // Removes every shelf_op row for that user and book, not just the one that get returns.
    DaoSupport.execute(__db, __preparedStmtOfDelete, userId, bookId);
  }
}
