/*
 * A LinearLayout that adds the top system window inset to its own top padding only on the first
 * insets dispatch.
 */
package group.deny.app.reader

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.LinearLayout

class InsetsHeaderLayout(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {
    private var paddingApplied = false

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Later dispatches, even with changed insets, leave the padding alone, so it never grows
        // twice.
        if (!paddingApplied) {
            paddingApplied = !paddingApplied
            setPadding(
                paddingLeft,
                paddingTop + insets.systemWindowInsetTop,
                paddingRight,
                paddingBottom
            )
        }
        return super.onApplyWindowInsets(insets)
    }
}
