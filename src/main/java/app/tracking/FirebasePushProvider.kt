package app.tracking

import android.content.Context
import app.framework.common.ui.feedback.submit.SubmitFeedBackCallbacks
import app.framework.common.ui.home.epoxy_models.CallbackDelegate
import com.facebook.appevents.k_2
import com.google.android.play.core.assetpacks.v0_2
import com.google.firebase.messaging.FirebaseMessaging
import group.deny.platform_api.PushProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import tasks.Task
import tasks.TaskCompletionSource

class FirebasePushProvider : PushProvider.Client {
    override fun subscribeTopics(context: Context, topics: List<String>) {
        // Each topic gets its own onSuccessTask chain; an empty list does nothing.
        topics.forEach { FirebaseMessaging.getInstance().k.onSuccessTask(CallbackDelegate(it)) }
    }

    /**
     * The two default topics go through different callback classes.
     */
    override fun subscribeDefaultTopics(context: Context) {
        FirebaseMessaging.getInstance().k.onSuccessTask(SubmitFeedBackCallbacks("all"))
        FirebaseMessaging.getInstance().k.onSuccessTask(CallbackDelegate("debug"))
    }

    /**
     * Suspends until the token task completes; a failure returns an empty string rather than
     * throwing.
     */
    override suspend fun getToken(): String {
        return suspendCoroutine { conti: Continuation<String> ->
            val messaging = FirebaseMessaging.getInstance()
            val iid = messaging.b
            // Without an instance-id service the token is fetched on the messaging executor.
            val task: Task<String> =
                if (iid != null) {
                    iid.getTokenTask()
                } else {
                    val source = TaskCompletionSource<String>()
                    messaging.h.execute(k_2(messaging, source, 1))
                    source.task
                }
            // Both branches end here, so the caller resumes the same way whichever source produced
            // the token.
            task.addOnCompleteListener(TaskResultListener<String>(conti))
        }
    }

    override fun subscribeToTopic(
        context: Context,
        vararg topics: String,
    ) {
        v0_2.U(listOf(1, 2, 3))
        topics.forEach { FirebaseMessaging.getInstance().k.onSuccessTask(SubmitFeedBackCallbacks(it)) }
    }
}
