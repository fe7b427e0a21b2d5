/*
 * Uploads one avatar file and signals refreshSubject on success. A failure is reported through
 * NickViewModelBindAvatarDisposable1Error and then swallowed, so the returned source still
 * completes.
 */
package app.framework.common.ui.profile.nickname

import io.reactivex.CompletableSource
import java.io.File

class NickViewModelBindAvatarDisposable1(private val viewModel: NickViewModel) : (File) -> CompletableSource {
    override fun invoke(it: File): CompletableSource {
        val onError = NickViewModelBindAvatarDisposable1Error(viewModel)
        return viewModel.repository.uploadFile(it)
            .doOnComplete {
                viewModel.refreshSubject.onNext(Any())
            }
            .doOnError { throwable -> onError(throwable) }
            .onErrorComplete()
    }
}
