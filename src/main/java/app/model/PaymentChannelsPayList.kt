/*
 * Groups payment channels and purchase products with a review flag and a prize count, all
 * non-null.
 */
package app.model

import com.elritix.domain.model.PurchaseProduct

data class PaymentChannelsPayList(
    val channels: List<PaymentChannel>,
    val products: List<PurchaseProduct>,
    val isReview: Boolean,
    val userPrizeNumber: Int
)
