/*
 * Epoxy model for one full-width row that shows a single ad through a MissionAdItem view built in
 * code. A controller chains ad(...), an optional adClickedListener(...) and an id, then calls
 * addTo. Epoxy later calls buildView, then bind to copy the ad and listener onto the view,
 * handlePostBind so the view applies them, and unbind when the row is recycled. Equality and
 * hashing over the ad and the listener's presence decide whether two models count as the same.
 */
package app.framework.common.ui.rewards.epoxy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.framework.common.ui.activitycenter.ActivityCenterUtils;
import app.model.AdConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.BitSet;

public final class MissionAdItemModel extends EpoxyModel<MissionAdItem> implements GeneratedModel<MissionAdItem>, MissionAdItemModelBuilder {
    /**
     * Tracks which required attributes were set; only bit 0, for ad, is ever set or read here,
     * though the set is sized for two.
     */
    public final BitSet requiredFlags = new BitSet(2);
    public AdConfig ad;
    /**
     * Optional; when left null, bind hands null to the view.
     */
    public Function1<? super AdConfig, Unit> adClickedListener = null;

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The check comes after the model is already added, so a model built without ad() makes
        // the whole controller build fail rather than being skipped.
        if (this.requiredFlags.get(0)) {
            return;
        }
        throw new IllegalStateException("A value is required for ad");
    }

    @Override
    public final void bind(MissionAdItem object) {
        super.bind(object);
        // Both values are only stored here; handlePostBind then calls userProps on the view once
        // all of them are in place.
        object.ad = this.ad;
        object.setAdClickedListener(this.adClickedListener);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        View view = new MissionAdItem(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full parent width, height taken from the
        // content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MissionAdItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        MissionAdItemModel that = (MissionAdItemModel) obj;
        AdConfig adConfig = this.ad;
        if (adConfig == null ? that.ad != null : !adConfig.equals(that.ad)) {
            return false;
        }
        // Listeners are compared only by being null or not, so swapping one non-null lambda for
        // another leaves the models equal.
        return (this.adClickedListener == null) == (that.adClickedListener == null);
    }

    @Override
    public final void handlePostBind(MissionAdItem object, int position) {
        // Throws if the model's state changed while bind ran, compared against the state Epoxy
        // recorded when the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.userProps();
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes every span, so in a grid the row fills the full width.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int hashCode() {
        // The listener contributes only 1 or 0, matching equals: two models with equal ads and
        // different non-null listeners hash alike.
        int hashCode = ActivityCenterUtils.polynomialHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        AdConfig adConfig = this.ad;
        return ((hashCode + (adConfig != null ? adConfig.hashCode() : 0)) * 31) + (this.adClickedListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, MissionAdItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void onVisibilityChanged(float heightPercent, float widthPercent, int visibleHeight, int visibleWidth, MissionAdItem view) {
        super.onVisibilityChanged(heightPercent, widthPercent, visibleHeight, visibleWidth, view);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, MissionAdItem view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public final MissionAdItemModelBuilder adClickedListener(Function1<? super AdConfig, Unit> listener) {
        // onMutation runs before the write so Epoxy can reject changes to a model that is already
        // added.
        onMutation();
        this.adClickedListener = listener;
        return this;
    }

    @Override
    public final MissionAdItemModelBuilder ad(AdConfig ad) {
        // Marks ad as supplied even when the value passed is null, so addTo accepts ad(null).
        this.requiredFlags.set(0);
        onMutation();
        this.ad = ad;
        return this;
    }

    @Override
    public final EpoxyModel reset() {
        // Clears the required flag as well, so a reset model needs ad() again before addTo
        // succeeds.
        this.requiredFlags.clear();
        this.ad = null;
        this.adClickedListener = null;
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MissionAdItemModel_{ad_AdConfig=");
        sb.append(this.ad);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public final void unbind(MissionAdItem object) {
        super.unbind(object);
        // Detaches the click callback and clears the view's timer listener, so the recycled view
        // keeps neither from this row.
        object.setAdClickedListener(null);
        object.clearTimerListener();
    }

    @Override
    public final MissionAdItemModelBuilder withId(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final EpoxyModel id(Number[] numbers) {
        super.id(numbers);
        return this;
    }

    @Override
    public final EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final EpoxyModel id(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final void bind(MissionAdItem missionAdItem, EpoxyModel previouslyBoundModel) {
        // Without a previous model of this type, every field is written, as in bind(object).
        if (!(previouslyBoundModel instanceof MissionAdItemModel)) {
            super.bind(missionAdItem);
            missionAdItem.ad = this.ad;
            missionAdItem.setAdClickedListener(this.adClickedListener);
            return;
        }
        // Otherwise only changed values are written: the ad when not equal, and the listener only
        // when it goes from null to non-null or back, so a new non-null listener replacing an old
        // one is not passed to the view.
        MissionAdItemModel that = (MissionAdItemModel) previouslyBoundModel;
        super.bind(missionAdItem);
        AdConfig adConfig = this.ad;
        if (adConfig == null ? that.ad != null : !adConfig.equals(that.ad)) {
            missionAdItem.ad = this.ad;
        }
        Function1<? super AdConfig, Unit> adClickedListener = this.adClickedListener;
        if ((adClickedListener == null) != (that.adClickedListener == null)) {
            missionAdItem.setAdClickedListener(adClickedListener);
        }
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, CharSequence[] otherKeys) {
        super.id(charSequence, otherKeys);
        return this;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, long id) {
        super.id(charSequence, id);
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        // Views are built in code by buildView, so a layout resource is rejected here as it is in
        // getDefaultLayout.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }
}
