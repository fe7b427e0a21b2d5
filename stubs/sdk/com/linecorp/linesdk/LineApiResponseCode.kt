// Stand-in for the LINE SDK (com.linecorp.linesdk, not served by any registry): only the members the app calls.
package com.linecorp.linesdk

/** Stands in for com.linecorp.linesdk.LineApiResponseCode. */
enum class LineApiResponseCode {
    SUCCESS, CANCEL, AUTHENTICATION_AGENT_ERROR, SERVER_ERROR, NETWORK_ERROR, INTERNAL_ERROR
}
