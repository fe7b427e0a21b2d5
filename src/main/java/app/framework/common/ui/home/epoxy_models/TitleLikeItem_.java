/*
 * An Epoxy model for the home screen's title-like row that adds one String field, title, to its
 * base class. Every setter returns this so calls can be chained, and title is assigned after
 * onMutation so changes made after the model joins a controller can be caught. equals, hashCode,
 * reset and toString all include title on top of the base model's own state. The pre-bind and
 * post-bind hooks check that the model did not change while being added or bound.
 */
package app.framework.common.ui.home.epoxy_models;

import com.airbnb.epoxy.EpoxyViewHolder;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import com.ficcaopop.com.R;

import java.util.Objects;

public class TitleLikeItem_ extends TitleLikeItem implements GeneratedModel, TitleLikeItemBuilder {
    @Override
    public final void addTo(final EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Only other TitleLikeItem_ instances can be equal; a plain TitleLikeItem with the same
        // title is not.
        if (!(o instanceof TitleLikeItem_)) {
            return false;
        }
        // The base model's fields are compared first, and title decides only when they match.
        if (!super.equals(o)) {
            return false;
        }
        final TitleLikeItem_ o2 = (TitleLikeItem_) o;
        Objects.requireNonNull(o2);
        titleCheck:
        {
            // Titles are compared null-safely: two null titles are equal, while one null and one
            // set title are not.
            if (this.title != null) {
                if (this.title.equals(o2.title)) {
                    break titleCheck;
                }
            } else if (o2.title == null) {
                break titleCheck;
            }
            return false;
        }
        return true;
    }

    @Override
    public final void handlePostBind(final Object object, final int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.item_home_recommend_title_like;
    }

    @Override
    public final int hashCode() {
        // The base hash is multiplied by 31^5 = 28629151 and the title hash is added. With a base
        // hash of 2 and a null title the result is 57258302, and int overflow wraps silently.
        int hash = super.hashCode() * 31 * 31 * 31 * 31 * 31;
        return hash + (title != null ? title.hashCode() : 0);
    }

    @Override
    public final TitleLikeItem_ hide() {
        super.hide();
        return this;
    }

    @Override
    public final TitleLikeItem_ id(final long id) {
        super.id(id);
        return this;
    }

    @Override
    public final TitleLikeItem_ id(final long id1, final long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final TitleLikeItem_ id(final CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final TitleLikeItem_ id(final CharSequence key, final long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public final TitleLikeItem_ id(final CharSequence key, final CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final TitleLikeItem_ id(final Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final TitleLikeItem_ layout(final int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, final Object object, final int position) {
        // Reports an error through Epoxy if the model's state differs from when it was added to
        // the controller.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
            final int visibleHeight, final int visibleWidth, final ViewBindingHolder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth,
                (ViewBindingHolder) holder);
    }

    @Override
    public final void onVisibilityStateChanged(final int visibilityState, final ViewBindingHolder holder) {
        super.onVisibilityStateChanged(visibilityState, (ViewBindingHolder) holder);
    }

    @Override
    public final EpoxyModel reset() {
        // title is cleared before the base reset, so a reused model carries no old title.
        this.title = null;
        super.reset();
        return this;
    }

    @Override
    public final TitleLikeItem_ show() {
        super.show();
        return this;
    }

    @Override
    public final void unbind(final ViewBindingHolder holder) {
        super.unbind((ViewBindingHolder) holder);
    }

    public final TitleLikeItemBuilder setMoreBooksId() {
        // Every model built this way gets the same fixed string id, so two such models added to
        // one controller share an id.
        super.id((CharSequence) "MoreBooks");
        return this;
    }

    public final TitleLikeItemBuilder setSpanSize(final EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    public final TitleLikeItem_ title(final String title) {
        // onMutation runs before the assignment so Epoxy can flag a change made after the model
        // was added to a controller.
        this.onMutation();
        this.title = title;
        return this;
    }

    @Override
    public final TitleLikeItem_ show(final boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final TitleLikeItem_ spanSizeOverride(final EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final String toString() {
        // The title part is printed first, followed by the base model's own string.
        return new StringBuilder("TitleLikeItem_{title=").append(this.title).append("}")
                .append(super.toString()).toString();
    }
}
