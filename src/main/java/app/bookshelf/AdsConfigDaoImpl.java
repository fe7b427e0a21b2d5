/*
 * Stores and reads the history_op read records for AdsConfigDao on a Room database. The
 * constructor builds the insert adapter and both delete statements once, and every call reuses
 * them. DaoSupport acquires, binds and releases the shared statements and wraps each change in a
 * transaction. Reads build a new query per call, and DaoSupport.list releases it once the rows are
 * copied.
 */
package app.bookshelf;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.ReadRecord;

import java.util.List;

/**
 * The read records of history_op, in the form Room generates for AdsConfigDao.
 */
public final class AdsConfigDaoImpl implements AdsConfigDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReadRecord> __insertionAdapterOfReadRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUser;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public AdsConfigDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReadRecord = new EntityInsertionAdapter<ReadRecord>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a clash with a table constraint throw, so insert never marks the
        // transaction successful and nothing is written.
        return "INSERT OR ABORT INTO `history_op` (`id`,`uid`,`bookId`,`chapterId`,`readTime`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, ReadRecord entity) {
        // The values are bound in the column order of the INSERT, id first, so changing either
        // order means changing both.
        DaoSupport.bind(statement, entity.getId(), entity.getUserId(), entity.getBookId(), entity.getChapterId(), entity.getReadTime());
      }
    };
    this.__preparedStmtOfDeleteByUser = DaoSupport.statement(__db, "delete from history_op where uid = ?");
    this.__preparedStmtOfDelete = DaoSupport.statement(__db, "delete from history_op where bookId = ? and chapterId = ? and readTime = ?");
  }

  @Override
  public void insert(final ReadRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReadRecord.insert(record);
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
  public List<ReadRecord> getAll(final int userId) {
    __db.assertNotSuspendingTransaction();
    // The id column may be NULL and is read as a nullable Long; the other columns are read as
    // plain ints, and getColumnIndexOrThrow throws if any column is missing.
    return DaoSupport.list(__db, DaoSupport.query("select * from history_op where uid = ? order by id desc", userId),
        c -> new ReadRecord(c.isNull(c.getColumnIndexOrThrow("id")) ? null : c.getLong(c.getColumnIndexOrThrow("id")),
            c.getInt(c.getColumnIndexOrThrow("uid")), c.getInt(c.getColumnIndexOrThrow("bookId")),
            c.getInt(c.getColumnIndexOrThrow("chapterId")), c.getInt(c.getColumnIndexOrThrow("readTime"))), true);
  }

  @Override
  public void delete(final int bookId, final int chapterId, final int readTime) {
    // Removes every row whose book, chapter and read time all match, whatever its uid, since the
    // statement has no user condition.
    DaoSupport.execute(__db, __preparedStmtOfDelete, bookId, chapterId, readTime);
  }
}
