/*
 * Pairs a purchase product with its billing sku, which may be null.
 */
package app.framework.common.ui.payment

import billing.SkuItem
import com.elritix.domain.model.PurchaseProduct

data class SkuWrapper(
        val product: PurchaseProduct,
        val sku: SkuItem?
)
