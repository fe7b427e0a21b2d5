package app.framework.common.ui.search.hint;

import kotlin.jvm.internal.Intrinsics;
import functions.Action2;

/**
 * Deferred action that stores one keyword through the view model's repository. Every run calls
 * saveKeyword again.
 */
public final class SaveKeywordRunnable implements Action2 {
    public final SearchHintViewModel viewModel;
    public final String keyword;

    public final void run() {
        final SearchHintViewModel viewModel = this.viewModel;
        final String keyword = this.keyword;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(keyword, "$keyword");
        viewModel.repository.saveKeyword(keyword);
    }

    public SaveKeywordRunnable(final SearchHintViewModel viewModel, final String keyword) {
        this.viewModel = viewModel;
        this.keyword = keyword;
    }
}
