package group.deny.platform_api

import android.content.Context
import app.tracking.FirebasePushProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The push services of this build by name ("Google" = Firebase Cloud Messaging) and the token
 * registration MatrixApplication starts.
 */
object PushProvider {
    interface Client {
        /** Called once at start, before any token is asked for. */
        fun init(context: Context) {}

        fun subscribeDefaultTopics(context: Context)

        fun subscribeToTopic(context: Context, vararg topics: String)

        fun unsubscribeTopics(context: Context, topics: List<String>)

        /** The current token, or "" when the service can't give one. */
        suspend fun getToken(): String
    }

    val providers: Map<String, Client> = mapOf("Google" to FirebasePushProvider())

    /**
     * Asks every provider for its token and hands each non-empty one to onToken with the
     * provider's name. A provider that fails (e.g. its service is not set up) is skipped.
     */
    fun register(context: Context, onToken: (provider: String, token: String) -> Unit) {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        for ((name, client) in providers) {
            scope.launch {
                val token = try {
                    client.getToken()
                } catch (e: Exception) {
                    ""
                }
                if (token.isNotEmpty()) {
                    onToken(name, token)
                }
            }
        }
    }
}
