package elritix.io.component.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout

/**
 * A LinearLayout whose radio buttons, at any depth, check one at a time (the reader settings'
 * line spacing, page animation and theme rows). Checking one unchecks the others and tells the
 * listener the checked button's id.
 */
class RadioGroupLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface OnCheckedChangeListener {
        fun onCheckCleared()

        fun onCheckedChanged(groupLayout: RadioGroupLayout, checkedId: Int)
    }

    private var listener: OnCheckedChangeListener? = null

    var checkedId: Int = View.NO_ID
        private set

    private var updating = false

    private val childListener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
        if (!updating && isChecked) setChecked(button.id)
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    /** Checks the button with [id] and unchecks the rest; View.NO_ID clears the check. */
    fun setChecked(id: Int) {
        val changed = id != checkedId
        checkedId = id
        updating = true
        buttons(this).forEach { it.isChecked = it.id == id }
        updating = false
        if (!changed) return
        if (id == View.NO_ID) listener?.onCheckCleared() else listener?.onCheckedChanged(this, id)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        buttons(this).forEach { it.setOnCheckedChangeListener(childListener) }
    }

    private fun buttons(group: ViewGroup): List<CompoundButton> =
        (0 until group.childCount).flatMap { i ->
            when (val child = group.getChildAt(i)) {
                is CompoundButton -> listOf(child)
                is ViewGroup -> buttons(child)
                else -> emptyList()
            }
        }
}
