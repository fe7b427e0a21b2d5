/*
 * Turns any logout error into a plain signal on logOutSubject, discarding the throwable.
 */
package app.framework.common.ui.settings

class LogOutErrorHandler(
    private val viewModel: SettingViewModel

) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.logOutSubject.onNext(Any())
    }
}
