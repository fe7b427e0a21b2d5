/*
 * Passes each received User to userSubject, which the nickname fragment uses to fill its text box.
 */
package app.framework.common.ui.profile.nickname

import app.model.User

class NickViewModelRequestUserDisposable1(private val viewModel: NickViewModel) : (User) -> Unit {
    override fun invoke(p1: User) {
        viewModel.userSubject.onNext(p1)
    }
}
