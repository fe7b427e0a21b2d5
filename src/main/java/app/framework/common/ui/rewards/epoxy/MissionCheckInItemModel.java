/*
 * Epoxy model for the full-width check-in row, drawn by a MissionCheckInItem view built in code.
 * The controller passes the sign data with sign(...), which addTo requires, plus an optional
 * todayPosition and two optional callbacks, one taking the tapped CheckInDay and one taking no
 * argument. Bind hands all four to the view, handlePostBind calls refresh so the view redraws from
 * them, and unbind clears both callbacks. CheckInClickListener reads the item's check-in callback
 * at tap time, so it sees whatever was last set.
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
import kotlin.Unit;
import app.model.CheckInDay;
import app.model.WelfareSign;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.BitSet;

public final class MissionCheckInItemModel extends EpoxyModel<MissionCheckInItem> implements GeneratedModel<MissionCheckInItem>, MissionCheckInItemModelBuilder {
    /**
     * Sized for four attributes, but only bit 0, for sign, is ever set or read here.
     */
    public final BitSet requiredFlags = new BitSet(4);
    public WelfareSign sign = null;
    /**
     * Not required and not tracked in the flags; a model that never calls todayPosition binds 0.
     */
    public int todayPosition = 0;
    /**
     * Gets the tapped day; CheckInClickListener calls it only for days whose status is not signed.
     */
    public Function1<? super CheckInDay, Unit> checkInListener = null;
    public Function0<Unit> checkRuleListener = null;

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Checked after the model is added, so a missing sign() fails the controller build.
        if (this.requiredFlags.get(0)) {
            return;
        }
        throw new IllegalStateException("A value is required for sign");
    }

    @Override
    public final void bind(MissionCheckInItem object) {
        super.bind(object);
        // The four values are stored in a fixed order; the diffing bind writes them in the same
        // order, and refresh in handlePostBind comes after all of them.
        object.setCheckRuleListener(this.checkRuleListener);
        object.sign = this.sign;
        object.setCheckInListener(this.checkInListener);
        object.setToDayPosition(this.todayPosition);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        View view = new MissionCheckInItem(context);
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MissionCheckInItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        MissionCheckInItemModel that = (MissionCheckInItemModel) obj;
        WelfareSign welfareSign = this.sign;
        if (welfareSign == null ? that.sign != null : !welfareSign.equals(that.sign)) {
            return false;
        }
        // todayPosition compares by value, while the two listeners below compare only by whether
        // they are null.
        if (this.todayPosition != that.todayPosition) {
            return false;
        }
        if ((this.checkInListener == null) != (that.checkInListener == null)) {
            return false;
        }
        return (this.checkRuleListener == null) == (that.checkRuleListener == null);
    }

    @Override
    public final void handlePostBind(MissionCheckInItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs once every field is in place, so refresh works from this model's full state.
        object.refresh();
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
        WelfareSign welfareSign = this.sign;
        // The result is (((h + signHash)*31 + todayPosition)*31 + a)*31 + b, where a and b are 1
        // for a set listener; with h + signHash = 0, todayPosition 2 and both listeners set, it
        // gives ((2*31+1)*31)+1 = 1954.
        return ((((((hashCode + (welfareSign != null ? welfareSign.hashCode() : 0)) * 31) + this.todayPosition) * 31) + (this.checkInListener != null ? 1 : 0)) * 31) + (this.checkRuleListener == null ? 0 : 1);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, MissionCheckInItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void onVisibilityChanged(float heightPercent, float widthPercent, int visibleHeight, int visibleWidth, MissionCheckInItem view) {
        super.onVisibilityChanged(heightPercent, widthPercent, visibleHeight, visibleWidth, view);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, MissionCheckInItem view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public final EpoxyModel reset() {
        this.requiredFlags.clear();
        this.sign = null;
        this.todayPosition = 0;
        this.checkInListener = null;
        this.checkRuleListener = null;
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
        // Only sign and todayPosition are printed; the listeners are left out.
        StringBuilder sb = new StringBuilder("MissionCheckInItemModel_{sign_WelfareSign=");
        sb.append(this.sign);
        sb.append(", todayPosition_Int=");
        sb.append(this.todayPosition);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public final void unbind(MissionCheckInItem object) {
        super.unbind(object);
        // Both callbacks are cleared; sign and todayPosition stay on the view until the next bind.
        object.setCheckInListener(null);
        object.setCheckRuleListener(null);
    }

    public final MissionCheckInItemModelBuilder missionCheckInId() {
        // A fixed string id, the same for every model built this way.
        super.id("missionCheckIn");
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
    public final void bind(MissionCheckInItem missionCheckInItem, EpoxyModel previouslyBoundModel) {
        if (!(previouslyBoundModel instanceof MissionCheckInItemModel)) {
            // With no previous model of this type, this delegates to bind(object), which writes
            // every field.
            bind(missionCheckInItem);
            return;
        }
        MissionCheckInItemModel that = (MissionCheckInItemModel) previouslyBoundModel;
        // Otherwise each value is written only when it differs: listeners when their nullness
        // flips, sign when not equal, todayPosition when the number differs; e.g. going from
        // position 2 to 3 calls setToDayPosition(3) and leaves an equal sign alone.
        super.bind(missionCheckInItem);
        Function0<Unit> checkRuleListener = this.checkRuleListener;
        if ((checkRuleListener == null) != (that.checkRuleListener == null)) {
            missionCheckInItem.setCheckRuleListener(checkRuleListener);
        }
        WelfareSign welfareSign = this.sign;
        if (welfareSign == null ? that.sign != null : !welfareSign.equals(that.sign)) {
            missionCheckInItem.sign = this.sign;
        }
        Function1<? super CheckInDay, Unit> checkInListener = this.checkInListener;
        if ((checkInListener == null) != (that.checkInListener == null)) {
            missionCheckInItem.setCheckInListener(checkInListener);
        }
        int position = this.todayPosition;
        if (position != that.todayPosition) {
            missionCheckInItem.setToDayPosition(position);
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
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public final MissionCheckInItemModelBuilder sign(WelfareSign welfareSign) {
        // The flag is set even if welfareSign is null, so addTo then accepts the model.
        this.requiredFlags.set(0);
        // Runs before the assignment so Epoxy can block edits to a model it already holds.
        onMutation();
        this.sign = welfareSign;
        return this;
    }

    /**
     * Any int is stored as given, with no range check against the days in sign.
     */
    public final MissionCheckInItemModelBuilder todayPosition(int position) {
        onMutation();
        this.todayPosition = position;
        return this;
    }

    public final MissionCheckInItemModelBuilder checkInListener(Function1 listener) {
        onMutation();
        this.checkInListener = listener;
        return this;
    }

    public final MissionCheckInItemModelBuilder checkRuleListener(Function0 listener) {
        onMutation();
        this.checkRuleListener = listener;
        return this;
    }
}
