/*
 * Turns a fetched comment page into a Resource. A total of zero becomes Success with no data.
 */
package app.framework.common.ui.comment

import app.model.Pagination
import app.comment.model.Comment
import resource.Resource
import resource.ResourceState

class CommentPageMapper(
    private val viewModel: CommentViewModel
) : Function1<Pagination<Comment>, Resource<Pagination<Comment>>> {
    override fun invoke(pagination: Pagination<Comment>): Resource<Pagination<Comment>> {
        return if (pagination.total == 0) Resource(ResourceState.Success)
        else {
            val nextPage = pagination.nextToken?.toInt() ?: 0
            // End of paging is reported only after the first page. For example, nextToken "-1",
            // currentPage 2 and empty data gives Empty. With currentPage 0 the same page is passed
            // through unchanged.
            if (nextPage < 0 && viewModel.currentPage != 0 && pagination.data.isEmpty())
                Resource(ResourceState.Empty)
            else Resource(pagination)
        }
    }
}
