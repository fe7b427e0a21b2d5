// Stand-in for the LINE SDK (com.linecorp.linesdk, not served by any registry): only the members the app calls.
package com.linecorp.linesdk.auth

import android.content.Context
import android.content.Intent
import com.linecorp.linesdk.LineAccessToken
import com.linecorp.linesdk.LineApiError
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.LineCredential

/**
 * Stands in for com.linecorp.linesdk.auth.LineLoginApi. The login intent names the LINE app's
 * login screen (absent here, so the activity result comes back empty: a cancel); a result intent
 * that carries EXTRA_ACCESS_TOKEN is read as the successful login the SDK would hand back.
 */
object LineLoginApi {
    const val ACTION_LOGIN = "com.linecorp.linesdk.auth.LOGIN"
    const val EXTRA_CHANNEL_ID = "channel_id"
    const val EXTRA_ACCESS_TOKEN = "access_token"
    const val EXTRA_EXPIRES_IN = "expires_in"

    @JvmStatic
    fun getLoginIntent(context: Context, config: LineAuthenticationConfig, params: LineAuthenticationParams): Intent =
        Intent(ACTION_LOGIN).setPackage("jp.naver.line.android").putExtra(EXTRA_CHANNEL_ID, config.channelId)

    @JvmStatic
    fun getLoginResultFromIntent(intent: Intent?): LineLoginResult {
        val token = intent?.getStringExtra(EXTRA_ACCESS_TOKEN)
            ?: return LineLoginResult(LineApiResponseCode.CANCEL, null, LineApiError("login cancelled"))
        val credential = LineCredential(
            LineAccessToken(token, intent.getLongExtra(EXTRA_EXPIRES_IN, 0L), System.currentTimeMillis()),
            emptyList()
        )
        return LineLoginResult(LineApiResponseCode.SUCCESS, credential, LineApiError(null))
    }
}
