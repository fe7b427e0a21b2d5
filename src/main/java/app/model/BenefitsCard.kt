/*
 * Immutable record of nineteen read-only fields mixing Int codes, Long times, strings and one
 * Boolean, with equality generated over every field.
 */
package app.model

/**
 * No field is nullable or has a default, so every value must be supplied, and the constructor does
 * no range or time checks.
 */
data class BenefitsCard(
        val userId: Int,
        val startTime: Long,
        val expiryTime: Long,
        val status: Int,
        val prizeId: Int,
        val prizeType: Int,
        val prizeName: String,
        val rewardValue: Int,
        val validDay: Int,
        val rewardTitle: String,
        val prizeStatus: Int,
        val desc: String,
        val img: String,
        val url: String,
        val title: String,
        val shortDesc: String,
        val buttonText: String,
        val action: String,
        val isExpire: Boolean
)
