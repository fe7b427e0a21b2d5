/*
 * Holds integer discount, bought and expiry values plus a description and a Long expiryTime.
 */
package app.model

data class DiscountInfo(
    val discount: Int,
    val bought: Int,
    val expiry: Int,
    val desc: String,
    val expiryTime: Long
)
