/*
 * Starts the subscription record screen with an explicit intent built from the more dialog's
 * context, adding no extras.
 */
package app.framework.common.ui.library

import android.content.Intent
import app.framework.common.ui.library.dialog.LibraryMoreDialog
import app.framework.common.ui.subscribe.record.SubscribeRecordActivity

class MoreSubscribeRecordAction(private val dialog: LibraryMoreDialog) : () -> Unit {

    override fun invoke() {
        val context = dialog.requireContext()
        context.startActivity(Intent(context, SubscribeRecordActivity::class.java))
    }
}
