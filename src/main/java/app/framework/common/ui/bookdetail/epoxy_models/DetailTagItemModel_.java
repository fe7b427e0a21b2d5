/*
 * Binds one tag chip, a DetailTagItem built in code, from a required tag string and an optional
 * callback that receives a String. tag() rejects null and marks bit 0 of requiredFlags, which
 * addTo checks and reset clears. A full bind passes the callback and then the tag to the view; a
 * bind against a previous model of this class resends the callback only when its null-ness changed
 * and the tag only when its text differs. handlePostBind then calls initClickListener, and unbind
 * clears the callback.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class DetailTagItemModel_ extends EpoxyModel implements GeneratedModel, DetailTagItemModelBuilder {
    public String tag;
    /**
     * Bit 0 marks that tag() was called; addTo reads only that bit.
     */
    public final BitSet requiredFlags = new BitSet(2);
    public Function1<? super String, kotlin.Unit> listener = null;

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Checked after the model is added, so a missing tag throws during the controller's build.
        if (!this.requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for tag");
        }
    }

    @Override
    public final DetailTagItemModelBuilder listener(Function1 function1) {
        onMutation();
        this.listener = function1;
        return this;
    }

    @Override
    public final DetailTagItemModelBuilder tag(String str) {
        // Null throws before the flag is set, so a failed call leaves the model unchanged.
        if (str != null) {
            this.requiredFlags.set(0);
            onMutation();
            this.tag = str;
            return this;
        }
        throw new IllegalArgumentException("tag cannot be null");
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel layout(int i) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final DetailTagItemModelBuilder tagId(CharSequence charSequence) {
        // Sets the id from the given key; tags shown in one list need distinct keys so their ids
        // do not collide.
        super.id(charSequence);
        return this;
    }

    @Override
    public final EpoxyModel id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public final EpoxyModel show(boolean z) {
        super.show(z);
        return this;
    }

    @Override
    public final EpoxyModel id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        // Returns the total span count: with 4 spans the chip takes all 4, unless a span-size
        // override was set.
        return i;
    }

    @Override
    public final EpoxyModel reset() {
        this.requiredFlags.clear();
        this.tag = null;
        this.listener = null;
        super.reset();
        return this;
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        DetailTagItem detailTagItem = new DetailTagItem(viewGroup.getContext());
        // -2 is WRAP_CONTENT in both dimensions, so the chip keeps its own size inside its
        // full-span cell.
        detailTagItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return detailTagItem;
    }

    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        DetailTagItem detailTagItem = (DetailTagItem) obj;
        // A previous model of another class gives nothing to diff against, so everything is pushed
        // to the view.
        if (!(previousModel instanceof DetailTagItemModel_)) {
            super.bind(detailTagItem);
            detailTagItem.setListener(this.listener);
            detailTagItem.bindTag(this.tag);
            return;
        }
        DetailTagItemModel_ detailTagItemModel = (DetailTagItemModel_) previousModel;
        super.bind(detailTagItem);
        Function1<? super String, kotlin.Unit> function1 = this.listener;
        // Only null-ness is compared, so switching from one non-null lambda to another leaves the
        // view's existing callback in place.
        if ((function1 == null) != (detailTagItemModel.listener == null)) {
            detailTagItem.setListener(function1);
        }
        String str = this.tag;
        String str2 = detailTagItemModel.tag;
        // Null-safe text compare: a previous "a" and a new "b" calls bindTag("b"), while equal
        // text skips the call.
        if (str != null ? !str.equals(str2) : str2 != null) {
            detailTagItem.bindTag(this.tag);
        }
    }

    @Override
    public final void bind(Object obj) {
        DetailTagItem detailTagItem = (DetailTagItem) obj;
        super.bind(detailTagItem);
        detailTagItem.setListener(this.listener);
        detailTagItem.bindTag(this.tag);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, Object obj) {
        super.onVisibilityChanged(f, f2, i, i2, (DetailTagItem) obj);
    }

    @Override
    public final void onVisibilityStateChanged(int i, Object obj) {
        super.onVisibilityStateChanged(i, (DetailTagItem) obj);
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        DetailTagItem detailTagItem = (DetailTagItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        // initClickListener runs after either bind path has set the callback, so the click handler
        // is wired up with it.
        detailTagItem.initClickListener();
    }

    @Override
    public final void unbind(Object obj) {
        DetailTagItem detailTagItem = (DetailTagItem) obj;
        super.unbind(detailTagItem);
        // Clearing the callback keeps a recycled view from holding this model's lambda.
        detailTagItem.setListener(null);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DetailTagItemModel_{tag_String=");
        builder.append(this.tag);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DetailTagItemModel_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        DetailTagItemModel_ detailTagItemModel = (DetailTagItemModel_) obj;
        Objects.requireNonNull(detailTagItemModel);
        String str = this.tag;
        // Tags are compared with null-safe equals, matching the check in the diffed bind.
        if (str == null ? detailTagItemModel.tag != null : !str.equals(detailTagItemModel.tag)) {
            return false;
        }
        if ((this.listener == null) == (detailTagItemModel.listener == null)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The base hash is scaled by a fixed multiplier, the tag's hash is added and the sum times
        // 31; a set listener then adds 1, so models differing only in listener presence hash
        // exactly 1 apart.
        int hashCode = ((super.hashCode() * 28629151) + (this.tag != null ? this.tag.hashCode() : 0)) * 31;
        if (this.listener == null) {
            return hashCode + 0;
        }
        return hashCode + 1;
    }
}
