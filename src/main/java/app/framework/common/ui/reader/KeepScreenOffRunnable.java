/*
 * Task that lets the screen turn off again by clearing keep-screen-on on the reader's page view.
 */
package app.framework.common.ui.reader;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ReaderBinding;

public final class KeepScreenOffRunnable implements Runnable {
    public final ReaderFragment fragment;

    public KeepScreenOffRunnable(ReaderFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ReaderFragment this$0 = this.fragment;
        ReaderFragment.Companion companion = ReaderFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Like the other reader tasks, this throws NullPointerException at checkNotNull if the
        // binding is gone when it runs.
        ReaderBinding mBinding = (ReaderBinding) this$0.binding;
        Intrinsics.checkNotNull(mBinding);
        mBinding.readerPageView.setKeepScreenOn(false);
    }
}
