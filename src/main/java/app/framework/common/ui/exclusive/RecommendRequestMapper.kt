/*
 * Turns a page of books into a resource: an empty list becomes the Empty state, and any other list
 * becomes data.
 */
package app.framework.common.ui.exclusive

import app.model.UpdateBookList
import resource.Resource
import resource.ResourceState

private object RecommendRequestMapper : (UpdateBookList) -> Resource<UpdateBookList> {
    override fun invoke(it: UpdateBookList): Resource<UpdateBookList> {
        return if (it.list.isEmpty()) Resource(state = ResourceState.Empty) else Resource(data = it)
    }
}
