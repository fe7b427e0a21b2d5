package group.deny.google

import android.app.Notification
import androidx.core.os.bundleOf
import app.framework.common.ui.main.MainActivity
import com.google.firebase.messaging.RemoteMessage
import host.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Push notifications (J67): a push message, handed to FCMService as the messaging SDK does, shows a
 * notification whose tap opens the app's main screen with the message's link.
 */
class FCMServiceTest : AppTest() {

    @Test
    fun aPushMessageShowsANotificationThatOpensItsLink() {
        val service = Robolectric.buildService(FCMService::class.java).create().get()
        val link = "ficcaopop://navigator/novel/detail/101"
        service.onMessageReceived(RemoteMessage(bundleOf("gcm.n.e" to "1", "gcm.n.title" to "New chapter", "gcm.n.body" to "Chapter 3 is out.",
            "gcm.n.click_action" to "open.page.HOME", "deeplink" to link)))

        val posted = shadowOf(service.notificationManager).allNotifications.single()
        assertEquals("New chapter", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(link, tap.getStringExtra("deeplink"))
        assertEquals(MainActivity::class.java.name, service.packageManager.resolveActivity(tap, 0)!!.activityInfo.name)
    }
}
