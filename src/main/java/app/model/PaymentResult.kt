/*
 * Bundles a payment code, message, DialogRecommend data, purchase token and sku id.
 */
package app.model

import com.elritix.domain.model.DialogRecommend

data class PaymentResult(
        val code: Int,
        val message: String,
        val data: DialogRecommend,
        val purchaseToken: String,
        val skuId: String
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it; copies
     * start empty.
     */
    var note: String = ""
}
