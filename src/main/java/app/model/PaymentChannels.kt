/*
 * Wraps a list of PaymentChannel entries with an isReview flag; an empty list is accepted.
 */
package app.model

data class PaymentChannels(
    val channels: List<PaymentChannel>,
    val isReview: Boolean
)
