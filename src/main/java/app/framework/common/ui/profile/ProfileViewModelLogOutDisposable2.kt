package app.framework.common.ui.profile

/**
 * A failed logout still tells the screen on logOutSubject, as a finished one does.
 */
class ProfileViewModelLogOutDisposable2(private val viewModel: ProfileViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.logOutSubject.onNext(Any())
    }
}
