/*
 * Serves PaymentOrderDao on payment_order. insert goes through an INSERT OR REPLACE adapter inside
 * a transaction. The two updates use shared prepared statements. Reads map rows with a private
 * converter, which turns NULL strings into "" through EntityCursors.stringOf. queryOrderStatus
 * reads only the id column through its own lambda.
 */
package app.bookshelf;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.PaymentOrderEntity;

import java.util.List;

/**
 * The payment_order table, in the form Room generates for PaymentOrderDao.
 */
public final class PaymentOrderDaoImpl implements PaymentOrderDao {
  private final RoomDatabase __db;

  /**
   * OR REPLACE lets a second insert with the same key overwrite the stored order.
   */
  private final EntityInsertionAdapter<PaymentOrderEntity> __insertionAdapterOfPaymentOrderEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePurchaseToken;

  public PaymentOrderDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaymentOrderEntity = new EntityInsertionAdapter<PaymentOrderEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `payment_order` (`skuId`,`id`,`coin`,`premium`,`price`,`createTime`,`status`,`statusDesc`,`expiryTime`,`channel`,`orderType`,`purchaseToken`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, PaymentOrderEntity entity) {
        // The 12 values are given in the exact order of the 12 column names in createQuery,
        // starting with skuId. Reordering either list shifts every column after the change.
        DaoSupport.bind(statement, entity.getSkuId(), entity.getId(), entity.getCoin(), entity.getPremium(), entity.getPrice(), entity.getCreateTime(),
            entity.getStatus(), entity.getStatusDesc(), entity.getExpiryTime(), entity.getChannel(), entity.getOrderType(), entity.getPurchaseToken());
      }
    };
    // coalesce turns a null info into '', so statusDesc never becomes NULL here. There is no
    // channel condition, so every order with that skuId is updated.
    this.__preparedStmtOfUpdate = DaoSupport.statement(__db, "update payment_order set statusDesc = coalesce(?, '') where skuId = ?");
    this.__preparedStmtOfUpdatePurchaseToken = DaoSupport.statement(__db, "update payment_order set purchaseToken = ? where skuId = ? and channel = ?");
  }

  /**
   * price is read as a double. Every String column passes through stringOf, so a NULL
   * purchaseToken or statusDesc reads as "".
   */
  private static PaymentOrderEntity __entityCursorConverter_appEntityPaymentOrderEntity(Cursor c) {
    return new PaymentOrderEntity(EntityCursors.stringOf(c, c.getColumnIndexOrThrow("skuId")), EntityCursors.stringOf(c, c.getColumnIndexOrThrow("id")),
        c.getInt(c.getColumnIndexOrThrow("coin")), c.getInt(c.getColumnIndexOrThrow("premium")), c.getDouble(c.getColumnIndexOrThrow("price")),
        c.getLong(c.getColumnIndexOrThrow("createTime")), c.getInt(c.getColumnIndexOrThrow("status")),
        EntityCursors.stringOf(c, c.getColumnIndexOrThrow("statusDesc")), c.getLong(c.getColumnIndexOrThrow("expiryTime")),
        EntityCursors.stringOf(c, c.getColumnIndexOrThrow("channel")), c.getInt(c.getColumnIndexOrThrow("orderType")),
        EntityCursors.stringOf(c, c.getColumnIndexOrThrow("purchaseToken")));
  }

  @Override
  public void update(final String skuId, final String info) {
    // info is bound before skuId because the SET placeholder precedes the WHERE one.
    DaoSupport.execute(__db, __preparedStmtOfUpdate, info, skuId);
  }

  @Override
  public void insert(final PaymentOrderEntity order) {
    __db.assertNotSuspendingTransaction();
    // The insert runs inside its own transaction and is committed only if it completes without
    // throwing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPaymentOrderEntity.insert(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PaymentOrderEntity> getAll() {
    __db.assertNotSuspendingTransaction();
    return DaoSupport.list(__db, DaoSupport.query("select * from payment_order"),
        PaymentOrderDaoImpl::__entityCursorConverter_appEntityPaymentOrderEntity, true);
  }

  @Override
  public PaymentOrderEntity findOrder(final String skuId, final String channel) {
    __db.assertNotSuspendingTransaction();
    return DaoSupport.first(__db, DaoSupport.query("select * from payment_order where skuId = ? and channel = ?", skuId, channel),
        PaymentOrderDaoImpl::__entityCursorConverter_appEntityPaymentOrderEntity, true);
  }

  @Override
  public void updatePurchaseToken(final String skuId, final String purchaseToken, final String channel) {
    // purchaseToken comes first, then skuId and channel, in placeholder order, unlike the method's
    // parameter order.
    DaoSupport.execute(__db, __preparedStmtOfUpdatePurchaseToken, purchaseToken, skuId, channel);
  }

  @Override
  public String queryOrderStatus(final String skuId, final String channel, final long since) {
    __db.assertNotSuspendingTransaction();
    // The comparison is strict: an order whose createTime equals since does not match. The lambda
    // reads column 0, the only one selected, and keeps a NULL id as null rather than "" as
    // stringOf would give.
    return DaoSupport.first(__db, DaoSupport.query("select id from payment_order where skuId = ? and channel = ? and createTime > ?", skuId, channel, since),
        c -> c.isNull(0) ? null : c.getString(0), true);
  }
}
