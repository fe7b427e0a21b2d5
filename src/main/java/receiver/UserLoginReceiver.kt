package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Receives the local "user logged in" broadcast that the login screens send once a log-in has
 * gone through (MainActivity registers it for ACTION_USER_LOGIN).
 */
class UserLoginReceiver(private val onLogin: ((Context) -> Unit)? = null) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ACTION_USER_LOGIN) {
            onLogin?.invoke(context)
        }
    }

    companion object {
        const val ACTION_USER_LOGIN = "elritix.intent.action.USER_LOGIN"

        /** Tells the running screens that a user has just logged in. */
        @JvmStatic
        fun send(context: Context) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(ACTION_USER_LOGIN))
        }
    }
}
