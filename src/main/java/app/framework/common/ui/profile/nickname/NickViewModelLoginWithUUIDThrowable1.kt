/*
 * Receives a User but only emits a placeholder Any on nickSubject, dropping the user.
 */
package app.framework.common.ui.profile.nickname

import app.model.User

class NickViewModelLoginWithUUIDThrowable1(private val viewModel: NickViewModel) : (User) -> Unit {
    override fun invoke(p1: User) {
        viewModel.nickSubject.onNext(Any())
    }
}
