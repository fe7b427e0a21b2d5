/*
 * Wraps a string-keyed BookEntry map; equality is by identity, not content.
 */
package app.model

class BookMapHolder(
    val bookMap: Map<String, BookEntry>
)
