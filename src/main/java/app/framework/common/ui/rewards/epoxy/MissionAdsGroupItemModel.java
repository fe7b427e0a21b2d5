/*
 * Epoxy model for one full-width row holding a list of ads, shown through a MissionAdsGroupItem
 * view built in code. A controller supplies the list with ads(...), an optional listener(...) and
 * an id such as the fixed one from pointWallId(), then calls addTo. Bind copies the listener and
 * list onto the view, handlePostBind calls setProps so the view applies them, and unbind drops the
 * listener.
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
import java.util.List;

public final class MissionAdsGroupItemModel extends EpoxyModel<MissionAdsGroupItem> implements GeneratedModel<MissionAdsGroupItem>, MissionAdsGroupItemModelBuilder {
    /**
     * Only bit 0, for the ads list, is set or read here.
     */
    public final BitSet requiredFlags = new BitSet(2);
    public List<AdConfig> list = null;
    /**
     * Receives a list of ads; it is optional and may stay null.
     */
    public Function1<? super List<AdConfig>, Unit> listener = null;

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // This throws after the model is already added, so a model without ads() fails the
        // controller build.
        if (this.requiredFlags.get(0)) {
            return;
        }
        throw new IllegalStateException("A value is required for list");
    }

    @Override
    public final void bind(MissionAdsGroupItem object) {
        super.bind(object);
        // The listener is set before the list is written, the same order the diffing bind uses.
        object.setListener(this.listener);
        object.list = this.list;
    }

    @Override
    public final View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        View view = new MissionAdsGroupItem(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height from content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MissionAdsGroupItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        MissionAdsGroupItemModel that = (MissionAdsGroupItemModel) obj;
        List<AdConfig> list = this.list;
        // Lists compare by List.equals, element by element, so a fresh list holding equal ads
        // counts as unchanged.
        if (list == null ? that.list != null : !list.equals(that.list)) {
            return false;
        }
        // The listener counts only by being null or not; two different non-null listeners leave
        // the models equal.
        return (this.listener == null) == (that.listener == null);
    }

    @Override
    public final void handlePostBind(MissionAdsGroupItem missionAdsGroupItem, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs after every bound field is in place, so setProps sees this model's list and
        // listener.
        missionAdsGroupItem.setProps();
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int hashCode() {
        int hashCode = ActivityCenterUtils.polynomialHash(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        List<AdConfig> list = this.list;
        // As in equals, the listener adds only 1 or 0, so which non-null listener is set never
        // changes the hash.
        return ((hashCode + (list != null ? list.hashCode() : 0)) * 31) + (this.listener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, MissionAdsGroupItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void onVisibilityChanged(float heightPercent, float widthPercent, int visibleHeight, int visibleWidth, MissionAdsGroupItem view) {
        super.onVisibilityChanged(heightPercent, widthPercent, visibleHeight, visibleWidth, view);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, MissionAdsGroupItem view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public final EpoxyModel reset() {
        this.requiredFlags.clear();
        this.list = null;
        this.listener = null;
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
        StringBuilder sb = new StringBuilder("MissionAdsGroupItemModel_{list_List=");
        sb.append(this.list);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public final void unbind(MissionAdsGroupItem object) {
        super.unbind(object);
        // Only the listener is cleared; the list reference stays on the view until the next bind.
        object.setListener(null);
    }

    public final MissionAdsGroupItemModelBuilder pointWallId() {
        // The same string id on every call, so each model built this way carries one identical id.
        super.id("MissionPointWallItemModel_");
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

    public final MissionAdsGroupItemModelBuilder ads(List list) {
        // The flag is set even for a null list, so addTo accepts ads(null); the parameter is a raw
        // List and its elements are not checked.
        this.requiredFlags.set(0);
        // Called before the write so Epoxy can refuse a change to a model already handed to a
        // controller.
        onMutation();
        this.list = list;
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, CharSequence[] otherKeys) {
        super.id(charSequence, otherKeys);
        return this;
    }

    @Override
    public final void bind(MissionAdsGroupItem missionAdsGroupItem, EpoxyModel previouslyBoundModel) {
        // With no previous model of this type, every field is written as in bind(object).
        if (!(previouslyBoundModel instanceof MissionAdsGroupItemModel)) {
            super.bind(missionAdsGroupItem);
            missionAdsGroupItem.setListener(this.listener);
            missionAdsGroupItem.list = this.list;
            return;
        }
        MissionAdsGroupItemModel that = (MissionAdsGroupItemModel) previouslyBoundModel;
        super.bind(missionAdsGroupItem);
        // Against a previous model, the listener is rewritten only when its nullness flips and the
        // list only when not equal, so an unchanged list is not reassigned.
        Function1<? super List<AdConfig>, Unit> listener = this.listener;
        if ((listener == null) != (that.listener == null)) {
            missionAdsGroupItem.setListener(listener);
        }
        List<AdConfig> list = this.list;
        List<AdConfig> previousList = that.list;
        if (list == null ? previousList != null : !list.equals(previousList)) {
            missionAdsGroupItem.list = this.list;
        }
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
        // Only buildView creates the view, so any layout resource is refused.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public final MissionAdsGroupItemModelBuilder listener(Function1 listener) {
        onMutation();
        this.listener = listener;
        return this;
    }
}
