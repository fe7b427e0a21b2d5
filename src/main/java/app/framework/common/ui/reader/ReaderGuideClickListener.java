/*
 * Handles two clicks on the reader screen, chosen by kind. Kind 0 asks the fragment to refresh its
 * content. Any other kind dismisses the guide overlay: it hides the guide layout, cancels its
 * running animators, and puts the title, arrow and mask views back to hidden with their transforms
 * reset. Both paths report the click to the analytics tracker.
 */
package app.framework.common.ui.reader;

import android.animation.Animator;
import android.view.View;

import app.framework.common.BaseFragment;

import app.ui.binding.ReaderBinding;

import com.airbnb.epoxy.l0_2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import viewbinding.ViewBinding;

public final class ReaderGuideClickListener implements View.OnClickListener {
    public final int kind;
    public final ReaderFragment fragment;

    @Override
    public final void onClick(View view) {
        switch(kind){
            case 0:{
                ReaderFragment readerFragment = fragment;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                l0_2.j(readerFragment, "this$0");
                readerFragment.refreshContent();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default:{
                BaseFragment baseFragment = fragment;
                ReaderFragment.Companion citizenly = ReaderFragment.Companion;
                l0_2.j(baseFragment, "this$0");
                ViewBinding viewBinding = baseFragment.binding;
                l0_2.g(viewBinding);
                GuideLayout guideLayout = ((ReaderBinding) viewBinding).guideLayout;
                // The layout is hidden first, then each animator is checked and cancelled on its
                // own.
                guideLayout.setVisibility(View.GONE);
                Animator animator = guideLayout.hideAnimator;
                // Only an animator that exists and is running is cancelled. A null or finished
                // animator is left alone.
                if (animator != null && animator.isRunning()) {
                    animator.cancel();
                }
                Animator animator2 = guideLayout.showAnimator;
                if (animator2 != null && animator2.isRunning()) {
                    animator2.cancel();
                }
                Animator animator3 = guideLayout.arrowAnimator;
                if (animator3 != null && animator3.isRunning()) {
                    animator3.cancel();
                }
                // The title view is fully reset: translation on both axes goes to 0, and alpha and
                // scale go to 1.
                View view1 = guideLayout.binding.titleView;
                l0_2.i(view1, "resetViewState$lambda$10");
                view1.setVisibility(View.GONE);
                view1.setTranslationX(0.0f);
                view1.setTranslationY(0.0f);
                view1.setAlpha(1.0f);
                view1.setScaleX(1.0f);
                view1.setScaleY(1.0f);
                // Only the vertical translation of the arrow is reset. Its other properties are
                // not changed here.
                View view2 = guideLayout.binding.arrowView;
                l0_2.i(view2, "resetViewState$lambda$11");
                view2.setVisibility(View.GONE);
                view2.setTranslationY(0.0f);
                // The mask gets its scale and alpha reset, but not its translation.
                View view3 = guideLayout.binding.maskView;
                l0_2.i(view3, "resetViewState$lambda$12");
                view3.setVisibility(View.GONE);
                view3.setScaleY(1.0f);
                view3.setScaleX(1.0f);
                view3.setAlpha(1.0f);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }

    public ReaderGuideClickListener(ReaderFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
