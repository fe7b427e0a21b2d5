/*
 * Keeps profile screen state in Rx subjects and carries out nickname and avatar changes that the
 * UI pushes in. Construction subscribes to the repository's library count, library list and VIP
 * detail streams and forwards each value to userSubject, historySubject and actionSubject, which
 * as BehaviorSubjects replay the latest value to late observers. Pushing a string into nickSubject
 * or a File into avatarSubject starts a change, and its failure is reported on eventSubject. The
 * subscriptions made in init and loginWithUUID live in disposables and end in onCleared.
 */
package app.framework.common.ui.profile

import com.elritix.common.transform.ExceptionTransform

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.framework.common.injection.RepositoryProvider
import com.elritix.data.UserDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.model.User
import app.model.UserVipOwner
import repository.AccountRepository
import repository.LibraryRepository
import java.io.File

class ProfileViewModel(
    val repository: LibraryRepository,
    val authRepository: AccountRepository
) : ViewModel() {

    val disposables = CompositeDisposable()
    val userSubject = BehaviorSubject.create<User>()
    val historySubject = BehaviorSubject.create<List<User>>()
    var loginSubject = BehaviorSubject.create<Any>()
    var logOutSubject = BehaviorSubject.create<Any>()
    val actionSubject = BehaviorSubject.create<UserVipOwner>()
    val nickSubject = PublishSubject.create<String>()
    val avatarSubject = BehaviorSubject.create<File>()
    val avatarUpdatedSubject = PublishSubject.create<Any>()
    var eventSubject = PublishSubject.create<ProfileEvent>()

    /**
     * Drops the summary and swallows errors; the Disposable is returned rather than added to
     * disposables, so onCleared does not cancel it.
     */
    private fun updateLibrarySummary(): Disposable =
        repository.getLibrarySummary().ignoreElement().onErrorComplete().subscribe()

    init {
        // The cast requires the injected LibraryRepository to also be a UserDataRepository,
        // otherwise construction throws ClassCastException.
        disposables.add((repository as UserDataRepository)
            .getLibraryCount().doOnNext { userSubject.onNext(it) }.subscribe())

        // flatMapCompletable runs each submitted nickname, overlapping if they arrive quickly;
        // onErrorComplete after reporting keeps one failure from ending this subscription, so
        // later edits still go through.
        disposables.add(nickSubject.flatMapCompletable { nick ->
            repository.changeNick(nick)
                .doOnComplete { eventSubject.onNext(ProfileEvent.Finished) }
                .doOnError {
                    val e = ExceptionTransform.resolve(it)
                    eventSubject.onNext(ProfileEvent.Error(e.code, e.desc))
                }.onErrorComplete()
        }.subscribe())

        disposables.add(
            repository.getLibraryAll().doOnNext { historySubject.onNext(it) }.subscribe()
        )

        disposables.add(
            repository.getUserVipDetailInfo().doOnNext { actionSubject.onNext(it) }.subscribe()
        )

        // Same pattern as the nickname flow, but success is signalled on avatarUpdatedSubject
        // rather than as ProfileEvent.Finished.
        disposables.add(avatarSubject.flatMapCompletable {
            repository.uploadFile(it)
                .doOnComplete { avatarUpdatedSubject.onNext(Any()) }
                .doOnError {
                    val e = ExceptionTransform.resolve(it)
                    eventSubject.onNext(ProfileEvent.Error(e.code, e.desc))
                }
                .onErrorComplete()
        }.subscribe()
        )

    }

    /**
     * 静默更新用户信息，忽略错误
     */
    fun updateUserInfo(): Disposable = updateLibrarySummary()

    /**
     * After a logout the device signs in again as a visitor (v1/user.auto_register) with a
     * timestamp and its signature. Success and failure both go on to loginSubject alike.
     */
    fun loginWithUUID(timestamp: Long, sign: String) {
        disposables.add(authRepository.bindPhone(timestamp, sign).ignoreElement()
            .subscribe({ loginSubject.onNext(Any()) }, { loginSubject.onNext(Any()) }))
    }


    override fun onCleared() {
        disposables.clear()
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other requested class gets IllegalArgumentException.
            if (modelClass.isAssignableFrom(ProfileViewModel::class.java))
                return ProfileViewModel(
                    RepositoryProvider.createLibraryRepository(),
                    RepositoryProvider.createAuthRepository()
                ) as T
            else
                throw IllegalArgumentException("No such ViewModel.")
        }
    }
}
