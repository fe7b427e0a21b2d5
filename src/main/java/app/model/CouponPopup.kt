/*
 * Wraps code, desc and message around a non-null CouponPopupInfo payload.
 */
package app.model

data class CouponPopup(
    val code: Int,
    val desc: String,
    val message: String,
    val data: CouponPopupInfo
)
