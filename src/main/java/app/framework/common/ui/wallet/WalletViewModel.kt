/*
 * Keeps the wallet screen's user data in Rx subjects that are fed from the repository. On
 * construction it loads the current user into userInfoSubject and the list of signed users into
 * historyUserSubject. It also requests user info again after bursts of balance actions, discarding
 * that request's result. Every subscription is held in one CompositeDisposable that onCleared
 * empties.
 */
package app.framework.common.ui.wallet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.framework.common.injection.RepositoryProvider

import com.elritix.data.UserDataRepository

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import app.model.User

import repository.LibraryRepository

/**
 * The repository must also be a UserDataRepository; each use casts it and throws
 * ClassCastException otherwise.
 */
class WalletViewModel(val repository: LibraryRepository) : ViewModel() {

    /**
     * A BehaviorSubject replays the latest user, so an observer attached after loading still gets
     * it.
     */
    val userInfoSubject = BehaviorSubject.create<User>()
    val balanceActionSubject = PublishSubject.create<Int>()
    val disposables = CompositeDisposable()
    val historyUserSubject = BehaviorSubject.create<List<User>>()

    /**
     * All subscriptions start at construction. With debounce, actions at 0, 100 and 250 ms produce
     * one request at 550 ms.
     */
    init {
        // onErrorResumeNext(empty) ends the stream quietly on failure, so userInfoSubject keeps
        // its last value and never receives onError.
        disposables.add(
            (repository as UserDataRepository).requestUserInfo()
                .doOnNext { userInfoSubject.onNext(it) }
                .onErrorResumeNext(Flowable.empty())
                .subscribe())

        // Balance actions are collected for 300 ms before the user info is requested again
        disposables.add(
            balanceActionSubject
                .map { it }
                .debounce(300L, TimeUnit.MILLISECONDS)
                .flatMapCompletable {
                    (repository as UserDataRepository).requestUserInfo().ignoreElements()
                        .onErrorComplete()
                }
                .subscribe())

        disposables.add((repository as UserDataRepository).requestAllSignedUserList()
            .doOnNext { historyUserSubject.onNext(it) }
            .onErrorResumeNext(Flowable.empty())
            .subscribe())
    }

    /**
     * Only WalletViewModel can be built, using RepositoryProvider.createUserRepository(); any
     * other class throws IllegalArgumentException.
     */
    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(WalletViewModel::class.java)) {
                return WalletViewModel(RepositoryProvider.createUserRepository()) as T
            } else throw IllegalArgumentException("No such ViewModel.")
        }
    }

    override fun onCleared() {
        disposables.clear()
    }
}
