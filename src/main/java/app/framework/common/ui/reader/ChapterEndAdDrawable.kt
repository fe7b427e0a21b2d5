package app.framework.common.ui.reader

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * The ad slot at the end of a chapter (a page's footer drawable): draws the loaded ad's image in
 * its bounds, and nothing while no ad has loaded. ChapterEndAdDrawableDecorationImage stands for
 * the image it is given.
 */
class ChapterEndAdDrawable : Drawable() {
    /** The ad's image; null until an ad has loaded. */
    var image: Drawable? = null

    override fun draw(canvas: Canvas) {
        val image = image ?: return
        image.bounds = bounds
        image.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        image?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        image?.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
