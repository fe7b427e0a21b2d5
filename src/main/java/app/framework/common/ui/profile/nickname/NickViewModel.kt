/*
 * Republishes the user's profile data as reactive streams for a nickname screen. The constructor
 * subscribes once to three repository streams and copies each value into a BehaviorSubject: the
 * user, the list of signed-in users, and the VIP info. New observers of those subjects get the
 * latest value at once. Each nickname string sent into nickUpdateSubject becomes a Completable
 * built by NickViewModelObserverUpdateNickDisposable1. Every subscription is held in disposables,
 * and onCleared releases them all together.
 */
package app.framework.common.ui.profile.nickname

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.profile.ProfileEvent

import com.elritix.data.UserDataRepository

import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.ObservableFlatMapCompletableCompletable
import io.reactivex.subjects.PublishSubject

import app.model.User
import app.model.UserVipOwner

import repository.AccountRepository
import repository.LibraryRepository

/**
 * The repository must really be a UserDataRepository, because the init block casts it and throws
 * ClassCastException otherwise.
 */
class NickViewModel(val repository: LibraryRepository, val dataStore: AccountRepository) :
    ViewModel() {

    var userRequestSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()
    var nickSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()
    val disposables = io.reactivex.disposables.CompositeDisposable()
    val userSubject = io.reactivex.subjects.BehaviorSubject.create<User>()
    val nickUpdateSubject = PublishSubject.create<String>()
    var actionSubject = PublishSubject.create<ProfileEvent>()
    val historySubject = io.reactivex.subjects.BehaviorSubject.create<List<User>>()
    val avatarSubject = io.reactivex.subjects.BehaviorSubject.create<UserVipOwner>()
    val refreshSubject = PublishSubject.create<Any>()

    init {
        // Only used inside this constructor, nothing else can emit into it.
        val bindAvatarSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()
        val userRepository = repository as UserDataRepository

        disposables.add(
            userRepository.getLibraryCount().doOnNext { user ->
                    nickSubject.onNext(Any())
                    userSubject.onNext(user)
                }.subscribe({ }, { })
        )

        disposables.add(
            nickUpdateSubject.flatMapCompletable { nickname: String ->
                NickViewModelObserverUpdateNickDisposable1(this)(nickname)
            }.subscribe()
        )

        disposables.add(
            userRepository.requestAllSignedUserList().doOnNext { users -> historySubject.onNext(users) }.subscribe({ }, { })
        )

        disposables.add(
            userRepository.getUserVipDetailInfo().doOnNext { result -> avatarSubject.onNext(result) }.subscribe({ }, { })
        )

        disposables.add(
            // Nothing emits into bindAvatarSubject; the avatar upload runs through
            // NickViewModelBindAvatarDisposable1.
            bindAvatarSubject.flatMapCompletable { _: Any ->
                io.reactivex.Completable.complete()
            }.subscribe()
        )
    }

    override fun onCleared() {
        // clear() disposes every subscription added in init, and the container can still be used
        // afterwards.
        disposables.clear()
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts requests for a supertype of NickViewModel.
            if (modelClass.isAssignableFrom(NickViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return NickViewModel(
                    RepositoryProvider.createUserRepository(),
                    RepositoryProvider.createAuthRepository()
                ) as T
            }
            throw IllegalArgumentException("No such ViewModel.")
        }
    }
}
