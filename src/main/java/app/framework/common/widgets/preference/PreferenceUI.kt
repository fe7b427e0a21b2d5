package app.framework.common.widgets.preference

/**
 * Mutable layout record for one bubble. next lets items form a singly linked chain.
 */
data class PreferenceUI(

    //item 高
    var height: Int = 0,

    // 文字大小
    var textSize: Float = 0f,

    // 是否大按钮
    var isBig: Boolean = false,

    var tagType: Int = 0,

    var tagValue: String = "",

    // 名字
    var name: String = "",

    // 是否选中
    var checked: Boolean = false,

    // item 宽
    var width: Float = 0f,

    // item x 位置
    var x: Int = 0,

    // item y 位置
    var y: Int = 0,

    var next: PreferenceUI? = null
)
