package app.framework.common.ui.profile.nickname

import app.framework.common.ui.profile.ProfileEvent
import io.reactivex.CompletableSource
import com.elritix.data.UserDataRepository

/**
 * Saves one nickname. Completion emits Finished, which makes the fragment leave the page, and
 * errors become ProfileEvent.Error without failing.
 */
class NickViewModelObserverUpdateNickDisposable1(private val viewModel: NickViewModel) : (String) -> CompletableSource {
    override fun invoke(it: String): CompletableSource {
        val onError = NickViewModelObserverUpdateNickDisposable1Error(viewModel)
        return (viewModel.repository as UserDataRepository).changeNick(it)
            .doOnComplete {
                viewModel.actionSubject.onNext(ProfileEvent.Finished)
            }
            .doOnError { throwable -> onError(throwable) }
            .onErrorComplete()
    }
}
