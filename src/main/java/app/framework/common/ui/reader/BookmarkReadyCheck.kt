/*
 * Returns true exactly when the view model's loadedChapter is non-null, deciding from that field
 * alone.
 */
package app.framework.common.ui.reader

import app.model.Bookmark
import resource.Resource

class BookmarkReadyCheck(private val readerFragment: ReaderFragment) :
    (Resource<List<Bookmark>>) -> Boolean {

    override fun invoke(resource: Resource<List<Bookmark>>) =
        readerFragment.viewModel.loadedChapter != null
}
