/*
 * Binds each activity-center entry to a list row. It formats the expiry time, picks the expired or
 * ongoing text and badge by status, and loads the image with Glide. When the status is 2, the
 * image is first passed through GrayscaleTransformation. That transform turns every
 * non-transparent pixel into opaque gray and gives Glide a fixed cache key, so grayed images are
 * cached apart from plain ones.
 */
package app.framework.common.ui.activitycenter

import com.bumptech.glide.Glide

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ficcaopop.com.R
import app.model.ActAll
import java.security.MessageDigest
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ActivityAdapter: BaseQuickAdapter<ActAll, BaseViewHolder>(
        R.layout.item_activity
) {

    override fun convert(helper: BaseViewHolder, item: ActAll) {
        helper.itemView.apply {
            // expiryTime is counted in seconds and Calendar needs milliseconds, so a value of 60
            // becomes 60000.
            val expiredTime = item.expiryTime.toLong() * 1000L
            val sdf: DateFormat = SimpleDateFormat(context!!.getString(R.string.date_format), Locale.getDefault())
            val instance = Calendar.getInstance()
            instance.timeInMillis = expiredTime
            val time = sdf.format(instance.time)
            // Status 2 selects the expired text and any other status the ongoing text; the
            // formatted time fills the string's placeholder.
            helper.setText(R.id.item_actcenter_time, context!!.getString(if (item.eventStatus == 2) R.string.actcenter_expired_time else R.string.actcenter_ongoing_time, time))
                .setText(R.id.item_actcenter_title, item.eventName)
                .setGone(R.id.item_actcenter_expired, item.eventStatus == 2)
                .setGone(R.id.item_actcenter_ongoing, item.eventStatus == 1)

            // Both branches load the same image with the same placeholder and cross-fade; only
            // expired entries add the grayscale transform.
            if (item.eventStatus == 2) {
                Glide.with(this)
                    .load(item.image)
                    .placeholder(R.drawable.placeholder_gray)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .transform(GrayscaleTransformation())
                    .into(helper.getView<ImageView>(R.id.item_actcenter_image))
            } else {
                Glide.with(this)
                    .load(item.image)
                    .placeholder(R.drawable.placeholder_gray)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(helper.getView<ImageView>(R.id.item_actcenter_image))
            }
        }
    }

    class GrayscaleTransformation : BitmapTransformation() {
        /**
         * Reads every pixel of the source and writes a new ARGB_8888 bitmap with the source's own
         * width and height.
         */
        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
            val width = toTransform.width
            val height = toTransform.height
            val originPixels = IntArray(width * height)
            toTransform.getPixels(originPixels, 0, width, 0, 0, width, height)
            for (i in 0 until height) {
                for (j in 0 until width) {
                    // Row-major index of row i, column j; for width 10, i = 2 and j = 3 give 23.
                    val gray = width * i + j
                    if (originPixels[gray] == 0) { // fully transparent pixels stay as they are
                        continue
                    }
                    val pixel = originPixels[gray]
                    // The lowest byte goes to r, the second to g and the third to b; the top
                    // (alpha) byte is dropped.
                    val (r, g, b) = arrayOf(pixel and 0x000000FF, pixel and 0x0000FF00 shr 8, pixel and 0x00FF0000 shr 16)
                    // The weights add up to 1.0, so the result stays within 0 to 255; all three at
                    // 255 give 255.
                    val grey = (r * 0.11 + (g * 0.45 + b * 0.44)).toInt() // == (0 - 255)
                    // Alpha is forced to 0xFF, so a partly transparent pixel comes out opaque; the
                    // gray value is copied into all three colour bytes.
                    val grayPixel: Int = 0xFF shl 24 or (grey shl 16) or (grey shl 8) or grey
                    originPixels[gray] = grayPixel
                }
            }
            val grayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            grayBitmap.setPixels(originPixels, 0, width, 0, 0, width, height)
            return grayBitmap
        }

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            // Glide mixes this fixed string into the cache key, so cached grayscale results are
            // not mixed up with untransformed ones.
            messageDigest.update("app.framework.common.ui.activitycenter.ActivityAdapter.GrayscaleTransformation".toByteArray(Charsets.UTF_8))
        }
    }
}
