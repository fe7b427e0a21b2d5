// Stand-in for the LINE SDK (com.linecorp.linesdk, not served by any registry): only the members the app calls.
package com.linecorp.linesdk.auth

import android.content.Context

/** Stands in for com.linecorp.linesdk.auth.LineAuthenticationConfig: the channel to log in to. */
class LineAuthenticationConfig private constructor(val channelId: String) {
    class Builder(private val channelId: String, context: Context) {
        fun build(): LineAuthenticationConfig = LineAuthenticationConfig(channelId)
    }
}
