/*
 * Zero-argument function object, bound to a ChapterEndAdDrawable, whose invoke is typed to return
 * a Drawable.
 */
package app.framework.common.ui.reader

import android.graphics.drawable.Drawable

class ChapterEndAdDrawableDecorationImage(private val owner: ChapterEndAdDrawable) : () -> Drawable {
    override operator fun invoke(): Drawable {
        throw NullPointerException()
    }
}
