/*
 * Runs one of three view-model events as an RxJava Action, picked by kind. Kind 0 pushes true to
 * the book-detail refresh subject, and kind 1 pushes an empty Resource to the home data subject.
 * Every other kind clears comments through the search-hint view model's repository.
 */
package app.framework.common.ui.bookdetail;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;

import app.framework.common.ui.home.HomeViewModel;
import app.framework.common.ui.search.hint.SearchHintViewModel;

import io.reactivex.functions.Action;
import resource.Resource;
import resource.ResourceState;

public final class ViewModelEventRunnable implements Action {
    // Selects which view model and event this instance runs.
    public final int kind;
    public final ViewModel owner;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BookDetailViewModel bookDetailViewModel = (BookDetailViewModel) this.owner;
                Intrinsics.checkNotNullParameter(bookDetailViewModel, "this$0");
                bookDetailViewModel.getRefreshSubject().onNext(Boolean.TRUE);
                return;
            case 1:
                HomeViewModel homeViewModel = (HomeViewModel) this.owner;
                Intrinsics.checkNotNullParameter(homeViewModel, "this$0");
                homeViewModel.getHomeDataSubject().onNext(new Resource<>(ResourceState.Empty.INSTANCE, null));
                return;
            default:
                // Any kind other than 0 or 1, for example 2 or -1, lands here. Its owner must
                // therefore be a SearchHintViewModel, or the cast throws.
                SearchHintViewModel searchHintViewModel = (SearchHintViewModel) this.owner;
                Intrinsics.checkNotNullParameter(searchHintViewModel, "this$0");
                searchHintViewModel.getRepository().clearComments();
                return;
        }
    }

    public ViewModelEventRunnable(ViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
