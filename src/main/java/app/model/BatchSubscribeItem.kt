/*
 * Immutable value holding a count, a discount and its description text; equality compares all
 * three fields.
 */
package app.model

data class BatchSubscribeItem(
    val count: Int,
    val discount: Int,
    val discountDesc: String
)
