/*
 * Immutable seven-field record; orderPrice is a String while coin and premium are Ints.
 */
package app.model

data class PaymentMessage(
        val code: Int,
        val desc: String,
        val message: String,
        val coin: Int,
        val premium: Int,
        val orderType: Int,
        val orderPrice: String
)
