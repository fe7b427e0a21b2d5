package app.framework.common.ui.library;

import kotlin.jvm.internal.Intrinsics;

import app.model.ActOperationList;

import elritix.io.component.widget.BannerView;

// The shelf banner's callback. (The shrinker had merged Firebase transport and Crashlytics
// callbacks into this class; those SDK internals are not part of the app and are left out.)
public final class LibraryCallback implements BannerView.OnBannerClickListener {
    /**
     * What these two values hold depends on which interface method is called; each method casts
     * them to its own types.
     */
    public final Object first;
    public final Object second;

    public LibraryCallback(Object obj, Object obj2) {
        first = obj;
        second = obj2;
    }

    @Override
    public final void onBannerClick(int position) {
        LibraryFragment libraryFragment = (LibraryFragment) first;
        ActOperationList actOperationList = (ActOperationList) second;
        int i2 = LibraryFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(libraryFragment, "this$0");
        Intrinsics.checkNotNullParameter(actOperationList, "$it");
        // The position indexes the banner list three times, so a position outside the list throws.
        libraryFragment.getSensorsViewModel().startOrCancelBannerShowTimer("2", String.valueOf(actOperationList.getList().get(position).getId()), String.valueOf(position), true, actOperationList.getList().get(position).getEventId(), String.valueOf(actOperationList.getList().get(position).getGroupId()));
    }
}
