/*
 * Handles two reader fragment clicks, chosen by kind. Kind 0 jumps the chapter catalog to the
 * chapter the view model is currently on and marks the catalog as selected. Any other kind puts
 * the catalog's state helper into its loading state and starts the view model's catalog action.
 * Both paths report the click to the analytics tracker.
 */
package app.framework.common.ui.reader;

import android.view.View;

import app.framework.common.widgets.DefaultStateHelper;

import app.ui.binding.ReaderBinding;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import androidx.viewbinding.ViewBinding;

public final class ReaderFragmentClickListener implements View.OnClickListener {

    public final int kind;
    public final ReaderFragment fragment;

    @Override
    public final void onClick(View view){
        switch(kind){
            case 0:{
                ReaderFragment readerFragment = fragment;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(readerFragment, "this$0");
                // The current chapter id from the view model is turned into a catalog row index by
                // the fragment's lookup, and that index is passed to setSelection as it is.
                int requireBookIndex = readerFragment.findChapterIndex(readerFragment.getViewModel().getChapterId());
                ViewBinding viewBinding = readerFragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((ReaderBinding) viewBinding).readerCatalog.setSelection(requireBookIndex);
                // Sets the fragment's catalogSelected flag after the jump, so code that reads the
                // flag can tell that the catalog position came from this selection.
                readerFragment.catalogSelected = true;
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            default: {
                ReaderFragment readerFragment2 = fragment;
                ReaderFragment.Companion companion2 = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(readerFragment2, "this$0");
                DefaultStateHelper bookIndexStateHelper = readerFragment2.bookIndexStateHelper;
                // The loading state is shown before catalogAction starts, so the indicator is
                // already up when the catalog request begins.
                if (bookIndexStateHelper != null) {
                    bookIndexStateHelper.showLoading();
                    readerFragment2.getViewModel().catalogAction();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Without a catalog state helper, Kotlin's uninitialized-property exception is
                // thrown and the click goes untracked.
                Intrinsics.throwUninitializedPropertyAccessException("mBookIndexStateHelper");
                throw null;
            }
        }
    }

    public ReaderFragmentClickListener(ReaderFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
