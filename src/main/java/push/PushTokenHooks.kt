package push

import core.AppCore

/** What follows a new push token being saved (FCMService.onNewToken): it is sent to the backend. */
object PushTokenHooks {
    fun onTokenSaved() = AppCore.onPushTokenChanged()
}
