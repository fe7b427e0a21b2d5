/*
 * Binds each PurchaseDetail in the payment log to one item_payment_log row: coin and premium
 * amounts, the product name, a price marked with its currency, and the order time.
 */
package app.framework.common.ui.payment.log

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ficcaopop.com.R
import app.model.PurchaseDetail
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PaymentOrderAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_payment_log, ArrayList()) {
    override fun convert(baseViewHolder: BaseViewHolder, dataMayNull: Any) {
        // Items are held as Any, so every item added must be a PurchaseDetail or this cast throws
        // ClassCastException.
        val data = dataMayNull as PurchaseDetail
        val ctx = baseViewHolder.itemView.context

        val isCoinVisible = data.orderCoin != 0
        val isVouchersVisible = data.orderPremium != 0
        // setGone shows a view when the flag is true and makes it GONE otherwise, so a zero coin
        // or premium amount hides that part of the row. USD and CNY get a symbol prefix, so a fee
        // of 4.99 becomes US$4.99. Any other code is written before the fee with a space, as in
        // EUR 4.99.
        baseViewHolder
            .setGone(R.id.item_payment_coin, isCoinVisible)
            .setGone(R.id.payment_vouchers, isVouchersVisible)
            .setText(R.id.product_name, data.productName)
            .setText(R.id.item_payment_coin, data.orderCoin.toString())
            .setText(R.id.item_payment_vouchers, data.orderPremium.toString())
            .setText(R.id.item_payment_cny, when(data.currencyCode) {
                "USD"->{String.format(Locale.getDefault(), "US\$%s", data.orderFee)}
                "CNY"->{String.format(Locale.getDefault(), "CN¥%s", data.orderFee)}
                else -> {String.format(Locale.getDefault(), "%s %s",data.currencyCode, data.orderFee)}
            })
            .setText(
                // orderModify is in seconds
                R.id.item_payment_time, data.orderModify.run {
                    // Multiplying by 1000L, in Long arithmetic, gives the milliseconds Date
                    // expects, so 90 becomes 90000. The pattern comes from a string resource and
                    // is applied in the default locale.
                    SimpleDateFormat(
                        mContext.getString(R.string.datetime_format_seconds),
                        Locale.getDefault()
                    ).format(
                        Date(this * 1000L)
                    )
                }
            )

    }
}
