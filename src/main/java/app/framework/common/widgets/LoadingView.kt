/*
 * Shows a spinner as the view's own background, tinted with the app's accent colour. It starts at
 * construction and is then started or stopped as visibility changes.
 */
package app.framework.common.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.ficcaopop.com.R
import spinner.SpinnerDrawable

class LoadingView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    lateinit var loadingDrawable: SpinnerDrawable

    init {
        val colorStateList: ColorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorAccent))
        loadingDrawable = SpinnerDrawable(colorStateList)
        // Because the spinner is the background, the view draws it without any work in onDraw.
        background = loadingDrawable
        loadingDrawable.start()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // The visibility passed in belongs to changedView, which may be this view or an ancestor.
        // The isRunning checks stop start and stop from being repeated.
        if (visibility == VISIBLE) {
            if (!loadingDrawable.isRunning()) {
                loadingDrawable.start()
            }
        } else {
            if (loadingDrawable.isRunning()) {
                loadingDrawable.stop()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

}
