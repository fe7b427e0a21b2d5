/*
 * Pairs ActOperation entries with a total that is never checked against list size.
 */
package app.model

data class ActOperationList(
        val list: List<ActOperation>,
        val total: Int
)
