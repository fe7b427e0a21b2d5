/*
 * Carries a title, content, a show flag and optional retain charge info.
 */
package app.model

data class RetainPayment(
    val retainChargeInfo: RetainChargeInfo?,
    val content: String,
    val isShow: Boolean,
    val title: String
)
