/*
 * Wraps a string-keyed map of ActQuick values, empty by default.
 */
package app.model

data class ActQuickMap(
    val collection: Map<String, ActQuick> = mutableMapOf()
)
