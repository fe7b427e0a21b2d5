/*
 * Order calls: getOrderStatus returns a plain String straight away with no Rx wrapper, while both
 * creation calls deliver one PaymentResult through a Single.
 */
package repository

import app.model.PaymentResult
import io.reactivex.Single

interface PurchaseRepository {
    fun getOrderStatus(orderId: String, account: String): String
    fun createOrder(parentId: String, productId: String, couponId: String, goodsName: String?, productType: String?): Single<PaymentResult>
    fun createOrderWithCoupon(parentId: String, productId: String, title: String, goodsName: String?, productType: String?, subject: String?): Single<PaymentResult>
}
