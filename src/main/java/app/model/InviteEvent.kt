/*
 * Response envelope of code and msg whose InviteEventData payload may be null.
 */
package app.model

data class InviteEvent(
        val code: Int,
        val msg: String,
        val data: InviteEventData?
)
