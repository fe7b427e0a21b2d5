/*
 * Epoxy model that creates a DetailCommentAddItem in code and feeds it a required
 * BookDetailScoreInfo together with an optional no-argument listener. The score-info setter
 * refuses null and marks bit 0 of requiredFlags; addTo checks that bit once the model has been
 * handed to the controller, and reset clears it. On a first bind both values are pushed. When the
 * previous model is of this class, only the changed values are pushed, and handlePostBind then
 * lets the view run its own bind(). equals and hashCode compare the score info by value and the
 * listener by presence only.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import app.model.BookDetailScoreInfo;

/**
 * Builds a DetailCommentAddItem in code. Its setters return the model.
 * bookDetailScoreInfo is required and never accepts null.
 */
public final class DetailCommentAddItemModel_ extends EpoxyModel implements GeneratedModel {
    // DetailController adds one of these a build and its id() call only reads the id: a fixed one.
    public DetailCommentAddItemModel_() {
        // The detailCommentAddItem() builder call replaces this default with a different fixed
        // string id.
        id("DetailCommentAddItemModel");
    }

    public BookDetailScoreInfo bookDetailScoreInfo;
    /**
     * Bit 0 means bookDetailScoreInfo has been assigned. Only its setter sets the bit, and reset()
     * clears it.
     */
    public final BitSet requiredFlags = new BitSet(2);
    /**
     * Optional. A null value leaves the view without a listener, and unbind writes null back to
     * the view.
     */
    public Function0<kotlin.Unit> listener = null;

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Without bookDetailScoreInfo the build fails here, after the model has already been
        // passed to super.addTo and the debug validation.
        if (!this.requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for bookDetailScoreInfo");
        }
    }

    public final DetailCommentAddItemModel_ detailCommentAddItem() {
        super.id("detailCommentAddItem");
        return this;
    }

    public final DetailCommentAddItemModel_ listener(Function0<kotlin.Unit> noArgFunction) {
        // The change goes through onMutation so that Epoxy's validation can flag a change to a
        // model that has already been added.
        onMutation();
        this.listener = noArgFunction;
        return this;
    }

    public final DetailCommentAddItemModel_ setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    public final DetailCommentAddItemModel_ bookDetailScoreInfo(BookDetailScoreInfo bookDetailScoreInfo2) {
        // Null is rejected before the flag is touched. A failed call therefore leaves the field
        // unassigned, and addTo will still throw.
        if (bookDetailScoreInfo2 != null) {
            this.requiredFlags.set(0);
            onMutation();
            this.bookDetailScoreInfo = bookDetailScoreInfo2;
            return this;
        }
        throw new IllegalArgumentException("bookDetailScoreInfo cannot be null");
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
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel layout(int i) {
        // Views are built by buildView, never inflated from a layout resource, so any layout id is
        // refused.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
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
        // Returns the total span count, so the item fills a whole row. For example, with 4 total
        // spans it returns 4.
        return i;
    }

    @Override
    public final EpoxyModel reset() {
        // Clearing the flags brings back the requirement that bookDetailScoreInfo be set before
        // the model is added again.
        this.requiredFlags.clear();
        this.bookDetailScoreInfo = null;
        this.listener = null;
        super.reset();
        return this;
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        DetailCommentAddItem detailCommentAddItem = new DetailCommentAddItem(viewGroup.getContext());
        // MATCH_PARENT width (-1) and WRAP_CONTENT height (-2), so the row spans the parent and
        // sizes to its content.
        detailCommentAddItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return detailCommentAddItem;
    }

    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        DetailCommentAddItem detailCommentAddItem = (DetailCommentAddItem) obj;
        // A previous model of any other class forces a full push of both the listener and the
        // score info.
        if (!(previousModel instanceof DetailCommentAddItemModel_)) {
            super.bind(detailCommentAddItem);
            detailCommentAddItem.setListener(this.listener);
            detailCommentAddItem.bookDetailScoreInfo = this.bookDetailScoreInfo;
            return;
        }
        DetailCommentAddItemModel_ detailCommentAddItemModel = (DetailCommentAddItemModel_) previousModel;
        super.bind(detailCommentAddItem);
        Function0<kotlin.Unit> noArgFunction = this.listener;
        // Only a change between having a listener and having none triggers setListener. Replacing
        // one non-null listener with another does not.
        if ((noArgFunction == null) != (detailCommentAddItemModel.listener == null)) {
            detailCommentAddItem.setListener(noArgFunction);
        }
        BookDetailScoreInfo bookDetailScoreInfo2 = this.bookDetailScoreInfo;
        BookDetailScoreInfo bookDetailScoreInfo3 = detailCommentAddItemModel.bookDetailScoreInfo;
        // Pushes the score info only when it differs by equals. For example, an equal previous
        // value pushes nothing, while a different one overwrites the view's field.
        if (bookDetailScoreInfo2 != null ? !bookDetailScoreInfo2.equals(bookDetailScoreInfo3) : bookDetailScoreInfo3 != null) {
            detailCommentAddItem.bookDetailScoreInfo = this.bookDetailScoreInfo;
        }
    }

    @Override
    public final void bind(Object obj) {
        DetailCommentAddItem detailCommentAddItem = (DetailCommentAddItem) obj;
        super.bind(detailCommentAddItem);
        detailCommentAddItem.setListener(this.listener);
        detailCommentAddItem.bookDetailScoreInfo = this.bookDetailScoreInfo;
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object obj, int i) {
        // Epoxy throws with this message if the model's state no longer matches the state recorded
        // when the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, Object obj) {
        super.onVisibilityChanged(f, f2, i, i2, (DetailCommentAddItem) obj);
    }

    @Override
    public final void onVisibilityStateChanged(int i, Object obj) {
        super.onVisibilityStateChanged(i, (DetailCommentAddItem) obj);
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        DetailCommentAddItem detailCommentAddItem = (DetailCommentAddItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        // Called after the listener and score info have reached the view, so the view's bind()
        // works with this model's values.
        detailCommentAddItem.bind();
    }

    @Override
    public final void unbind(Object obj) {
        DetailCommentAddItem detailCommentAddItem = (DetailCommentAddItem) obj;
        super.unbind(detailCommentAddItem);
        // Clears the callback so that a view recycled for another model does not keep this model's
        // listener.
        detailCommentAddItem.setListener(null);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DetailCommentAddItemModel_{bookDetailScoreInfo_BookDetailScoreInfo=");
        builder.append(this.bookDetailScoreInfo);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DetailCommentAddItemModel_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        DetailCommentAddItemModel_ detailCommentAddItemModel = (DetailCommentAddItemModel_) obj;
        Objects.requireNonNull(detailCommentAddItemModel);
        BookDetailScoreInfo bookDetailScoreInfo2 = this.bookDetailScoreInfo;
        // The score info must be equal by equals, or null on both sides.
        if (bookDetailScoreInfo2 == null ? detailCommentAddItemModel.bookDetailScoreInfo != null : !bookDetailScoreInfo2.equals(detailCommentAddItemModel.bookDetailScoreInfo)) {
            return false;
        }
        // The listener counts by presence alone, in line with how bind decides whether to push it.
        if ((this.listener == null) == (detailCommentAddItemModel.listener == null)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Worked example: with super hash h, info hash s and a listener present, the result is (h
        // * 28629151 + s) * 31 + 1. With no listener, the final term is 0.
        int hashCode = ((super.hashCode() * 28629151) + (this.bookDetailScoreInfo != null ? this.bookDetailScoreInfo.hashCode() : 0)) * 31;
        if (this.listener == null) {
            return hashCode + 0;
        }
        return hashCode + 1;
    }
}
