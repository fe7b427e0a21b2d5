/*
 * Wraps a list of account strings in a single immutable value.
 */
package app.model

data class BindMessage(val accounts: List<String>)
