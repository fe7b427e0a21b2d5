/*
 * Sends a report of the chosen type for the view model's current book and chapter, and turns the
 * outcome into true or false on reportChapterResult.
 */
package app.framework.common.ui.reader

class ChapterReportCallback(
    private val fragment: ReaderFragment,
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        val model = fragment.viewModel
        val chapterId = fragment.viewModel.chapterId
        // An error becomes false instead of reaching the subscriber. The subscription is kept in
        // compositeDisposable alongside the model's other subscriptions.
        model.reportRepository.reportChapter(model.bookId, chapterId, p1)
            .map { true }
            .onErrorReturn { false }
            .doOnSuccess { model.reportChapterResult.onNext(it) }
            .subscribe()
            .also { model.compositeDisposable.add(it) }
    }
}
