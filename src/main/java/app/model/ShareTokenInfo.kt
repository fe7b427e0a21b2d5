/*
 * Wraps a single url String; generated equality and copy use only that field.
 */
package app.model

data class ShareTokenInfo(
    val url: String
)
