/*
 * Wraps a list of ActAll entries together with an integer nextId.
 */
package app.model

data class ActAllList(
    val list: List<ActAll>,
    val nextId: Int
)
