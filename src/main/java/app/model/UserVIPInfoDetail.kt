/*
 * Combines a recharge list, PrivilegeInfo, an isOpen flag and a Long expiryTime in one immutable
 * value.
 */
package app.model

data class UserVIPInfoDetail(
    val rechargeList: List<UserVIPRecharge>,
    val privilegeInfo: PrivilegeInfo,
    val isOpen: Boolean,
    val expiryTime: Long
)
