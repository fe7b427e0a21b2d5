/*
 * Describes one full-width banner row for an Epoxy list: it creates a HomeBannerItem in code and
 * hands it a banner list and two callbacks. banners() must be called with a non-null list before
 * the model is added to a controller, or addTo throws. Binding copies the listeners and the list
 * onto the view, and handlePostBind then calls setupBanners once those fields are in place.
 * equals, hashCode and the diffing bind see a callback only as present or absent, so only a change
 * in banners or in whether a callback is set counts as a change.
 */
package app.framework.common.ui.home.epoxy_models;

import com.airbnb.epoxy.EpoxyViewHolder;

import android.view.View;
import android.view.ViewGroup;


import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyHolder;

import java.util.BitSet;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import app.model.StoreRecommendBanner;

public final class HomeBannerItemModel_ extends EpoxyModel implements GeneratedModel,
        BannerModelBuilder {
    /**
     * Bit 0 records that banners() was called with a non-null list; addTo checks it and reset
     * clears it.
     */
    public final BitSet requiredFields = new BitSet(3);
    public List<StoreRecommendBanner> banners;
    public Function2<? super Integer, ? super StoreRecommendBanner, Unit> listener = null;
    public Function3<? super StoreRecommendBanner, ? super Integer, ? super Boolean, Unit> visibleChangeListener = null;

    public final HomeBannerItemModel_ visibleChangeListener(final Function3<? super StoreRecommendBanner, ? super Integer, ? super Boolean, Unit> bookRankingCallback) {
        this.onMutation();
        this.visibleChangeListener = bookRankingCallback;
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The required-field check runs after the model is registered with the controller, so a
        // missing banners list shows up as an IllegalStateException while models are built.
        addWithDebugValidation(controller);
        if (!this.requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for banners");
        }
    }

    @Override
    public final void bind(Object object) {
        // Full bind with no previous model: the listeners are set first, and the list is only
        // stored on the view for handlePostBind to act on.
        HomeBannerItem item = (HomeBannerItem) object;
        super.bind(item);
        item.setVisibleChangeListener(this.visibleChangeListener);
        item.setListener(this.listener);
        item.banners = this.banners;
    }

    @Override
    public final View buildView(ViewGroup parent) {
        HomeBannerItem bannerItem = new HomeBannerItem(parent.getContext());
        bannerItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return bannerItem;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof HomeBannerItemModel_)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            HomeBannerItemModel_ other = (HomeBannerItemModel_) o;
            Objects.requireNonNull(other);
            // Banner lists compare with List.equals, element by element, so a new list holding
            // equal banners counts as unchanged.
            if (this.banners != null ? !this.banners.equals(other.banners) : other.banners != null) {
                return false;
            }
            // Callbacks compare only by presence, so two models holding different non-null lambdas
            // are equal here.
            if ((this.listener == null ? 1 : 0) != (other.listener == null ? 1 : 0)) {
                return false;
            }
            return (this.visibleChangeListener == null ? 1 : 0) == (other.visibleChangeListener == null ? 1 : 0);
        }
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        HomeBannerItem item = (HomeBannerItem) object;
        // This runs after bind, so setupBanners sees the banners and listeners that bind just
        // stored; the check throws if the model was mutated during binding.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        item.setupBanners();
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes the row fill a whole grid line, e.g. both spans of a
        // 2-span grid.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int hashCode() {
        // The super hash is multiplied by 31 five times, then banners, listener presence and
        // visible-listener presence are folded in. With a super hash of 0, a banners hash of 5, a
        // listener set and no visible listener, the result is ((0 + 5) * 31 + 1) * 31 + 0 = 4836.
        int hash = super.hashCode() * 31 * 31 * 31 * 31 * 31;
        return ((hash + (this.banners != null ? this.banners.hashCode() : 0)) * 31
                + (this.listener != null ? 1 : 0)) * 31
                + (this.visibleChangeListener != null ? 1 : 0);
    }

    @Override
    public final HomeBannerItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public final HomeBannerItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final HomeBannerItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final HomeBannerItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final HomeBannerItemModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public final HomeBannerItemModel_ id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final HomeBannerItemModel_ id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final HomeBannerItemModel_ layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, Object view) {
        // Each visibility change first calls debugDump on the view, then passes the same values to
        // the base model.
        HomeBannerItem item = (HomeBannerItem) view;
        item.debugDump();
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, item);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object view) {
        HomeBannerItem item = (HomeBannerItem) view;
        // The visibility state goes to the view's onScrollStateChanged before the base handling.
        item.onScrollStateChanged(visibilityState);
        super.onVisibilityStateChanged(visibilityState, item);
    }

    @Override
    public final EpoxyModel reset() {
        // Clearing the bit means a reused model must be given banners() again before it can be
        // added.
        this.requiredFields.clear();
        this.banners = null;
        this.listener = null;
        this.visibleChangeListener = null;
        super.reset();
        return this;
    }

    @Override
    public final HomeBannerItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public final HomeBannerItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final String toString() {
        return new StringBuilder("HomeBannerItemModel_{banners_List=").append(this.banners).append("}")
                .append(super.toString()).toString();
    }

    @Override
    public final void unbind(Object view) {
        // Only the listeners are cleared on unbind; banners stay on the view until the next bind
        // replaces them.
        HomeBannerItem item = (HomeBannerItem) view;
        super.unbind(item);
        item.setListener(null);
        item.setVisibleChangeListener(null);
    }

    @Override
    public final HomeBannerItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    public final HomeBannerItemModel_ banners(List banners) {
        if (banners == null) {
            throw new IllegalArgumentException("banners cannot be null");
        } else {
            this.requiredFields.set(0);
            this.onMutation();
            this.banners = banners;
            return this;
        }
    }

    public final HomeBannerItemModel_ listener(Function2<? super Integer, ? super StoreRecommendBanner, Unit> pairCallback) {
        this.onMutation();
        this.listener = pairCallback;
        return this;
    }

    public final BannerModelBuilder setSpanSize(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    public final BannerModelBuilder setStringId(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final void bind(Object object, EpoxyModel previouslyBoundModel) {
        HomeBannerItem item = (HomeBannerItem) object;
        // A previous model of another type gives nothing to compare against, so every property is
        // pushed as in the plain bind.
        if (!(previouslyBoundModel instanceof HomeBannerItemModel_)) {
            super.bind(item);
            item.setVisibleChangeListener(this.visibleChangeListener);
            item.setListener(this.listener);
            item.banners = this.banners;
        } else {
            Function3 visibleListener = this.visibleChangeListener;
            Function2 pairListener;
            HomeBannerItemModel_ previous = (HomeBannerItemModel_) previouslyBoundModel;
            super.bind(item);
            // A listener is set on the view only when its presence differs from the previous
            // model. A non-null listener that replaces another non-null one leaves the view
            // holding the earlier listener.
            if ((visibleListener == null ? 1 : 0) != (previous.visibleChangeListener == null ? 1 : 0)) {
                item.setVisibleChangeListener(visibleListener);
            }

            pairListener = this.listener;
            if ((pairListener == null ? 1 : 0) != (previous.listener == null ? 1 : 0)) {
                item.setListener(pairListener);
            }

            List currentBanners = this.banners;
            List previousBanners = previous.banners;
            // banners is written when the lists differ by equals, or when the new list is null and
            // the old one was not. Two null lists leave the view as it was.
            if (currentBanners != null) {
                if (!currentBanners.equals(previousBanners)) {
                    item.banners = this.banners;
                }
            } else if (previousBanners != null) {
                item.banners = this.banners;
            }
        }


    }
}
