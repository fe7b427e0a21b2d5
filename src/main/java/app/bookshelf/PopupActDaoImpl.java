/*
 * Backs the pop-up act DAO with SQL over the PopupActEntity table. Writes go through one INSERT OR
 * REPLACE adapter bound from the entity's getters, each call inside its own transaction, and the
 * delete reuses a shared prepared statement. Reads turn each cursor row into a PopupActEntity
 * through one static converter and reach the caller as a Flowable that RxQuery re-runs whenever
 * the table changes.
 */
package app.bookshelf;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.PopupActEntity;

import io.reactivex.Flowable;

import java.util.List;

/**
 * The PopupActEntity table, in the form Room generates for PopupActDao.
 */
public final class PopupActDaoImpl implements PopupActDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PopupActEntity> __insertionAdapterOfPopupActEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PopupActDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Reused by insert and insertAll; the REPLACE conflict clause means a row whose key is already
    // stored is overwritten instead of making the insert fail.
    this.__insertionAdapterOfPopupActEntity = new EntityInsertionAdapter<PopupActEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `PopupActEntity` (`id`,`popPosition`,`title`,`desc`,`image`,`url`,`startTime`,`endTime`,`icon`,`cancelRectF`,`confirmRectF`,`displayTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, PopupActEntity entity) {
        // The twelve getters follow the column list of the statement above one for one, so a
        // column added or moved has to be changed in both places together.
        DaoSupport.bind(statement, entity.getId(), entity.getPopPosition(), entity.getTitle(), entity.getDesc(), entity.getImage(), entity.getUrl(),
            entity.getStartTime(), entity.getEndTime(), entity.getIcon(), entity.getCancelRectF(), entity.getConfirmRectF(), entity.getDisplayTime());
      }
    };
    this.__preparedStmtOfDeleteAll = DaoSupport.statement(__db, "delete from PopupActEntity");
  }

  /**
   * Each column is looked up by name, so the column order of select * does not matter, but a
   * column missing from the cursor makes getColumnIndexOrThrow throw.
   */
  private static PopupActEntity __entityCursorConverter_appEntityPopupActEntity(Cursor c) {
    return new PopupActEntity(c.getLong(c.getColumnIndexOrThrow("id")), c.getInt(c.getColumnIndexOrThrow("popPosition")),
        EntityCursors.stringOf(c, c.getColumnIndexOrThrow("title")), EntityCursors.stringOf(c, c.getColumnIndexOrThrow("desc")),
        EntityCursors.stringOf(c, c.getColumnIndexOrThrow("image")), EntityCursors.stringOf(c, c.getColumnIndexOrThrow("url")),
        c.getLong(c.getColumnIndexOrThrow("startTime")), c.getLong(c.getColumnIndexOrThrow("endTime")),
        EntityCursors.stringOf(c, c.getColumnIndexOrThrow("icon")), EntityCursors.stringOf(c, c.getColumnIndexOrThrow("cancelRectF")),
        EntityCursors.stringOf(c, c.getColumnIndexOrThrow("confirmRectF")), c.getLong(c.getColumnIndexOrThrow("displayTime")));
  }

  @Override
  public Flowable<List<PopupActEntity>> queryPopupActs(final int position) {
    // Watches the whole PopupActEntity table, so a write for any position re-runs this query; the
    // results arrive on the database's query executor.
    return RxQuery.createFlowable(__db, new String[] {"PopupActEntity"},
        () -> DaoSupport.list(__db, DaoSupport.query("select * from PopupActEntity where popPosition = ?", position),
            PopupActDaoImpl::__entityCursorConverter_appEntityPopupActEntity, true));
  }

  @Override
  public void insert(final PopupActEntity act) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPopupActEntity.insert(act);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<PopupActEntity> acts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written within one transaction, so if any row throws, endTransaction
      // rolls back the rows already written.
      __insertionAdapterOfPopupActEntity.insert(acts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    DaoSupport.execute(__db, __preparedStmtOfDeleteAll);
  }
}
