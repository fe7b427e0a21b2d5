/*
 * Pairs a tag name with its app link string.
 */
package app.model

data class TopTag(
    val appLink: String,
    val tagName: String
)
