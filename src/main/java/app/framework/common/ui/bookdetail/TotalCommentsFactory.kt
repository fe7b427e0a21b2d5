/*
 * Returns a new empty mutable list on every call, so callers never share one list.
 */
package app.framework.common.ui.bookdetail

import app.comment.model.Comment

/**
 * 总评论列表工厂函数
 */
object TotalCommentsFactory : () -> List<Comment> {
    override fun invoke(): List<Comment> = mutableListOf()
}
