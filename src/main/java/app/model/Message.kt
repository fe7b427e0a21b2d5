/*
 * Pairs an Int code with a description and an optional message field.
 */
package app.model

data class Message(
    val code: Int,
    val desc: String,
    val message: String = ""
)
