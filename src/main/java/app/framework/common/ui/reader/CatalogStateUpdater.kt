/*
 * Drives the catalog panel from a chapter-list resource. Loading and error states switch the state
 * helper. An idle result does one of two things: it launches the reader activity once, or it fills
 * the adapter. Filling sets the theme flags, replaces all items, updates the chapter-total text
 * and moves the list selection to the current chapter.
 */
package app.framework.common.ui.reader

import com.ficcaopop.com.R
import app.model.Chapter
import resource.Resource
import resource.ResourceState

class CatalogStateUpdater(private val readerFragment: ReaderFragment) :
    (Resource<List<Chapter>>) -> Unit {

    override fun invoke(resource: Resource<List<Chapter>>) {
        with(readerFragment) {
            when (resource.state) {
                ResourceState.Loading -> mBookIndexStateHelper.showLoading()
                ResourceState.Idle -> if (shouldOpenReader) {
                    // The flag is cleared before starting, so a later idle emission lists the
                    // chapters instead of launching again.
                    shouldOpenReader = false
                    ReaderActivity.start(requireContext(), bookId)
                } else {
                    val chapters = resource.data
                    if (chapters.isNullOrEmpty()) {
                        mBookIndexStateHelper.showEmpty()
                    } else {
                        mBookIndexStateHelper.showContent()
                        val dark = textPainter.config.isNightMode()
                        val night = textPainter.config.isNightMode()
                        mAdapter.darkTheme = dark
                        mAdapter.nightMode = night
                        mAdapter.items.clear()
                        mAdapter.items.addAll(chapters)
                        mAdapter.notifyDataSetChanged()
                        mBinding.chaptersTotalDes.text = String.format(
                            getString(R.string.reader_catalog_chapters_total_des),
                            chapters.size.toString()
                        )
                        // The current chapter's index in the list becomes the selection, and
                        // catalogPositioned records that this positioning has happened.
                        val currentIndex = findChapterIndex(viewModel.chapterId)
                        mBinding.readerCatalog.setSelection(currentIndex)
                        catalogPositioned = true
                    }
                }
                is ResourceState.Error -> mBookIndexStateHelper.showError()
                else -> {}
            }
        }
    }
}
