/*
 * Holds one app version's codes, update text, download URL and flags, compared by value.
 */
package app.model

data class AppVersionNew(
    val content: String,
    val downloadUrl: String,
    val forcedUpdate: Int,
    val siteName: String,
    val title: String,
    val updateVersion: Int,
    val version: String,
    val versionCode: Int,
    val abTest: Boolean
)
