/*
 * Binds one PremiumDetail into a premium book row for a multi-type list adapter that picks this
 * provider by its view type. convert first fills in the title, the creation and deadline dates and
 * the coin amount. It then chooses a status label from remain and status. Finally it derives one
 * active flag from the same two fields, and that flag drives the colors, the gem icon, the action
 * button and the row background. The button's click is registered on the holder so the owning
 * adapter's child-click listener handles it, and the class keeps no state of its own.
 */
package app.premium.adapter

import android.graphics.Color
import androidx.core.content.ContextCompat
import app.model.PremiumDetail
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.ficcaopop.com.R
import android.text.format.DateFormat

class PremiumBookProvider : BaseItemProvider<PremiumDetail, BaseViewHolder>() {

    /**
     * Registered under view type 2, which must differ from the voucher provider's 1 so the adapter
     * routes each item to exactly one layout.
     */
    override fun viewType() = 2

    override fun layout() = R.layout.item_premium_book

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

        // remain is checked before status, so remain 0 with status 1 shows the used label, while
        // remain 3 with status 2 shows the invalid label.
        if (status.remain > 0) {
            if (status.status == 1) {
                helper.setText(R.id.item_premium_type, mContext.getString(R.string.premium_valid))
                    .setBackgroundRes(R.id.item_premium_type, R.drawable.img_premium_underway)
            } else {
                helper.setText(
                    R.id.item_premium_type,
                    mContext.getString(R.string.premium_invalid)
                )
                    .setBackgroundRes(R.id.item_premium_type, R.drawable.img_premium_expired)
            }
        } else {
            helper.setText(R.id.item_premium_type, mContext.getString(R.string.premium_used))
                .setBackgroundRes(R.id.item_premium_type, R.drawable.img_premium_expired)
        }

        // True exactly when the valid label was chosen above: remain 3 with status 1 gives true,
        // and any other combination gets the muted styling.
        val flag = status.remain > 0 && status.status == 1
        // The description text is white in both states, but the button is shown only when flag is
        // true, and the chain ends by setting the row background through itemView.
        helper
            .setTextColor(
                R.id.item_premium_title,
                if (flag) Color.parseColor("#22162E") else Color.parseColor("#C9C9CC")
            )
            .setTextColor(
                R.id.item_premium_num,
                if (flag) Color.parseColor("#22162E") else Color.parseColor("#C9C9CC")
            )
            .setTextColor(
                R.id.item_premium_create_time,
                if (flag) Color.parseColor("#A3A1A6") else Color.parseColor("#C9C9CC")
            )
            .setTextColor(
                R.id.item_premium_period,
                if (flag) Color.parseColor("#A3A1A6") else Color.parseColor("#C9C9CC")
            )
            .setTextColor(
                R.id.tv_dedicated_premium_desc,
                ContextCompat.getColor(mContext, R.color.white)
            )
            .setImageResource(
                R.id.item_premium_unit,
                if (flag) R.drawable.ic_mine_gems else R.drawable.ic_mine_gems_invalid
            )
            .setText(R.id.tv_dedicated_premium_desc, status.desc)
            .setText(R.id.btn_dedicated_premium, status.buttonText)
            .setVisible(R.id.btn_dedicated_premium, flag)
            .addOnClickListener(R.id.btn_dedicated_premium)
            .itemView.setBackgroundResource(
            if (flag) R.drawable.bg_premium_valid else R.drawable.bg_premium_invalid
        )
    }
}
