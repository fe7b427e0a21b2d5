/*
 * Handles clicks on two reader controls, with the kind chosen at construction. Kind 0 scrolls the
 * chapter catalog up by one entry. Any other kind shows a loading state on the bookmark panel and
 * asks the fragment's view model to load bookmarks. Both paths finish by reporting the click to
 * the analytics tracker.
 */
package app.framework.common.ui.reader;

import android.view.View;

import app.framework.common.widgets.DefaultStateHelper;

import app.ui.binding.ReaderBinding;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import androidx.viewbinding.ViewBinding;

public final class ReaderActionClickListener implements View.OnClickListener {
    public final int kind;
    public final ReaderFragment fragment;

    @Override
    public final void onClick(View view){
        switch(kind){
            case 0:{
                ReaderFragment readerFragment = fragment;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(readerFragment, "this$0");
                // The scroll happens only when the remembered catalog position is above 0. For
                // example, a position of 5 smooth-scrolls to entry 4 with offset 0 and duration
                // 200, while a position of 0 leaves the list where it is.
                if (readerFragment.catalogPosition > 0) {
                    ViewBinding viewBinding = readerFragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    ((ReaderBinding) viewBinding).readerCatalog.smoothScrollToPositionFromTop(readerFragment.catalogPosition - 1, 0, 200);
                }
               SensorsDataAutoTrackHelper.trackViewOnClick(view);
               return;
            }

            default:{
                ReaderFragment readerFragment2 = fragment;
                ReaderFragment.Companion companion2 = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(readerFragment2, "this$0");
                DefaultStateHelper defaultStateHelper2 = readerFragment2.bookmarkStateHelper;
                // The loading indicator is shown before the request, so it is already visible when
                // the view model starts the bookmark load.
                if (defaultStateHelper2 != null) {
                    defaultStateHelper2.showLoading();
                    readerFragment2.getViewModel().requestBookmark();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // A null helper means the fragment never set it up. Kotlin's
                // uninitialized-property exception is thrown with the property name, the click is
                // not tracked, and the throw null below is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("mBookmarkStateHelper");
                throw null;
            }
        }
    }

    public ReaderActionClickListener(ReaderFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
