package compat

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat

/**
 * NotificationCompat.Builder as the shrunk build left it to its callers: the builder's fields
 * (mContentIntent, mPriority, mNotification.icon) are set as properties, so they are kept here as
 * properties that call the real setters.
 */
class NotificationBuilder(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId) {

    /** What the builder's constructor sets up: the time shown and the default priority. */
    fun applyDefaults() {
        setWhen(System.currentTimeMillis())
        setPriority(NotificationCompat.PRIORITY_DEFAULT)
    }

    /** The fields of the notification being built that callers set directly. */
    inner class Fields {
        var icon: Int = 0
            set(value) {
                field = value
                setSmallIcon(value)
            }
    }

    @get:JvmName("notificationFields")
    val notification = Fields()

    @set:JvmName("contentIntentValue")
    @get:JvmName("contentIntentOf")
    var contentIntent: PendingIntent? = null
        set(value) {
            field = value
            setContentIntent(value)
        }

    @set:JvmName("priorityValue")
    @get:JvmName("priorityOf")
    var priority: Int = NotificationCompat.PRIORITY_DEFAULT
        set(value) {
            field = value
            setPriority(value)
        }

    companion object {
        private const val MAX_CHARSEQUENCE_LENGTH = 5 * 1024

        /** Cuts a text to the length a notification keeps, as NotificationCompat.Builder does. */
        fun limitCharSequenceLength(cs: CharSequence?): CharSequence? {
            if (cs == null) return null
            return if (cs.length > MAX_CHARSEQUENCE_LENGTH) cs.subSequence(0, MAX_CHARSEQUENCE_LENGTH) else cs
        }
    }
}

/** NotificationCompat.BigPictureStyle with its fields set as properties, as FCMService does. */
class PictureStyle : NotificationCompat.BigPictureStyle() {

    @set:JvmName("bigContentTitleValue")
    @get:JvmName("bigContentTitleOf")
    var bigContentTitle: CharSequence? = null
        set(value) {
            field = value
            setBigContentTitle(value)
        }

    var picture: Bitmap? = null
        set(value) {
            field = value
            bigPicture(value)
        }

    @set:JvmName("bigLargeIconValue")
    @get:JvmName("bigLargeIconOf")
    var bigLargeIcon: Bitmap? = null

    /** Once set, the large icon (null hides it) replaces the notification's in the expanded view. */
    var bigLargeIconSet: Boolean = false
        set(value) {
            field = value
            if (value) bigLargeIcon(bigLargeIcon)
        }
}
