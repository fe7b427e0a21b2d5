package group.deny.google

import android.app.Notification
import androidx.core.os.bundleOf
import app.framework.common.ui.main.MainActivity
import com.google.firebase.messaging.RemoteMessage
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Push notifications: a new push token reaches the backend for the logged-in user as soon as the
 * messaging SDK hands it over; push messages, handed to FCMService as the messaging SDK does, show
 * notifications whose taps open the app's main screen, each with its own message's link.
 */
class FCMServiceTest : AppTest() {

    @Test
    fun theTokenIsSentAndEachNotificationOpensItsOwnLink() {
        AppTestHost.startWith("push@reader.example", "PushRegisterWorker")
        val service = Robolectric.buildService(FCMService::class.java).create().get()
        service.onNewToken("token-1")
        assertTrue(AppTestHost.idleUntil { AppTestHost.backend.pushId("push@reader.example") == "token-1" })

        val links = listOf("ficcaopop://navigator/novel/detail/101", "ficcaopop://navigator/novel/detail/102")
        for (link in links) {
            val sent = System.currentTimeMillis()
            service.onMessageReceived(RemoteMessage(bundleOf("gcm.n.e" to "1", "gcm.n.title" to "New chapter", "gcm.n.body" to "Chapter 3 is out.",
                "gcm.n.click_action" to "open.page.HOME", "deeplink" to link)))
            // A notification of a later millisecond is another notification (its id is the time).
            AppTestHost.idleUntil { System.currentTimeMillis() > sent }
        }

        val posted = shadowOf(service.notificationManager).allNotifications
        assertEquals("New chapter", posted.first().extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        val taps = posted.map { shadowOf(it.contentIntent).savedIntent }
        assertEquals(links.toSet(), taps.map { it.getStringExtra("deeplink") }.toSet())
        assertEquals(MainActivity::class.java.name, service.packageManager.resolveActivity(taps.first(), 0)!!.activityInfo.name)
    }

    @Test
    fun aPushWithAnAnimatedPictureIsShown() {
        val service = Robolectric.buildService(FCMService::class.java).create().get()
        // The picture is a GIF, which loads as an animated drawable rather than a bitmap.
        val gif = "data:image/gif;base64,R0lGODlhAQABAIAAAAAAAP///yH5BAEAAAAALAAAAAABAAEAAAIBRAA7"
        service.onMessageReceived(RemoteMessage(bundleOf("gcm.n.e" to "1", "gcm.n.title" to "New chapter",
            "gcm.n.body" to "Chapter 4 is out.", "gcm.n.image" to gif)))
        assertTrue(AppTestHost.idleUntil { shadowOf(service.notificationManager).allNotifications.isNotEmpty() })
    }
}
