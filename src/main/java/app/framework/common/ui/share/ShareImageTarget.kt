package app.framework.common.ui.share

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import w2.c_2
import x2.f_2

class ShareImageTarget(private val fragment: ShareDialogFragment) : c_2<Bitmap>(
    Int.MIN_VALUE, Int.MIN_VALUE) {
    override fun c(drawable: Drawable?) {
        fragment.loadingDialog.dismiss()
    }

    override fun g(drawable: Drawable?) {
    }

    /**
     * The spinner and the sheet are both dismissed before the share dialog opens. The share dialog
     * is still created from this fragment.
     */
    override fun h(bitmap: Bitmap, transition: f_2<in Bitmap>?) {
        fragment.loadingDialog.dismiss()
        fragment.dismiss()

        val sharePhoto = SharePhoto.Builder()
            .setBitmap(bitmap)
            .build()
        val content = SharePhotoContent.Builder().addPhoto(sharePhoto).build()
        val dialog = ShareDialog(fragment)
        dialog.show(content, ShareDialog.Mode.AUTOMATIC)
    }
}
