package app.framework.common.ui.profile.nickname

import com.elritix.common.transform.ExceptionTransform

import app.framework.common.ui.profile.ProfileEvent

/**
 * Turns an avatar upload failure into ProfileEvent.Error with its code and description.
 */
class NickViewModelBindAvatarDisposable1Error(private val viewModel: NickViewModel) : (Throwable) -> Unit {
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
