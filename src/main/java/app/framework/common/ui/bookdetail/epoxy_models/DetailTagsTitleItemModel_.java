/*
 * Epoxy model for the tags title row of the book detail list, inflated from the
 * book_detail_item_tags_title layout. It holds no data of its own, so equality and hashing come
 * from the superclass together with the id given in the constructor or by detailTagsTitleItem().
 * Each fluent override calls the superclass and returns this model so chained calls keep working.
 * The pre- and post-bind hooks check that the model has not changed since addTo registered it.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.ficcaopop.com.R;

import java.util.Objects;

public final class DetailTagsTitleItemModel_ extends BaseDetailModel implements GeneratedModel, DetailTagsTitleItemModelBuilder {

    // DetailController adds one of these a build and its id() call only reads the id: a fixed one.
    public DetailTagsTitleItemModel_() {
        id("DetailTagsTitleItemModel");
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the model through Epoxy's debug path, which records its hash code;
        // handlePreBind and handlePostBind later compare the current hash against it and throw if
        // the model was changed after being added.
        addWithDebugValidation(controller);
    }

    public final DetailTagsTitleItemModelBuilder detailTagsTitleItem() {
        // Replaces the constructor's id with the string key "detailTagsTitleItem", so a model set
        // this way no longer matches one that still uses the constructor's id when lists are
        // diffed.
        super.id("detailTagsTitleItem");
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
    public final EpoxyModel layout(int i) {
        super.layout(i);
        return this;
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
        return R.layout.book_detail_item_tags_title;
    }

    @Override
    public final EpoxyModel reset() {
        super.reset();
        return this;
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object obj, int i) {
        // Throws if the hash differs from the one recorded in addTo; position only feeds the error
        // report.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, View obj) {
        super.onVisibilityChanged(f, f2, i, i2, (View) obj);
    }

    @Override
    public final void onVisibilityStateChanged(int i, View obj) {
        super.onVisibilityStateChanged(i, (View) obj);
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        View view = (View) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void unbind(View obj) {
        super.unbind((View) obj);
    }

    @Override
    public final String toString() {
        return new StringBuilder("DetailTagsTitleItem_{}").append(super.toString()).toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DetailTagsTitleItemModel_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // With no fields to compare, any DetailTagsTitleItemModel_ equal by super is equal.
        Objects.requireNonNull((DetailTagsTitleItemModel_) obj);
        return true;
    }

    @Override
    public final int hashCode() {
        // With no fields of its own, the hash is super.hashCode() multiplied by 31 four times. For
        // example, a super hash of 2 gives 2 × 923521 = 1847042; larger values wrap in int
        // arithmetic.
        return (((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0;
    }
}
