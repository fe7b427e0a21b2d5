package app.framework.common.ui.profile.nickname

import com.elritix.common.transform.ExceptionTransform

import app.framework.common.ui.profile.ProfileEvent

/**
 * Turns a nickname update failure into ProfileEvent.Error, so the page shows it and stays open.
 */
class NickViewModelObserverUpdateNickDisposable1Error(private val viewModel: NickViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        val err = ExceptionTransform.resolve(throwable)
        viewModel.actionSubject.onNext(
            ProfileEvent.Error(
                err.code,
                err.desc
            )
        )
    }
}
