/*
 * Forwards each received UserVipOwner unchanged to avatarSubject, one emission per call.
 */
package app.framework.common.ui.profile.nickname

import app.model.UserVipOwner

class NickViewModelRequestActionDisposable1(private val viewModel: NickViewModel) : (UserVipOwner) -> Unit {
    override fun invoke(p1: UserVipOwner) {
        viewModel.avatarSubject.onNext(p1)
    }
}
