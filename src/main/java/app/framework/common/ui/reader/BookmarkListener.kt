package app.framework.common.ui.reader

import app.model.Bookmark
import config.ReaderNightConfig
import resource.Resource
import resource.ResourceState

internal class BookmarkListener(private val readerFragment: ReaderFragment) : (Resource<List<Bookmark>>) -> Unit {
    override fun invoke(resource: Resource<List<Bookmark>>) {
        val state = resource.state
        // Only Idle binds the list. Error leaves the state view as it is and only shows a message.
        if (state == ResourceState.Idle) {
            // Adapter styling is refreshed from the current config before new data is bound.
            readerFragment.mBookmarkAdapter.dayMode = readerFragment.readerConfigViewModel.repository.config.isDayMode
            readerFragment.mBookmarkAdapter.nightConfig = readerFragment.readerConfigViewModel.repository.config is ReaderNightConfig
            readerFragment.mBookmarkAdapter.setNewData(resource.data)
            readerFragment.mBookmarkStateHelper.showContent()
        } else if (state == ResourceState.Loading) {
            readerFragment.mBookmarkStateHelper.showError()
        } else if (state == ResourceState.Success) {
            readerFragment.mBookmarkStateHelper.showEmpty()
        } else if (resource.state is ResourceState.Error) {
            val context = readerFragment.requireContext()
            // The error code and message are turned into display text for the context.
            val message = com.google.android.play.core.assetpacks.v0_2.C(
                context,
                (resource.state as ResourceState.Error).code,
                (resource.state as ResourceState.Error).message
            )
            com.facebook.appevents.j_2.D(readerFragment.requireContext(), message)
        }
    }
}
