/*
 * Wraps one flag telling whether a checked email address exists.
 */
package app.model

data class EmailCheck(
    val exists: Boolean
)
