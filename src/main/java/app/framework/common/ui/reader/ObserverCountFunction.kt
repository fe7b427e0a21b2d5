package app.framework.common.ui.reader

import io.reactivex.internal.operators.completable.e_2

/**
 * Maps a chosen count to a batch subscribe request for the first observeCount available ids.
 */
class ObserverCountFunction(val viewModel: SubscribeViewModel) : (Int) -> yc.c_2 {
    override fun invoke(observeCount: Int): yc.c_2 {
        // With no list published yet, this falls back to an empty list, so only observeCount 0 is
        // valid then.
        val availableIds = viewModel.availableIdsSubject.o() ?: listOf()
        // observeCount must be in 0..size or subList throws; toList copies the view, e.g. ids
        // [5,6,7] and count 2 give [5,6].
        val justIdMap = availableIds.subList(0, observeCount).toList()
        return e_2(
            viewModel.repository.getBatchSubscribeInfo(viewModel.bookId, justIdMap)
                .g(ObserverCountSubscriptionConsumer(viewModel)).f(ObserverCountErrorConsumer(viewModel))
        ).i()
    }
}
