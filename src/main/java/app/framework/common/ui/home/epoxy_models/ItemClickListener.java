/*
 * Forwards a tag click to a callback held by the item view that owns the tag, passing the tag name
 * and the book's section id as a string, then reports the click to the Sensors Data autotrack
 * helper. The constructor captures the layout, name and kind, and onClick casts the layout to the
 * view type chosen by kind.
 */
package app.framework.common.ui.home.epoxy_models;

import android.view.View;
import android.widget.FrameLayout;

import app.framework.common.ui.home.tag.TagListItem;
import app.framework.common.ui.search.result.SearchResultItem;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import callback.PairCallback;
import kotlin.Unit;

// Tag click handler shared by several item views; kind selects which view owns the layout.
public final class ItemClickListener implements View.OnClickListener {

    /**
     * Must be a BookLikeItem when kind is 0, a TagListItem when kind is 1, and a SearchResultItem
     * otherwise, or the cast in onClick throws ClassCastException.
     */
    public final FrameLayout layout;
    /**
     * Sent as the first argument of the callback.
     */
    public final String name;
    /**
     * Picks the cast and callback field in onClick; it is fixed at construction.
     */
    public final int kind;

    public ItemClickListener(FrameLayout frameLayout, String str, int kind) {

        this.kind = kind;
        this.layout = frameLayout;
        this.name = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each branch follows the same steps and differs only in the view type and the callback
        // field it reads.
        switch(kind){
            case 0 :
                BookLikeItem this_$this$clicks = (BookLikeItem) this.layout;
                String $orientation = (String) this.name;
                int defaultValue = BookLikeItem.DEFAULT_VALUE;
                com.airbnb.epoxy.l0_2.j(this_$this$clicks, "this$0");
                com.airbnb.epoxy.l0_2.j($orientation, "$name");
                PairCallback<? super String, ? super String, Unit> pairCallback = this_$this$clicks.tagListener;
                // With no callback set, nothing is forwarded, but the click is still tracked
                // below.
                if (pairCallback != null) {
                    // A section id of 42 reaches the callback as "42".
                    pairCallback.invoke($orientation, String.valueOf(this_$this$clicks.getBook().sectionId));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            case 1 :
                TagListItem this_$this$clicks2 = (TagListItem) this.layout;
                String $orientation2 = (String) this.name;
                int DEFAULT_TYPE = TagListItem.DEFAULT_TYPE;
                com.airbnb.epoxy.l0_2.j(this_$this$clicks2, "this$0");
                com.airbnb.epoxy.l0_2.j($orientation2, "$name");
                PairCallback<? super String, ? super String, Unit> tagItemClick = this_$this$clicks2.flItemClick;
                if (tagItemClick != null) {
                    tagItemClick.invoke($orientation2, String.valueOf(this_$this$clicks2.getBook().sectionId));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            // Any kind other than 0 or 1, negatives included, lands here.
            default :
                SearchResultItem this_$this$clicks3 = (SearchResultItem) this.layout;
                String $orientation3 = (String) this.name;
                int defaultValue1 = SearchResultItem.DEFAULT_VALUE;
                com.airbnb.epoxy.l0_2.j(this_$this$clicks3, "this$0");
                com.airbnb.epoxy.l0_2.j($orientation3, "$name");
                PairCallback<? super String, ? super String, Unit> resultItemClick = this_$this$clicks3.flItemClick;
                if (resultItemClick != null) {
                    resultItemClick.invoke($orientation3, String.valueOf(this_$this$clicks3.getBook().sectionId));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
        }
    }
}
