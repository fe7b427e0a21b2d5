/*
 * Holds three strings; as a plain class it compares by reference, not by value.
 */
package app.model

class PageMessage(
    val desc: String,
    val msg: String,
    val page: String,
)
