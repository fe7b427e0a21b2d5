/*
 * Turns a non-empty book list into a data Resource and an empty list into ResourceState.Empty.
 */
package app.framework.common.ui.home

import app.model.Book
import resource.Resource
import resource.ResourceState

internal object RecommendRequestMapper : (List<Book>) -> Resource<List<Book>> {
    override fun invoke(v: List<Book>): Resource<List<Book>> =
        if (v.isNotEmpty())
            Resource(v)
        else
            Resource(ResourceState.Empty)
}
