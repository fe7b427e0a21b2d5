/*
 * Task that hides the reader's settings background and top panel by setting both to View.GONE,
 * which is value 8.
 */
package app.framework.common.ui.reader;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ReaderBinding;

public final class HideReaderControlsRunnable implements Runnable {
    public final ReaderFragment fragment;

    public HideReaderControlsRunnable(ReaderFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ReaderFragment this$0 = this.fragment;
        ReaderFragment.Companion companion = ReaderFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The binding must be non-null when run executes. checkNotNull throws NullPointerException
        // otherwise, so posting this after the view is destroyed fails.
        ReaderBinding mBinding = (ReaderBinding) this$0.binding;
        Intrinsics.checkNotNull(mBinding);
        mBinding.readerSettingBackground.setVisibility(8);
        ReaderBinding mBinding2 = (ReaderBinding) this$0.binding;
        Intrinsics.checkNotNull(mBinding2);
        mBinding2.topPanel.setVisibility(8);
    }
}
