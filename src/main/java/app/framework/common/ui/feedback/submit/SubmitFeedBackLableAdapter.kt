/*
 * Lists the feedback category labels as text. The label at selectedPosition gets the accent colour
 * and the type background; the others are grey on white. Rows pick up a changed selectedPosition
 * only when they are rebound.
 */
package app.framework.common.ui.feedback.submit

import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ficcaopop.com.R

class SubmitFeedBackLableAdapter :
	BaseQuickAdapter<String, BaseViewHolder>(R.layout.submit_feedback_item_labels, mutableListOf()) {
	/**
	 * Zero highlights the first label by default. A value outside the list highlights none.
	 */
	var selectedPosition: Int = 0

	override fun convert(helper: BaseViewHolder, item: String) {
		val layoutParams = helper.getView<TextView>(R.id.submit_feedback_label_name).layoutParams as FrameLayout.LayoutParams
		// Positions 0 and 2 align to the start, and positions 1 and 3 align to the end.
		if (helper.bindingAdapterPosition % 2 == 0){
			layoutParams.gravity = Gravity.START
		}else{
			layoutParams.gravity = Gravity.END
		}
		helper.setText(R.id.submit_feedback_label_name, item)
			.setTextColor(
				R.id.submit_feedback_label_name,
				if (selectedPosition == helper.bindingAdapterPosition) ContextCompat.getColor(
					mContext,
					R.color.colorAccent
				) else ContextCompat.getColor(
					mContext,
					R.color.color_A3A1A6
				)
			)
			.setBackgroundRes(
				R.id.submit_feedback_label_name,
				if (selectedPosition == helper.bindingAdapterPosition) R.drawable.bg_feed_back_item_type else R.color.white
			)
	}
}
