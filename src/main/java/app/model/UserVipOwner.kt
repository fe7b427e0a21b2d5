/*
 * Immutable sixteen-field record combining flags, Long times, Int codes and strings, compared by
 * value over all fields.
 */
package app.model

/**
 * All fields are non-null with no defaults, so a caller must supply every value, including both
 * Long times.
 */
data class UserVipOwner(
        val desc: String,
        val opening: Boolean,
        val expiryTime: Long,
        val autoRenewing: Boolean,
        val skuId: String,
        val purchaseToken: String,
        val platform: String,
        val memberH5: String,
        val memberPrivilegeH5: String,
        val memberDesc: String,
        val vipType: Int,
        val isHasActive: Boolean,
        val subscript: String,
        val vipPausedStatus: Int,
        val pausedAutoResumeTime: Long,
        val vipLevel: Int
)
