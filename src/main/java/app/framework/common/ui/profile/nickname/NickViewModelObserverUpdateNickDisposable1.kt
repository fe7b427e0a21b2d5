package app.framework.common.ui.profile.nickname

import app.framework.common.ui.profile.PageState
import io.reactivex.CompletableSource

/**
 * Saves one nickname. Completion emits Finished, which makes the fragment leave the page, and
 * errors become PageState.Error without failing.
 */
class NickViewModelObserverUpdateNickDisposable1(private val viewModel: NickViewModel) : (String) -> CompletableSource {
    override fun invoke(it: String): CompletableSource {
        val onError = NickViewModelObserverUpdateNickDisposable1Error(viewModel)
        return viewModel.repository.updateNick(it)
            .doOnComplete {
                viewModel.actionSubject.onNext(PageState.Finished)
            }
            .doOnError { throwable -> onError(throwable) }
            .onErrorComplete()
    }
}
