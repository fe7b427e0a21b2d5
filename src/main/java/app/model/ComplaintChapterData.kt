/*
 * Immutable complaint result where shield is an integer but status is a boolean.
 */
package app.model

data class ComplaintChapterData(
        // 投诉第几章发现有问题
        val number: Int,

        // 章节是否被屏蔽
        val shield: Int,

        //投诉之后的章节是否可以阅读
        val status: Boolean
)
