/*
 * Immutable pair of a deepLink string and an isOpen flag.
 */
package app.model

data class ReaderWelfare(
        val deepLink: String,
        val isOpen: Boolean
)
