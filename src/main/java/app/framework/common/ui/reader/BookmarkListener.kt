/*
 * Renders the bookmark list resource by its state. Idle styles the adapter for day or night, fills
 * it and shows content. Loading and Empty switch the state helper. Error shows a short toast built
 * from the error's code and message.
 */
package app.framework.common.ui.reader

import app.model.Bookmark
import android.widget.Toast
import app.util.ErrorMessages
import resource.Resource
import resource.ResourceState

internal class BookmarkListener(private val readerFragment: ReaderFragment) : (Resource<List<Bookmark>>) -> Unit {
    override fun invoke(resource: Resource<List<Bookmark>>) {
        val state = resource.state
        if (state == ResourceState.Idle) {
            // The two flags are opposites: night mode turns the line highlight off and the
            // description emphasis on, and day mode does the reverse.
            readerFragment.mBookmarkAdapter.lineHighlighted = !readerFragment.readerConfigViewModel.repository.config.isNightMode()
            readerFragment.mBookmarkAdapter.descEmphasized = readerFragment.readerConfigViewModel.repository.config.isNightMode()
            readerFragment.mBookmarkAdapter.setNewData(resource.data)
            readerFragment.mBookmarkStateHelper.showContent()
        } else if (state == ResourceState.Loading) {
            readerFragment.mBookmarkStateHelper.showLoading()
        } else if (state == ResourceState.Empty) {
            readerFragment.mBookmarkStateHelper.showEmpty()
        } else if (resource.state is ResourceState.Error) {
            val context = readerFragment.requireContext()
            val message = ErrorMessages.of(
                context,
                (resource.state as ResourceState.Error).code,
                (resource.state as ResourceState.Error).message
            )
            Toast.makeText(readerFragment.requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }
}
