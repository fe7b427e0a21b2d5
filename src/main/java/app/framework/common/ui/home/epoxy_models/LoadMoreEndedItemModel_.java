/*
 * Supplies a list row with no props of its own that inflates base_load_ended unless layout(int)
 * picks another layout. Callers chain setDefaultId, id and setSpanSizeOverride through
 * LoadMoreEndedItemBuilder, and the remaining overrides forward to the base model and return this.
 * addTo hands the model to the controller and to debug validation. The pre- and post-bind hooks
 * then check that the model's state has not moved since, so equals and hashCode rest entirely on
 * base state.
 */
package app.framework.common.ui.home.epoxy_models;

import com.airbnb.epoxy.EpoxyViewHolder;

import android.view.View;
import app.framework.common.ui.bookdetail.epoxy_models.BookDetailEpoxyModel;
import com.ficcaopop.com.R;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Model with no fields of its own, shown from base_load_failed; equality and hash depend only on
 * the base model state.
 */
public final class LoadMoreEndedItemModel_ extends BookDetailEpoxyModel
        implements GeneratedModel<View>, LoadMoreEndedItemBuilder {

    public LoadMoreEndedItemModel_() {
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, final View view,
            final int position) {
        // Throws if the model was changed after being added and before this bind.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.",
                position);
    }

    /**
     * Runs after bind, so repeating the check here catches a change made during bind itself rather
     * than before it.
     */
    @Override
    public final void handlePostBind(
            final View view,
            final int position) {
        validateStateHasNotChangedSinceAdded(
                "The model was changed during the bind call.",
                position);
    }

    @Override
    public final void addTo(final EpoxyController controller) {
        // The base call comes first, so the controller already holds the model when debug
        // validation starts tracking it.
        super.addTo(controller);
        // There are no required fields, so nothing is checked after adding.
        addWithDebugValidation(controller);

    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof keeps out the sibling load-more models, so a LoadMoreFailedItemModel_ with
        // the same id still compares unequal here.
        if (!(o instanceof LoadMoreEndedItemModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        // Any two instances whose base state matches are equal.
        return true;
    }

    /**
     * With no fields of its own, this hash moves only when the base hash does. Int overflow wraps,
     * so a large base hash can give a negative result without error.
     */
    @Override
    public final int hashCode() {
        // The four zero terms only scale the base hash by 31^4. A base hash of 1 gives 923521.
        return (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
    }

    @Override
    public final void onVisibilityChanged(
            float percentVisibleHeight,
            float percentVisibleWidth,
            int visibleHeight,
            int visibleWidth,
            View view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth,
                visibleHeight, visibleWidth, view);
    }

    @Override
    public final void onVisibilityStateChanged(
            int visibilityState,
            View view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    /**
     * The empty braces stand for the absent props, and the base model's description follows them.
     */
    @Override
    public final String toString() {
        return new StringBuilder("LoadMoreEndedItem_{}").append(super.toString()).toString();
    }

    @Override
    public final void unbind(View view) {
        super.unbind(view);
    }

    /**
     * These id overloads return EpoxyModel<View>, so a chain continuing after them loses this
     * class's type. Only id(CharSequence) returns LoadMoreEndedItemModel_, as the builder
     * interface requires.
     */
    @Override
    public final EpoxyModel<View> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel<View> id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final EpoxyModel<View> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final LoadMoreEndedItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final EpoxyModel<View> id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final EpoxyModel<View> id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public final EpoxyModel<View> show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel<View> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final EpoxyModel<View> hide() {
        super.hide();
        return this;
    }

    /**
     * Used as the layout unless layout(int) has set another.
     */
    @Override
    public final int getDefaultLayout() {
        return R.layout.base_load_ended;
    }

    @Override
    public final EpoxyModel<View> layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public final EpoxyModel<View> reset() {
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel<View> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /**
     * Returns the concrete class, which still satisfies the LoadMoreEndedItemBuilder return type.
     */
    public final LoadMoreEndedItemModel_ setDefaultId() {
        // Fixed key, so every instance given this default id gets the same id.
        super.id("loadMoreEndedItem");
        return this;
    }

    /**
     * Same effect as spanSizeOverride, but typed as the builder so chains written against
     * LoadMoreEndedItemBuilder keep that type.
     */
    public final LoadMoreEndedItemBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }
}
