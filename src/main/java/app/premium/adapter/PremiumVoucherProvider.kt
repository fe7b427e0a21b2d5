/*
 * Binds one PremiumDetail into a voucher row, registered under view type 1 alongside the book
 * provider's type 2. It fills in the same title, date and coin texts as the book row. It then
 * picks the label from remain and status and styles the texts and icon with one active flag.
 * Unlike the book row, it binds no description, action button or row background.
 */
package app.premium.adapter

import android.graphics.Color
import app.model.PremiumDetail
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.ficcaopop.com.R
import android.text.format.DateFormat

class PremiumVoucherProvider : BaseItemProvider<PremiumDetail, BaseViewHolder>() {

    override fun viewType() = 1

    override fun layout() = R.layout.item_premium_vouchers

    override fun convert(helper: BaseViewHolder, data: PremiumDetail, position: Int) {
        val status = data
        // Timestamps are in seconds; the formatter expects milliseconds
        helper
            .setText(R.id.item_premium_title, status.type)
            .setText(
                R.id.item_premium_period,
                String.format(
                    mContext.getString(R.string.premium_list_deadline_hint),
                    DateFormat.getDateFormat(mContext).format(status.endTime * 1000L)
                )
            )
            .setText(
                R.id.item_premium_create_time,
                String.format(
                    mContext.getString(R.string.premium_list_giving_time_hint),
                    DateFormat.getDateFormat(mContext).format(status.createTime * 1000L)
                )
            )
            .setText(R.id.item_premium_num, String.format("+%s", status.coin))

        // Computed before the label choice, but it matches the valid branch exactly: remain above
        // 0 and status equal to 1.
        val flag = status.remain > 0 && status.status == 1

        // A non-positive remain always yields the used label whatever status holds, and a positive
        // remain splits on status 1 versus any other value.
        when {
            status.remain > 0 -> {
                if (status.status == 1) {
                    helper.setText(R.id.item_premium_type, mContext.getString(R.string.premium_valid))
                            .setBackgroundRes(R.id.item_premium_type, R.drawable.img_premium_underway)
                } else {
                    helper.setText(R.id.item_premium_type, mContext.getString(R.string.premium_invalid))
                            .setBackgroundRes(R.id.item_premium_type, R.drawable.img_premium_expired)
                }
            }
            else -> helper.setText(R.id.item_premium_type, mContext.getString(R.string.premium_used))
                    .setBackgroundRes(R.id.item_premium_type, R.drawable.img_premium_expired)
        }

        // Title and amount share one pair of colors and the two date lines share another, and both
        // fall back to the same muted color when flag is false.
        helper.setTextColor(R.id.item_premium_title, if (flag) Color.parseColor("#22162E")
                                                     else Color.parseColor("#C9C9CC"))
        helper.setTextColor(R.id.item_premium_num, if (flag) Color.parseColor("#22162E")
                                                   else Color.parseColor("#C9C9CC"))
        helper.setTextColor(R.id.item_premium_create_time, if (flag) Color.parseColor("#A3A1A6")
                                                           else Color.parseColor("#C9C9CC"))
        helper.setTextColor(R.id.item_premium_period, if (flag) Color.parseColor("#A3A1A6")
                                                      else Color.parseColor("#C9C9CC"))
        // The voucher icon switches to its invalid variant for invalid and used items alike.
        helper.setImageResource(R.id.item_premium_unit, if (flag) R.drawable.ic_mine_header_vouchers
                                                        else R.drawable.ic_mine_header_vouchers_invalid)
    }
}
