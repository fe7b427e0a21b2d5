/*
 * Binds one notification row: rich-text content with clickable links, the title, a formatted
 * timestamp and an unread marker. Delete and select taps are passed to the callbacks with the
 * message id. Edit mode shows a tap mask over the row and turns off swiping.
 */
package app.framework.common.ui.message

import android.text.method.LinkMovementMethod
import androidx.core.view.isVisible
import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import app.ui.binding.MessageItemBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ficcaopop.com.R
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import group.deny.app.util.RichTextParser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.model.NewMessage

@EpoxyModelClass
abstract class NotificationItem : ViewBindingEpoxyModelWithHolder<MessageItemBinding>() {
    @EpoxyAttribute
    lateinit var message: NewMessage

    @EpoxyAttribute
    lateinit var listener: RichTextParser.LinkClickListener

    @EpoxyAttribute
    @JvmField
    var deleteListener: ((messageId: Int) -> Unit)? = null

    @EpoxyAttribute
    @JvmField
    var selectListener: ((messageId: Int, isChecked: Boolean) -> Unit)? = null

    @EpoxyAttribute
    @JvmField
    var isChecked = false

    @EpoxyAttribute
    @JvmField
    var isEditMode = false

    override fun MessageItemBinding.bind() {
        val parser = RichTextParser(message.content)
        parser.listener = listener
        parser.parse()
        itemMessageDesc.movementMethod = LinkMovementMethod.getInstance()
        itemMessageDesc.text = parser.buildSpannedText(root.context, 0)

        itemMessageTitle.text = message.title
        val context = itemMessageTimeStamp.context
        // addTime is treated as seconds; for example, 1000 becomes 1,000,000 ms for Date.
        val timeMillis = message.addTime * 1000L
        val sdf = SimpleDateFormat(
            context.getString(R.string.datetime_format_seconds),
            Locale.getDefault()
        )
        itemMessageTimeStamp.text = sdf.format(Date(timeMillis))
        // The marker shows only when the status is exactly "unread".
        itemMessageHint.isVisible = message.statusCode == "unread"

        btnDelete.setOnClickListener {
            deleteListener?.invoke(message.id)
        }
        // Sends the toggled state, so tapping a checked row asks for it to be unchecked; the
        // controller then rebuilds the row with the new isChecked.
        flShadowMask.setOnClickListener { selectListener?.invoke(message.id,!isChecked) }
        itemNotificationCheckbox.isChecked=isChecked
        flShadowMask.isVisible = isEditMode
        if (isEditMode) {
            // Close this item's swipe menu if it is the one currently open
            if (swipeMenu == SwipeMenuLayout.getViewCache()) {
                // quickClose scrolls the row back and forgets it as the open one.
                swipeMenu.quickClose()
            }
            // Turning swipe off in edit mode stops rows from being swiped open while they are
            // being selected.
            swipeMenu.setSwipeEnable(false)
        } else {
            swipeMenu.setSwipeEnable(true)
        }
    }
}
