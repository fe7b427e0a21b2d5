/*
 * Task that hides the reader's bottom panel and its add-to-library view by setting both to GONE,
 * which is visibility value 8.
 */
package app.framework.common.ui.reader;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ReaderBinding;

public final class HideAddToLibraryRunnable implements Runnable {
    public final ReaderFragment fragment;

    public HideAddToLibraryRunnable(ReaderFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ReaderFragment this$0 = this.fragment;
        ReaderFragment.Companion companion = ReaderFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The binding is read again before each view update and passed to checkNotNull, which
        // throws NullPointerException if it is null. The task must therefore run while the
        // fragment still has its view.
        ReaderBinding mBinding = (ReaderBinding) this$0.binding;
        Intrinsics.checkNotNull(mBinding);
        mBinding.readerBottomPanel.setVisibility(8);
        ReaderBinding mBinding2 = (ReaderBinding) this$0.binding;
        Intrinsics.checkNotNull(mBinding2);
        View view = mBinding2.readerAddToLibrary;
        Intrinsics.checkNotNullExpressionValue(view, "mBinding.readerAddToLibrary");
        view.setVisibility(8);
    }
}
