/*
 * Fires the app-wide comment-deleted event; the Boolean result is ignored.
 */
package app.framework.common.ui.bookdetail

import events.AppEvents

object DeleteResultHandler : Function1<Boolean, Unit> {

    override fun invoke(it: Boolean) {
        AppEvents.onCommentDeleted()
    }
}
