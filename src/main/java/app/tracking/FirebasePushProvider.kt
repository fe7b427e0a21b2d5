package app.tracking

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import group.deny.platform_api.PushProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import com.google.android.gms.tasks.Task

class FirebasePushProvider : PushProvider.Client {
    override fun unsubscribeTopics(context: Context, topics: List<String>) {
        // Each topic gets its own unsubscribe task ("U" topic request); an empty list does nothing.
        topics.forEach { FirebaseMessaging.getInstance().unsubscribeFromTopic(it) }
    }

    /**
     * "all" is subscribed and "debug" unsubscribed.
     */
    override fun subscribeDefaultTopics(context: Context) {
        FirebaseMessaging.getInstance().subscribeToTopic("all")
        FirebaseMessaging.getInstance().unsubscribeFromTopic("debug")
    }

    /**
     * Suspends until the token task completes; a failure returns an empty string rather than
     * throwing.
     */
    override suspend fun getToken(): String {
        return suspendCoroutine { conti: Continuation<String> ->
            val messaging = FirebaseMessaging.getInstance()
            // The messaging SDK fetches the token on its own executor.
            val task: Task<String> = messaging.token
            task.addOnCompleteListener(TaskResultListener<String>(conti))
        }
    }

    override fun subscribeToTopic(
        context: Context,
        vararg topics: String,
    ) {
        topics.forEach { FirebaseMessaging.getInstance().subscribeToTopic(it) }
    }
}
