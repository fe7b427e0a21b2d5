/*
 * Logs the user out on a view click. It subscribes to the auth repository's logout Completable,
 * delivers the outcome on the Android main thread, and adds the observer to the view model's
 * disposables. On completion, ProfileActionRunnable with id 0 emits on the view model's
 * logOutSubject. Errors go to IndexedConsumer with id 29, wrapping
 * ProfileViewModelLogOutDisposable2.
 */
package app.framework.common.ui.profile;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.view.View;

import app.framework.common.IndexedConsumer;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableObserveOn;

import java.util.Objects;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

public final class LogoutClickListener implements View.OnClickListener {

    public final ProfileFragment fragment;

    public LogoutClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        ProfileFragment profileFragment = this.fragment;
        ProfileFragment.Companion companion = ProfileFragment.Companion;
        Intrinsics.checkNotNullParameter(profileFragment, "this$0");
        ProfileViewModel viewModel = profileFragment.getViewModel();
        Completable logout = viewModel.getAuthRepository().logout();
        Scheduler scheduler = AndroidSchedulers.mainThread();
        Objects.requireNonNull(logout);
        Objects.requireNonNull(scheduler, "scheduler is null");
        // observeOn moves only the callbacks to the main thread. Where logout itself runs depends
        // on the Completable the repository returns.
        Completable observed = new CompletableObserveOn(logout, scheduler);
        ProfileActionRunnable onComplete = new ProfileActionRunnable(viewModel, 0);
        ProfileViewModelLogOutDisposable2 errorHandler = new ProfileViewModelLogOutDisposable2(viewModel);
        IndexedConsumer onError = new IndexedConsumer(errorHandler, 29);
        CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
        observed.subscribe(observer);
        viewModel.getDisposables().add(observer);
        // Click tracking runs as soon as subscribe returns, not after logout finishes.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
