/*
 * Drives the linked-accounts screen through the repository: construction starts loading the
 * account list and user info, bind and unbind requests call the repository and then reload the
 * list, and results reach the UI through subjects. PublishSubjects carry one-off results, and a
 * BehaviorSubject replays the latest User. Every subscription goes into one CompositeDisposable
 * that is disposed in onCleared.
 */
package app.framework.common.ui.settings.account

import com.elritix.common.transform.ExceptionTransform

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.model.AccountList
import app.model.User
import repository.LibraryRepository
import resource.Resource
import resource.ResourceState

class AccountSettingViewModel(private val repository: LibraryRepository) : ViewModel() {
    private val disposables = CompositeDisposable()
    val bindAccountResult = PublishSubject.create<Resource<List<AccountList>>>()
    val unbindErrorSubject = PublishSubject.create<Resource<String>>()
    val bindAccountList = PublishSubject.create<List<AccountList>>()
    /**
     * Updated only by reloads after an unbind; other paths push lists through subjects instead.
     */
    var bindAccounts = listOf<AccountList>()
    val userInfoSubject = BehaviorSubject.create<User>()

    /** Set while a linked-account request is on its way. */
    var loading = false

    init {
        requestBindAccounts()
        requestUserInfo()
    }

    @Suppress("UNCHECKED_CAST")
    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(AccountSettingViewModel::class.java)) {
                return AccountSettingViewModel(RepositoryProvider.createUserRepository()) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    private fun requestUserInfo() {
        // The empty error handler keeps a failed request from reaching RxJava's global error
        // handler; the user subject just gets no value.
        disposables.add(repository.getLibraryCount().doOnNext {
            userInfoSubject.onNext(it)
        }.subscribe({}, {}))
    }

    private fun requestBindAccounts() {
        disposables.add(repository.getLibraryConfig()
                .doOnSuccess {
                    // Emits only on success, so a failed initial load leaves bindAccountList
                    // silent.
                    bindAccountList.onNext(it.accounts)
                }
                .subscribe({}, {}))
    }

    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * 绑定账号
     */
    fun doBindAccount(url: String, code: String) {
        // Loading is emitted first. Then bindAccountResult gets either an Error or, on completion,
        // the result of a reload.
        bindAccountResult.onNext(Resource(ResourceState.Loading))
        disposables.add(repository.renameLibraryItem(url, code)
                .doOnError {
                    bindAccountResult.onNext(Resource(ResourceState.Error(ExceptionTransform.resolve(it).code, ExceptionTransform.resolve(it).desc)))
                }.doOnComplete {
                    refreshBindAccounts(true)
                }.subscribe({}, {}))
    }

    /**
     * Unlinks the account of [site]; afterwards the list is reloaded (or the error reported) on
     * unbindErrorSubject.
     */
    fun unbindAccount(site: String) {
        // Success reloads the list without pushing it to bindAccountResult; failure goes to
        // unbindErrorSubject as an Error.
        disposables.add(repository.unbindAccount(site)
                .subscribe({ refreshBindAccounts(false) }, { UnbindErrorConsumer(this)(it) }))
    }

    /**
     * 刷新绑定账号列表
     */
    fun refreshBindAccounts(isBind: Boolean) {
        disposables.add(repository.getLibraryConfig()
                .map { Resource(it.accounts) }
                .onErrorReturn { Resource(ResourceState.Error(ExceptionTransform.resolve(it).code, ExceptionTransform.resolve(it).desc)) }
                .doOnSuccess {
                    if (isBind) {
                        bindAccountResult.onNext(it)
                    } else {
                        // Missing data falls back to an empty list, and unbindErrorSubject
                        // receives a non-error Resource even when the reload failed.
                        bindAccounts = it.data ?: listOf()
                        unbindErrorSubject.onNext(Resource(""))
                    }
                }.subscribe())
    }
}
