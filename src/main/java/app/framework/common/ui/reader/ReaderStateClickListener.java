/*
 * Handles two reader status clicks, chosen by kind. Kind 0 reacts to the status layout being in
 * its ERROR state. If content is ready, it refreshes the content. Otherwise it toggles the reader
 * controls: it slides the top panel away when it is shown, or shows the controls when it is not.
 * Any other kind shows the loading state and asks the view model to load content. A missing state
 * helper ends in a throw, and the normal paths report the click to the analytics tracker.
 */
package app.framework.common.ui.reader;

import android.view.View;
import android.view.ViewPropertyAnimator;

import app.framework.common.widgets.DefaultStateHelper;
import app.framework.common.widgets.StatusLayout;

import app.ui.binding.ReaderBinding;

import com.airbnb.epoxy.l0_2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import viewbinding.ViewBinding;
import group.deny.app.util.InstallUtil;

public final class ReaderStateClickListener implements View.OnClickListener {
public final int kind;
    public final ReaderFragment fragment;

    @Override
    public final void onClick(View view){
        switch(kind){
            case 0:{
                ReaderFragment readerFragment = fragment;
                ReaderFragment.Companion companion2 = ReaderFragment.Companion;
                l0_2.j(readerFragment, "this$0");
                // A refresh needs both ready content and the ERROR state. For example, when
                // content is ready and the layout shows ERROR, the content is refreshed and the
                // method returns before the panel logic below.
                if (readerFragment.isContentReady()) {
                    DefaultStateHelper stateHelper = readerFragment.stateHelper;
                    if (stateHelper == null) {
                        l0_2.A("mStateHelper");
                        throw null;
                    }
                    StatusLayout statusLayout = stateHelper.statusLayout;
                    if ((statusLayout != null ? statusLayout.getState() : null) == StatusLayout.State.ERROR) {
                        readerFragment.refreshContent();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                }
                // The helper and layout state are read again here. This point is reached when
                // content is not ready, or when it is ready but the state is not ERROR.
                DefaultStateHelper stateHelper2 = readerFragment.stateHelper;
                if (stateHelper2 == null) {
                    l0_2.A("mStateHelper");
                    throw null;
                }
                StatusLayout statusLayout2 = stateHelper2.statusLayout;
                // The control toggling happens only in the ERROR state. In any other state the
                // click does nothing except get tracked.
                if ((statusLayout2 != null ? statusLayout2.getState() : null) == StatusLayout.State.ERROR) {
                    ViewBinding viewBinding = readerFragment.binding;
                    l0_2.g(viewBinding);
                    if (((ReaderBinding) viewBinding).topPanel.isShown()) {
                        // The keyboard is hidden before the panel slides up.
                        InstallUtil.hideKeyboard(readerFragment.requireView());
                        ViewBinding viewBinding2 = readerFragment.binding;
                        l0_2.g(viewBinding2);
                        ViewPropertyAnimator animator = ((ReaderBinding) viewBinding2).topPanel.animate();
                        ViewBinding viewBinding3 = readerFragment.binding;
                        l0_2.g(viewBinding3);
                        // The panel moves up by exactly its own height, for example -120 for a
                        // panel 120 pixels tall, and the fragment's hide runnable runs only once
                        // that animation ends.
                        animator.translationY(-((float) ((ReaderBinding) viewBinding3).topPanel.getHeight())).withEndAction(new HideReaderControlsRunnable(readerFragment));
                    } else {
                        View requireView = readerFragment.requireView();
                        // A runnable is posted on the root view to run 50 ms later, and
                        // showReaderControls is called right away without waiting for it.
                        requireView.postDelayed(new androidx.appcompat.widget.i0_2(requireView, 10), 50L);
                        readerFragment.showReaderControls();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            default:{
                ReaderFragment readerFragment3 = fragment;
                ReaderFragment.Companion companion3 = ReaderFragment.Companion;
                l0_2.j(readerFragment3, "this$0");
                DefaultStateHelper indexStateHelper = readerFragment3.stateHelper;
                if (indexStateHelper == null) {
                    l0_2.A("mStateHelper");
                    throw null;
                }
                // The loading state is shown before loadContent is requested, matching the retry
                // flow used by the other state helpers.
                indexStateHelper.showLoading();
                readerFragment3.getViewModel().loadContent();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }

    public ReaderStateClickListener(ReaderFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
