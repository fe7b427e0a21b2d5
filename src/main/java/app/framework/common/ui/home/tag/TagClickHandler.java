/*
 * Dispatches a click by kind. Kind 0 forwards it to the tag book list's network-error click
 * handler. Any other kind treats the target as a FilterLayout and commits its pending filter
 * choices: it hides the layout, compares each of the three pending values with the applied one,
 * copies pending into applied, clears pending and notifies onFilterChanged.
 */
package app.framework.common.ui.home.tag;

import android.view.View;

import com.airbnb.epoxy.l0_2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import functions.BookClickCallback;

public final class TagClickHandler implements View.OnClickListener {
    public final Object target;
    /**
     * 0 means the target is a TagBookListFragment; any other value means it is a FilterLayout.
     */
    public final int kind;

    public TagClickHandler(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TagBookListFragment$mStateHelper$2.onNetErrorClick((TagBookListFragment) this.target, view);
                return;
            default: {
                // Applies the pending filter selection and reports whether it differs from the previous one
                FilterLayout filterLayout = (FilterLayout) this.target;
                // 8 is View.GONE, so the panel is taken out of the layout once the choice is
                // committed.
                filterLayout.setVisibility(8);
                // This check must run before the copies below, because after them the applied and
                // pending values would be the same.
                boolean changed = !l0_2.e(filterLayout.appliedPrimary, filterLayout.pendingPrimary)
                        || !l0_2.e(filterLayout.appliedSecondary, filterLayout.pendingSecondary)
                        || !l0_2.e(filterLayout.appliedTertiary, filterLayout.pendingTertiary);
                filterLayout.appliedPrimary = filterLayout.pendingPrimary;
                filterLayout.appliedSecondary = filterLayout.pendingSecondary;
                filterLayout.appliedTertiary = filterLayout.pendingTertiary;
                // After this, a later commit with no new selection copies null into all three
                // applied values.
                filterLayout.pendingPrimary = null;
                filterLayout.pendingSecondary = null;
                filterLayout.pendingTertiary = null;
                BookClickCallback callback = filterLayout.onFilterChanged;
                if (callback != null) {
                    callback.invoke(changed, filterLayout.appliedPrimary, filterLayout.appliedSecondary,
                            filterLayout.appliedTertiary);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }
    }
}
