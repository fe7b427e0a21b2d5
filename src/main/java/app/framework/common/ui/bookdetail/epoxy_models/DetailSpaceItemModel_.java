/*
 * Describes a spacer row in the book-detail list, inflated from a layout resource and carrying no
 * attributes of its own. It extends BookDetailEpoxyModel, which handles bind, while the overrides
 * here add Epoxy's debug validation before and after binding and return the model from each
 * builder call so calls chain. bookHeaderId swaps the constructor's fixed id for another fixed
 * string, and setSpanSizeOverride installs a span-size callback.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.ficcaopop.com.R;

public final class DetailSpaceItemModel_ extends BookDetailEpoxyModel implements GeneratedModel, DetailSpaceItemModelBuilder {
    // DetailController adds one of these a build and its id() call only reads the id: a fixed one.
    public DetailSpaceItemModel_() {
        id("DetailSpaceItemModel");
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // With debug validation on, this records the state hash that handlePreBind and
        // handlePostBind later compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        // No fields here, so equality rests entirely on BookDetailEpoxyModel's equals.
        if (o == this) {
            return true;
        }
        if (!(o instanceof DetailSpaceItemModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        return true;
    }

    @Override
    public final void handlePostBind(Object o, int position) {
        // Throws if the model changed while it was being bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object o, int position) {
        // Throws if the model changed between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, View o) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (View) o);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, View o) {
        super.onVisibilityStateChanged(visibilityState, (View) o);
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final String toString() {
        return new StringBuilder("DetailSpaceItem_{}").append(super.toString()).toString();
    }

    @Override
    public final void unbind(View o) {
        super.unbind((View) o);
    }

    @Override
    public final EpoxyModel id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        // Unlike the code-built models, this row inflates a layout resource, so layout(int) passes
        // the call on rather than throwing.
        return R.layout.book_detail_item_space;
    }

    @Override
    public final int hashCode() {
        // Four zero steps add no field data: the result is the base hash times 31^4, which is
        // 923521, with int overflow.
        return (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public final EpoxyModel reset() {
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    public final DetailSpaceItemModelBuilder bookHeaderId() {
        // Replaces the id set in the constructor; two spacers in one build would need different
        // ids to avoid colliding in the controller.
        super.id("detailSpaceItem BookHeader");
        return this;
    }

    public final DetailSpaceItemModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        // Same effect as spanSizeOverride, but returns the builder type so it chains with
        // bookHeaderId.
        super.spanSizeOverride(callback);
        return this;
    }
}
