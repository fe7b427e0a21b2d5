package app.ui.callbacks

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Whether the app's notifications are on (SettingsFragment hides its "turn on notifications" row
 * when they are). Written from its one caller: the original class was lost.
 */
class NoticeShownChecker(private val context: Context) {
    val isNoticeShown: Boolean
        get() = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
