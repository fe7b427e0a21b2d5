/*
 * Runnable that sets the reader's readerSettingBackground and topPanel to GONE (value 8). Its
 * steps match HideReaderControlsRunnable.
 */
package app.framework.common.ui.reader;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ReaderBinding;

public final class HideReaderViewsRunnable implements Runnable {
    public final ReaderFragment fragment;

    public HideReaderViewsRunnable(ReaderFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ReaderFragment this$0 = this.fragment;
        ReaderFragment.Companion companion = ReaderFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Requires a live binding. Each access goes through checkNotNull, which throws
        // NullPointerException once the fragment's binding has been cleared.
        ReaderBinding mBinding = (ReaderBinding) this$0.binding;
        Intrinsics.checkNotNull(mBinding);
        mBinding.readerSettingBackground.setVisibility(8);
        ReaderBinding mBinding2 = (ReaderBinding) this$0.binding;
        Intrinsics.checkNotNull(mBinding2);
        mBinding2.topPanel.setVisibility(8);
    }
}
