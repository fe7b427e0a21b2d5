/*
 * Unwraps a resource's bookmarks, giving a new empty list when its data is null.
 */
package app.framework.common.ui.reader

import app.model.Bookmark
import resource.Resource

object BookmarkOrEmpty : (Resource<List<Bookmark>>) -> List<Bookmark> {

    override fun invoke(resource: Resource<List<Bookmark>>): List<Bookmark> = resource.data ?: ArrayList()
}
