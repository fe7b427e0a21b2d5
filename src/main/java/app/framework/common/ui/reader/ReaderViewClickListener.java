/*
 * View click handler for two screens, chosen by kind. Kind 0 expects a ReaderFragment and runs the
 * add-to-library flow. Any other kind expects a ReaderMoreDialog and runs its report callback. The
 * fragment field is cast per branch, so a mismatched kind throws ClassCastException. Both branches
 * end with Sensors view-click auto-tracking.
 */
package app.framework.common.ui.reader;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import group.deny.app.analytics.AnalyticsRegistry;
import group.deny.app.analytics.SensorsAnalytics;
import group.deny.platform_api.PlatformAnalytics;

import app.model.Book;

public final class ReaderViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public ReaderViewClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                ReaderFragment this$0 = (ReaderFragment) this.fragment;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Order matters. The view model adds the book first, then the book id is
                // registered and the platform and Sensors events fire, and only then does
                // onAddedToLibrary update the fragment. If mAnalytics is not set up,
                // UninitializedPropertyAccessException is thrown after the book has already been
                // added.
                this$0.getViewModel().addToBookshelf();
                String bookId = String.valueOf(this$0.getBookId());
                Intrinsics.checkNotNullParameter(bookId, "bookId");
                AnalyticsRegistry.registerBookId(bookId);
                PlatformAnalytics analytics = AnalyticsRegistry.INSTANCE.getMAnalytics();
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAnalytics");
                    throw null;
                }
                analytics.addToWishlistOther();
                String bookId2 = String.valueOf(this$0.getBookId());
                // When getBookInfo returns null, this stays null and String.valueOf sends the text
                // "null". Otherwise it holds the book status, so status 1 is sent as "1".
                Integer directory_tab_id = null;
                Book book = this$0.getViewModel().getBookInfo();
                if (book != null) {
                    directory_tab_id = Integer.valueOf(book.getStatus());
                }
                SensorsAnalytics.INSTANCE.trackAddToLibrary(bookId2, String.valueOf(directory_tab_id), true, "2");
                this$0.onAddedToLibrary();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            default:
                ReaderMoreDialog this$02 = (ReaderMoreDialog) this.fragment;
                int i = ReaderMoreDialog.NO_FLAGS;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // The report callback is optional. The dialog is dismissed whether or not a
                // callback was set.
                kotlin.jvm.functions.Function0<kotlin.Unit> noArgFunction = this$02.getOnReportClick();
                if (noArgFunction != null) {
                    noArgFunction.invoke();
                }
                this$02.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
        }
    }
}
