/*
 * A Glide target that receives the cover bitmap at the requested width and height and hands it to
 * the reader page view.
 */
package app.framework.common.ui.reader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class CoverBitmapTarget(private val fragment: ReaderFragment, width: Int, height: Int) : CustomTarget<Bitmap>(width, height) {
    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
        fragment.mBinding.readerPageView.setCoverBitmap(bitmap)
    }

    /**
     * Nothing is reset on the page view when Glide clears the load.
     */
    override fun onLoadCleared(errorDrawable: Drawable?) {

    }
}
