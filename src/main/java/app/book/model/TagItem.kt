/*
 * Immutable tag entry holding a tagName and an Int bookNum.
 */
package app.book.model

data class TagItem(val tagName: String, val bookNum: Int)
