/*
 * Carries the title, description, end time, button text and action of a coupon popup.
 */
package app.model

data class CouponPopupInfo(
    val title: String,
    val desc: String,
    val endTime: Long,
    val buttonText: String,
    val action: String
)
