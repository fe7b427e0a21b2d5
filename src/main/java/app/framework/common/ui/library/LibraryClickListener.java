/*
 * A click listener whose id picks one of two actions on a LibraryFragment. Each action is followed
 * by reporting the click to the Sensors analytics auto-track helper. Id 0 leaves manage mode and
 * then opens the search screen; any other id opens the store tab.
 */
package app.framework.common.ui.library;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

import app.framework.common.ui.search.SearchActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class LibraryClickListener implements View.OnClickListener {
    public final int id;
    public final LibraryFragment fragment;

    public LibraryClickListener(LibraryFragment libraryFragment, int i) {
        id = i;
        fragment = libraryFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0: {
                LibraryFragment libraryFragment = fragment;

                int i = LibraryFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(libraryFragment, "this$0");
                // Manage mode ends before navigation starts, so search opens with the shelf
                // already out of manage mode.
                libraryFragment.exitManageMode();
                SearchActivity.navigator companion = SearchActivity.navigator;
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // this click must arrive while it is attached.
                Context requireContext = libraryFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                companion.start(requireContext);

                // Tracking runs after navigation, so an exception from the navigation skips the
                // analytics event.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            default: {
                LibraryFragment libraryFragment2 = fragment;

                int i2 = LibraryFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(libraryFragment2, "this$0");
                // Opens the store tab and leaves manage mode as it is.
                EnsureViewLabelKt.openStoreTab(libraryFragment2);

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
