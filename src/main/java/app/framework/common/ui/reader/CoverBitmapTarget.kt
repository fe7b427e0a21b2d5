package app.framework.common.ui.reader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

class CoverBitmapTarget(private val fragment: ReaderFragment, width: Int, height: Int) : w2.c_2<Any?>(width, height) {
    public override fun h(bitmap: Any?, transition: x2.f_2<in Any?>?) {
        // The loaded resource must be a Bitmap; anything else throws ClassCastException here.
        fragment.mBinding.readerPageView.setCoverBitmap(bitmap as Bitmap)
    }

    /**
     * A failed load leaves the current cover untouched.
     */
    override fun g(errorDrawable: Drawable?) {

    }
}
