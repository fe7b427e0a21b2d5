package app.bookshelf

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.PaymentOrderEntity

/**
 * Payment orders (payment_order), keyed by sku and channel (paymentOrderDao and skuDao hand out
 * this DAO).
 */
@Dao
interface PaymentOrderDao {
    @Query("update payment_order set statusDesc = coalesce(:info, '') where skuId = :skuId")
    fun update(skuId: String, info: String?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(order: PaymentOrderEntity)

    @Query("select * from payment_order")
    fun getAll(): List<PaymentOrderEntity>

    @Query("select * from payment_order where skuId = :skuId and channel = :channel")
    fun findOrder(skuId: String, channel: String): PaymentOrderEntity?

    @Query("update payment_order set purchaseToken = :purchaseToken where skuId = :skuId and channel = :channel")
    fun updatePurchaseToken(skuId: String, purchaseToken: String, channel: String)

    /** The id of the order stored for the sku and channel, if it was created after the given time. */
    @Query("select id from payment_order where skuId = :skuId and channel = :channel and createTime > :since")
    fun queryOrderStatus(skuId: String, channel: String, since: Long): String?
}
