/*
 * An RxJava Action that deletes history entries through the view model's repository for each book
 * id in a set. When removeAll is set, it makes further repository calls for each id.
 */
package app.framework.common.ui.history;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Action;


import java.util.Set;

public final class RemoveHistoryAction implements Action {
    public final Set bookIds;
    public final HistoryViewModel viewModel;
    public final boolean removeAll;

    @Override
    public final void run() {

        final Set set = this.bookIds;
        final HistoryViewModel viewModel = this.viewModel;
        final boolean removeAll = this.removeAll;
        // A null set or view model throws here, before any repository call.
        Intrinsics.checkNotNullParameter(set, "$bookIds");
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        for (Object next : set) {
            // Each element must be a Number or the cast throws ClassCastException partway through,
            // after earlier ids were already deleted.
            final int intValue = ((Number) next).intValue();
            viewModel.repository.deleteBook(intValue);
            if (removeAll) {
                viewModel.repository.deleteBook(intValue);
                viewModel.repository.deleteBook(intValue);
                viewModel.repository.removeBook(intValue);
            }
        }
    }

    public RemoveHistoryAction(Set bookIds, HistoryViewModel viewModel, boolean removeAll) {
        super();
        this.bookIds = bookIds;
        this.viewModel = viewModel;
        this.removeAll = removeAll;
    }
}
