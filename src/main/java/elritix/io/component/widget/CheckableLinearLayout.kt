/*
 * A LinearLayout that implements Checkable by holding one boolean and exposing it as the android
 * state_checked drawable state, so state-list drawables follow it. setChecked, and toggle through
 * it, refresh drawable state only when the value actually changes, and onCreateDrawableState
 * reserves one extra slot to merge the checked state into.
 */
package elritix.io.component.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.LinearLayout

class CheckableLinearLayout @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet?
) : LinearLayout(context, attrs), Checkable {
    private var checked = false
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            mergeDrawableStates(drawableState, checkedStateSet)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        if (checked != this.checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun toggle() {
        isChecked = !checked
    }

    companion object {
        private val checkedStateSet = intArrayOf(
            android.R.attr.state_checked
        )
    }
}
