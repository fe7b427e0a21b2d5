/*
 * Builds a Completable that asks the repository for batch subscribe info on the first observeCount
 * available ids, routing a success to subscriptionSubject and a failure to selectionSubject.
 */
package app.framework.common.ui.reader

import io.reactivex.Completable

class ObserverCountFunction(val viewModel: SubscribeViewModel) : (Int) -> Completable {
    override fun invoke(observeCount: Int): Completable {
        val availableIds = viewModel.availableIdsSubject.value ?: listOf()
        // observeCount must lie between 0 and the list size; while the subject has no value the
        // list is empty, so only 0 fits.
        val justIdMap = availableIds.subList(0, observeCount).toList()
        return viewModel.repository.getBatchSubscribeInfo(viewModel.bookId, justIdMap.toIntArray())
            .doOnSuccess(ObserverCountSubscriptionConsumer(viewModel)::invoke)
            .doOnError(ObserverCountErrorConsumer(viewModel)::invoke)
            .ignoreElement()
    }
}
