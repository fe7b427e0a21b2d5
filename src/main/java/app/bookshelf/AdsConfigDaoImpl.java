package app.bookshelf;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.ReadRecord;

/**
 * The read records of history_op, in the form Room generates for AdsConfigDao.
 */
public final class AdsConfigDaoImpl implements AdsConfigDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReadRecord> __insertionAdapterOfReadRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUser;

  public AdsConfigDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReadRecord = new EntityInsertionAdapter<ReadRecord>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `history_op` (`id`,`uid`,`bookId`,`chapterId`,`readTime`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, ReadRecord entity) {
        DaoSupport.bind(statement, entity.getId(), entity.getUserId(), entity.getBookId(), entity.getChapterId(), entity.getReadTime());
      }
    };
    this.__preparedStmtOfDeleteByUser = DaoSupport.statement(__db, "delete from history_op where uid = ?");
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
}
