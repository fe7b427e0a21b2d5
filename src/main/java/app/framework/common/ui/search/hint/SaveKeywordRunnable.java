package app.framework.common.ui.search.hint;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Action;

/**
 * Deferred action that removes one keyword from the search history through the view model's
 * repository (the clear button of a history entry).
 */
public final class SaveKeywordRunnable implements Action {
    public final SearchHintViewModel viewModel;
    public final String keyword;

    public final void run() {
        final SearchHintViewModel viewModel = this.viewModel;
        final String keyword = this.keyword;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(keyword, "$keyword");
        viewModel.getRepository().deleteComment(keyword);
    }

    public SaveKeywordRunnable(final SearchHintViewModel viewModel, final String keyword) {
        this.viewModel = viewModel;
        this.keyword = keyword;
    }
}
