package app.framework.common.ui.reader

import app.model.SubscribeInfo

/**
 * What asking for a locked chapter's unlock price gives (SubscriptionInfoHandler): the price to
 * show in SubscribeDialog, or the backend's error code and message.
 */
sealed class SubscriptionResult {
    class Success(val info: SubscribeInfo) : SubscriptionResult()

    class Failure(val code: Int, val message: String?) : SubscriptionResult()
}
