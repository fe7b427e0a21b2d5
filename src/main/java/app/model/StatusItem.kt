/*
 * Pairs a numeric status id with its status name string.
 */
package app.model

data class StatusItem(
        val statusId: Int,
        val statusName: String
)
