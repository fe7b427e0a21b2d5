/*
 * Forwards focus gains to InstallUtil.onViewFocused, except while the reader settings panel is
 * shown.
 */
package app.framework.common.ui.reader;

import android.view.View;

import app.framework.common.BaseFragment;

import app.ui.binding.ReaderBinding;

import group.deny.app.util.InstallUtil;

public final class ReaderFocusListener implements View.OnFocusChangeListener {
    public final ReaderFragment fragment;

    public ReaderFocusListener(ReaderFragment readerFragment) {
        this.fragment = readerFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        BaseFragment baseFragment = this.fragment;
        ReaderFragment.Companion companion = ReaderFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseFragment, "this$0");
        // Losing focus, or gaining it while the settings view is visible on screen, returns
        // without any call.
        if (!hasFocus || ((ReaderBinding) baseFragment.binding).readerSettingView.isShown()) {
            return;
        }
        InstallUtil.onViewFocused(view);
    }
}
