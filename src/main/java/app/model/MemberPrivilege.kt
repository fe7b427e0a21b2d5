package app.model

/**
 * Both strings are required and compared by value.
 */
data class MemberPrivilege(
    val desc: String,//特权描述
    val icon: String//特权icon链接
)
