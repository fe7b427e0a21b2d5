/*
 * Wraps an empty book list as an Empty-state Resource and any other list as a Resource holding the
 * books.
 */
package app.framework.common.ui.home.channel

import app.model.Book
import resource.Resource
import resource.ResourceState

internal object ChannelRecommendListMapper : (List<Book>) -> Resource<List<Book>> {

    override fun invoke(books: List<Book>): Resource<List<Book>> {
        return if (books.isEmpty()) Resource(ResourceState.Empty) else Resource(books)
    }
}
