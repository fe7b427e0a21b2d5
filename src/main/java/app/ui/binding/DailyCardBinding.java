/*
 * Holds the list and title views of a daily card, found by bind below an inflated root whose top
 * element must be a CardView. A null from either lookup ends bind with a NullPointerException
 * naming that id.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ficcaopop.com.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DailyCardBinding implements ViewBinding {
    public final CardView rootView;

    /**
     * Filled from R.id.rv_daily; field names here do not follow their ids, so search by id when
     * changing the layout.
     */
    public final EpoxyRecyclerView dailyList;

    /**
     * Filled from R.id.tv_daily_title.
     */
    public final AppCompatTextView dailyTitle;

    public DailyCardBinding(CardView rootView, EpoxyRecyclerView dailyList,
            AppCompatTextView dailyTitle) {
        this.rootView = rootView;
        this.dailyList = dailyList;
        this.dailyTitle = dailyTitle;
    }

    public static DailyCardBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.rv_daily;
            EpoxyRecyclerView dailyList = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (dailyList == null) {
                break missingId;
            }

            id = R.id.tv_daily_title;
            AppCompatTextView dailyTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (dailyTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a CardView, even when both
            // children were found.
            return new DailyCardBinding((CardView) rootView, dailyList, dailyTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Root view of this binding.
    @Override
    public final View getRoot() {
        return rootView;
    }
}
