package app.framework.common.ui.profile.nickname

import app.framework.common.ui.profile.PageState
import com.facebook.internal.f_2

/**
 * Turns an avatar upload failure into PageState.Error with its code and description.
 */
class NickViewModelBindAvatarDisposable1Error(private val viewModel: NickViewModel) : (Throwable) -> Unit {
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
