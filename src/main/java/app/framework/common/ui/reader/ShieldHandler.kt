/*
 * Refreshes any loaded chapter whose index appears in the given list. If the current chapter is
 * listed, the page shows loading and the view model's chapterId is fetched again. A listed
 * previous or next chapter is preloaded again, passing -1 or 1. Chapters not in the list are left
 * alone.
 */
package app.framework.common.ui.reader

internal class ShieldHandler(private val fragment: ReaderFragment) : (List<Int>) -> Unit {
  override fun invoke(it: List<Int>) {
    fragment.mBinding.readerPageView.currentChapter?.also { chapter ->
      if (it.contains(chapter.index)) {
        fragment.apply {
          setLoading(true)
          // pendingChapterIndex is stored as well as passed, so SubscribeBookResultHandler can
          // later reload the same chapter.
          pendingChapterIndex = viewModel.chapterId
          viewModel.getCurrentChapter(pendingChapterIndex, 0L, false)
        }
      }
    }

    fragment.mBinding.readerPageView.prevChapter?.also { chapter ->
      if (it.contains(chapter.index)) {
        fragment.viewModel.preloadChapter(chapter.index, -1)
      }
    }

    fragment.mBinding.readerPageView.nextChapter?.also { chapter ->
      if (it.contains(chapter.index)) {
        fragment.viewModel.preloadChapter(chapter.index, 1)
      }
    }
  }
}
