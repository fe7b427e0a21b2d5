/*
 * Pairs popups keyed by string with one shared expiry time.
 */
package app.useraction

data class UserActionDialogData(
    val expireTime: Long,
    val pops: Map<String, UserActionPop>
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var pendingCount: Int = 0

}
