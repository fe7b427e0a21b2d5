/*
 * Wraps a list of BatchSubscribeItem entries with a total that is stored separately and is not
 * tied to the list size.
 */
package app.model

data class BatchSubscribeCount(val data: List<BatchSubscribeItem>, val total: Int)
