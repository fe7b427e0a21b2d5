/*
 * Extracts the deeplink value from a response map, or an empty string when missing.
 */
package com.elritix.data.network

internal object DeeplinkMapper : (Map<String, String>) -> String {
    override fun invoke(it: Map<String, String>): String {
        return it["deeplink"] ?: ""
    }
}
