/*
 * Runs on another thread to download a JSON object and store the value under kid into the shared
 * result. Whatever happens, it then signals condition while holding lock, so a thread waiting on
 * that condition wakes once this attempt ends.
 */
package app.security

import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

internal class OpenIdKeyFetcher(
    val openIdKeyUrl: URL,
    val result: Ref.ObjectRef<String>,
    val kid: String,
    val lock: ReentrantLock,
    val condition: Condition
) : Runnable {
    override fun run() {
        val urlConnection = openIdKeyUrl.openConnection() as java.net.HttpURLConnection
        try {
            val response = urlConnection.inputStream.bufferedReader().readText()
            urlConnection.inputStream.close()
            // optString does not throw when kid is missing, so result is assigned even then.
            result.element =
                JSONObject(
                    response
                ).optString(kid)
        } catch (e: Exception) {
            e.message
        } finally {
            urlConnection.disconnect()
            // Signalling in finally wakes the waiter even when the download or parse fails and
            // result is left unchanged.
            lock.withLock { condition.signal() }
        }
    }
}
