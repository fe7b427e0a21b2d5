package app.framework.common.ui.profile.nickname

import model.ActionInfo

/**
 * Forwards the received action info unchanged to avatarSubject.
 */
class NickViewModelRequestActionDisposable1(private val viewModel: NickViewModel) : (ActionInfo) -> Unit {
    override fun invoke(p1: ActionInfo) {
        viewModel.avatarSubject.onNext(p1)
    }
}
