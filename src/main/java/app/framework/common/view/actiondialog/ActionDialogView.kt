/*
 * Common contract for the action pop-ups: bind a detail, store two click listeners and a page
 * name, then show or dismiss.
 */
package app.framework.common.view.actiondialog

import android.view.View
import app.useraction.UserActionPopActionDetail

interface ActionDialogView {
    fun bindData(item: UserActionPopActionDetail)

    fun setActionClickListener(listener: View.OnClickListener)

    fun setDismissClickListener(listener: View.OnClickListener)

    fun setPage(page: String)
    fun show()

    fun dismiss()
}
