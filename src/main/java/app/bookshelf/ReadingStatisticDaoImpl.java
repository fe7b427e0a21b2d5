/*
 * Stores one reading-time row per user and date in reading_statistic. Inserts and updates go
 * through Room adapters, each wrapped in its own transaction, and the two deletes reuse shared
 * prepared statements. get maps the first matching row back into a ReadTimeEntity.
 */
package app.bookshelf;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.ReadTimeEntity;

/**
 * The reading_statistic table, in the form Room generates for ReadingStatisticDao.
 */
public final class ReadingStatisticDaoImpl implements ReadingStatisticDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUser;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final EntityInsertionAdapter<ReadTimeEntity> __insertionAdapterOfReadTimeEntity;

  private final EntityDeletionOrUpdateAdapter<ReadTimeEntity> __updateAdapterOfReadTimeEntity;

  public ReadingStatisticDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteByUser = DaoSupport.statement(__db, "delete from reading_statistic where userId = ?");
    this.__preparedStmtOfDelete = DaoSupport.statement(__db, "delete from reading_statistic where userId = ? and date = ?");
    this.__insertionAdapterOfReadTimeEntity = new EntityInsertionAdapter<ReadTimeEntity>(__db) {
      @Override
      protected String createQuery() {
        // If the row conflicts with a stored one on the table's key, ABORT makes the insert throw
        // and the surrounding transaction rolls back instead of overwriting it.
        return "INSERT OR ABORT INTO `reading_statistic` (`date`,`userId`,`totalTimeSeconds`,`pendingTimeSeconds`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, ReadTimeEntity entity) {
        // getReadSeconds fills totalTimeSeconds and getPendingSeconds fills pendingTimeSeconds,
        // following the column order above.
        DaoSupport.bind(statement, entity.getDate(), entity.getUserId(), entity.getReadSeconds(), entity.getPendingSeconds());
      }
    };
    this.__updateAdapterOfReadTimeEntity = new EntityDeletionOrUpdateAdapter<ReadTimeEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `reading_statistic` SET `date` = ?,`userId` = ?,`totalTimeSeconds` = ?,`pendingTimeSeconds` = ? WHERE `date` = ? AND `userId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, ReadTimeEntity entity) {
        // date and userId are bound twice: positions 1 and 2 set them and positions 5 and 6 match
        // the WHERE, so for userId 3 and date 42 the row with that same key is rewritten with the
        // new seconds.
        DaoSupport.bind(statement, entity.getDate(), entity.getUserId(), entity.getReadSeconds(), entity.getPendingSeconds(), entity.getDate(), entity.getUserId());
      }
    };
  }

  @Override
  public void deleteByUser(final int userId) {
    DaoSupport.execute(__db, __preparedStmtOfDeleteByUser, userId);
  }

  @Override
  public ReadTimeEntity get(final int userId, final int date) {
    __db.assertNotSuspendingTransaction();
    // Columns are read by name into the constructor in the order date, userId, totalTimeSeconds,
    // pendingTimeSeconds.
    return DaoSupport.first(__db, DaoSupport.query("select * from reading_statistic where userId = ? and date = ?", userId, date),
        c -> new ReadTimeEntity(c.getInt(c.getColumnIndexOrThrow("date")), c.getInt(c.getColumnIndexOrThrow("userId")),
            c.getInt(c.getColumnIndexOrThrow("totalTimeSeconds")), c.getInt(c.getColumnIndexOrThrow("pendingTimeSeconds"))), true);
  }

  @Override
  public void insert(final ReadTimeEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReadTimeEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ReadTimeEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfReadTimeEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int userId, final int date) {
    // The arguments follow the placeholder order userId, then date, which is also the method's own
    // parameter order.
    DaoSupport.execute(__db, __preparedStmtOfDelete, userId, date);
  }
}
