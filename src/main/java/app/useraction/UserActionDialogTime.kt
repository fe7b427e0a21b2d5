/*
 * Mutable count of how often the popup with this id was shown.
 */
package app.useraction

data class UserActionDialogTime(
    /**
     * 弹窗id
     */
    var id: Int,
    /**
     * 展示的次数
     */
    var showTime: Int,

)
