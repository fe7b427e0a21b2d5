/*
 * Starts a user info request and keeps only its completion, dropping its items and any error.
 */
package app.framework.common.ui.profile.nickname

import io.reactivex.disposables.Disposable
import com.elritix.data.UserDataRepository

class NickViewModelUpdateUserInfo1(private val viewModel: NickViewModel) : () -> Disposable {
    override fun invoke(): Disposable {
        // Throws ClassCastException unless repository is a UserDataRepository.
        return (viewModel.repository as UserDataRepository).requestUserInfo()
            .ignoreElements()
            .onErrorComplete()
            .subscribe()
    }
}
