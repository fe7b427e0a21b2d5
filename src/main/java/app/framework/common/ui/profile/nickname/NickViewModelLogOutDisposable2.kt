/*
 * On any error, emits a placeholder Any on userRequestSubject and ignores the throwable.
 */
package app.framework.common.ui.profile.nickname

class NickViewModelLogOutDisposable2(private val viewModel: NickViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.userRequestSubject.onNext(Any())
    }
}
