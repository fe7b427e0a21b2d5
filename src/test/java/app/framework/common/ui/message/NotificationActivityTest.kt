package app.framework.common.ui.message

import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.dialog.NormalDialog
import com.ficcaopop.com.R
import host.AppTest
import host.AppTestHost
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Message centre: the notification link opens the inbox, where edit mode deletes the ticked
 * messages, and whose System entry opens the system list with the welcome message the backend gave
 * the new account.
 */
class NotificationActivityTest : AppTest() {

    @Test
    fun severalMessagesAreDeletedAndTheSystemListShowsTheWelcomeMessage() {
        AppTestHost.logIn("messages@reader.example")
        // Two inbox messages, made by the app's own requests: today's check-in and a collected coupon.
        val api = RepositoryProvider.store.remoteProvider.api
        api.getDialogRecommend(0, 0).blockingGet()
        api.getLastPagePremiumPrize(1, 1).blockingGet()
        val inbox = AppTestHost.open<NotificationActivity>("ficcaopop://navigator/notification")
        assertTrue(AppTestHost.idleUntil { inbox.findViewById<View>(R.id.tv_system_unread)?.isShown == true && "Checked in" in AppTestHost.texts(inbox) })

        // Edit mode shows each row's check box; the two ticked are deleted once the dialog confirms.
        val toolbar = inbox.findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.menu.performIdentifierAction(R.id.notification_edit, 0)
        val rows = inbox.findViewById<RecyclerView>(R.id.message_list)!!
        val boxes = { rows.children.mapNotNull { it.findViewById<CheckBox>(R.id.item_notification_checkbox) }.filter { it.isShown }.toList() }
        assertTrue(AppTestHost.idleUntil { boxes().size == 2 })
        boxes().forEach { AppTestHost.tap(it) }
        assertTrue(AppTestHost.idleUntil { boxes().all { it.isChecked } })
        toolbar.menu.performIdentifierAction(R.id.notification_delete, 0)
        assertTrue(AppTestHost.idleUntil { AppTestHost.dialogOf<NormalDialog>(inbox) != null })
        AppTestHost.tap(AppTestHost.dialogOf<NormalDialog>(inbox)!!, "Delete")
        assertTrue(AppTestHost.idleUntil {
            AppTestHost.dialogOf<NormalDialog>(inbox) == null && AppTestHost.texts(inbox).none { it == "Checked in" || it == "Coupon collected" }
        })

        inbox.findViewById<View>(R.id.cl_system)!!.performClick()
        val system = AppTestHost.next<NotificationActivity>(inbox)

        assertTrue(AppTestHost.idleUntil { "Welcome" in AppTestHost.texts(system) })
    }
}
