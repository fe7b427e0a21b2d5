/*
 * On any error, emits a placeholder Any on nickSubject; the throwable is dropped.
 */
package app.framework.common.ui.profile.nickname

class NickViewModelLoginWithUUIDThrowable2(private val viewModel: NickViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.nickSubject.onNext(Any())
    }
}
