/*
 * Forwards the received user list unchanged to historySubject; an empty list is forwarded too.
 */
package app.framework.common.ui.profile.nickname

import app.model.User

class NickViewModelObserverHistoryUserDisposable1(private val viewModel: NickViewModel) : (List<User>) -> Unit {
    override fun invoke(p1: List<User>) {
        viewModel.historySubject.onNext(p1)
    }
}
