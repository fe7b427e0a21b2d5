package app.framework.common.ui.profile.nickname

import app.framework.common.ui.profile.PageState
import com.facebook.internal.f_2

/**
 * Turns a nickname update failure into PageState.Error, so the page shows it and stays open.
 */
class NickViewModelObserverUpdateNickDisposable1Error(private val viewModel: NickViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        val err = f_2.x(throwable)
        viewModel.actionSubject.onNext(
            PageState.Error(
                err.code,
                err.desc
            )
        )
    }
}
