/*
 * Receives the full-size Bitmap that Glide loads for the FB button, since Int.MIN_VALUE is Glide's
 * original-size marker. On failure it only hides the loading dialog. On success it hides the
 * loader and the share sheet, then opens Facebook's ShareDialog with that single photo, choosing
 * the mode automatically.
 */
package app.framework.common.ui.share

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ShareImageTarget(private val fragment: ShareDialogFragment) : CustomTarget<Bitmap>(
    Int.MIN_VALUE, Int.MIN_VALUE) {
    override fun onLoadFailed(drawable: Drawable?) {
        fragment.loadingDialog.dismiss()
    }

    /**
     * Nothing to release, because the bitmap is held by no view here.
     */
    override fun onLoadCleared(drawable: Drawable?) {
    }

    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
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
