/*
 * Shows Firebase push messages as system notifications and stores new push tokens.
 * onMessageReceived acts only on messages that carry a notification part. When such a message has
 * an image URL, Glide loads the image in the background and each of its callbacks calls
 * showNotification; otherwise showNotification runs at once without an image. showNotification
 * makes sure the channel exists, builds a launch intent from the message, wraps it in a
 * PendingIntent, and posts the notification, reporting the intent and the post to the push
 * tracking helper.
 */
package group.deny.google

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import app.framework.common.GlobalPrefs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ficcaopop.com.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import compat.NotificationBuilder
import compat.PictureStyle
import push.PushTokenHooks

class FCMService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        var notification = message.notification
        // A data-only message, whose notification is null, posts nothing.
        notification?.let { remoteNotification ->
            val task = remoteNotification.imageUrl?.let {
                // submit() starts the load without a view target. The returned future is only
                // checked for null, and the listener shows the notification when loading ends,
                // whether it succeeds or fails.
                Glide.with(applicationContext).asDrawable().load(it)
                    .addListener(object : RequestListener<Drawable> {
                        override fun onResourceReady(o: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            // Only a bitmap makes the picture: another image (e.g. an animated
                            // one) is left out, and the notification shown without it.
                            if (o !is BitmapDrawable) {
                                showNotification(remoteNotification, null, message)
                                // Returning false lets Glide go on and deliver the result to its
                                // target as usual.
                                return false
                            }
                            // if request success
                            showNotification(remoteNotification, o as Drawable, message)
                            return false
                        }

                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            // if request failed
                            showNotification(remoteNotification, null, message)
                            return false
                        }
                    })
                    .submit()
            }
            // task is null only when the message has no image URL, since let returns the future
            // otherwise.
            if (task == null) {
                showNotification(remoteNotification, null, message)
            }
        }
    }

    fun showNotification(
        remoteNotification: RemoteMessage.Notification,
        drawable: Drawable?,
        remoteMessage: RemoteMessage
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create notification channel
            val channelId = applicationContext.getString(R.string.notification_channel_id)
            val channelName = applicationContext.getString(R.string.notification_channel_name)
            // The channel is made only if absent, so a later change to its name string does not
            // reach an existing channel.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                val channel =
                    NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
                channel.description = channelName
                notificationManager.createNotificationChannel(channel)
            }
        }
        val channelId = applicationContext.getString(R.string.notification_channel_id)
        val builder = NotificationBuilder(applicationContext, channelId)
        builder.applyDefaults()
        builder.notification.icon = R.mipmap.ic_launcher

        // data used to start up the app
        val activityIntent = Intent()
        // The message's fields are copied into the launch intent as extras for the app to read
        // when it starts.
        activityIntent.putExtras(remoteMessage.toIntent())
        val action = remoteNotification.clickAction
        // A click action is kept only if some activity resolves it with the default category;
        // otherwise the intent falls back to a launcher main action. With no click action, the
        // intent has no action, only the app package and the default category.
        if (action != null) {
            val activities = application.packageManager
                .queryIntentActivities(
                    Intent(action).addCategory(Intent.CATEGORY_DEFAULT),
                    PackageManager.GET_RESOLVED_FILTER
                )
            if (activities.size > 0) {
                activityIntent.action = action
            } else {
                activityIntent.action = Intent.ACTION_MAIN
                activityIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            }
        }
        // setPackage keeps the intent inside this app.
        activityIntent.setPackage(applicationContext.packageName)
        activityIntent.addCategory(Intent.CATEGORY_DEFAULT)
        // From Android S a mutability flag is required. Before S, FLAG_CANCEL_CURRENT replaces any
        // earlier intent of the same request code; each notification has its own (its time).
        val requestCode = System.currentTimeMillis().toInt()
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else PendingIntent.FLAG_CANCEL_CURRENT
        // The tracking helper gets the same request code, intent and flags both before and after
        // getActivity.
        PushAutoTrackHelper.hookIntentGetActivity(applicationContext, requestCode, activityIntent, flags)
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            requestCode,
            activityIntent,
            flags
        )
        PushAutoTrackHelper.hookPendingIntentGetActivity(
            pendingIntent,
            applicationContext,
            requestCode,
            activityIntent,
            flags
        )
        builder.contentIntent = pendingIntent
        builder.setContentTitle(remoteNotification.title)
        builder.setContentText(remoteNotification.body)
        builder.setAutoCancel(true)
        // This priority matters on devices before Android O; from O on, the channel's importance
        // is used.
        builder.priority = Notification.PRIORITY_HIGH
        if (drawable != null) {
            // The cast expects the loaded image to be a BitmapDrawable; any other drawable type
            // throws here.
            // onResourceReady hands any other type on as null.
            val bitmapDrawable = drawable as BitmapDrawable
            builder.setLargeIcon(bitmapDrawable.bitmap)
            val style = PictureStyle()
            style.bigContentTitle = NotificationBuilder.limitCharSequenceLength(remoteNotification.title)
            style.picture = bitmapDrawable.bitmap
            style.bigLargeIcon = null
            style.bigLargeIconSet = true
            builder.setStyle(style)
        }

        // actually show the notification
        val manager = notificationManager
        // toInt() keeps the low 32 bits of the millisecond time, so posts in nearby milliseconds
        // get different ids. Two posts in the same millisecond share an id, and the second
        // replaces the first.
        val notificationId = System.currentTimeMillis().toInt()
        val builtNotification = builder.build()
        manager.notify(notificationId, builtNotification)
        PushAutoTrackHelper.onNotify(manager, notificationId, builtNotification)
    }

    /**
     * The token is put in the global prefs with apply(), which updates the in-memory values at
     * once and writes to disk in the background, before PushTokenHooks is told.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // save fcm_token
        GlobalPrefs.global.edit().putString("fcm_token", token).apply()
        PushTokenHooks.onTokenSaved()
    }

    /**
     * Resolved on first use, when the service already has its context.
     */
    private val notificationManagerLazy = lazy {
        applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    val notificationManager: NotificationManager
        get() = notificationManagerLazy.value

    companion object {

        const val NO_ID = 0
    }
}
