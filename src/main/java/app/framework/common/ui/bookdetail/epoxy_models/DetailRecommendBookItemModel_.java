/*
 * Binds one recommended-book row, a DetailRecommendBookItem built in code, from book, recommend
 * and sensorData, plus realPos and up to three callbacks. Setters store a value, mark required
 * ones in assignedAttributes and call onMutation; addTo then insists that book, sensorData and
 * recommend were all set. A full bind copies every field to the view, while a bind against a
 * previous model of this class copies only what changed, and handlePostBind then asks the view to
 * bindData(). Visibility state changes go to the view's dispatchAction, and unbind clears the
 * view's three callbacks.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import app.framework.common.ui.home.ItemSensorData;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

import java.util.BitSet;

import kotlin.Unit;

import app.model.Book;
import app.model.Recommend;

public final class DetailRecommendBookItemModel_ extends EpoxyModel implements GeneratedModel,
        DetailRecommendBookItemModelBuilder {
    /**
     * Required: addTo throws unless book() was called, though book() itself accepts null.
     */
    public Book book;
    public Recommend recommend;
    public ItemSensorData sensorData;
    // Bits 0, 1 and 2 mark that book, recommend and sensorData have been set.
    public final BitSet assignedAttributes = new BitSet(7);
    /**
     * Takes part in equals, hashCode and toString, so changing it makes Epoxy see the model as
     * changed; neither bind path copies it to the view.
     */
    public int realPos = 0;
    /**
     * The three callbacks are compared only by null-ness in equals, hashCode and the diffed bind,
     * so replacing one non-null lambda with another is not seen as a change.
     */
    public Function3<? super Book, ? super Recommend, ? super ItemSensorData, Unit> listener = null;
    public Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener = null;
    public Function2<? super Boolean, ? super ItemSensorData, Unit> fullVisibleChangeListener = null;

    public final DetailRecommendBookItemModelBuilder listener(Function3<? super Book, ? super Recommend, ? super ItemSensorData, Unit> listener) {
        // onMutation rejects changes to a model that has already been added to a controller, so
        // setters must run before addTo.
        onMutation();
        this.listener = listener;
        return this;
    }

    public final DetailRecommendBookItemModelBuilder realPos(int realPos) {
        onMutation();
        this.realPos = realPos;
        return this;
    }

    public final DetailRecommendBookItemModelBuilder recommend(Recommend recommend) {
        // Null is rejected before the flag is set, so a failed call leaves the model as it was.
        if (recommend == null) {
            throw new IllegalArgumentException("recommend cannot be null");
        }
        assignedAttributes.set(1);
        onMutation();
        this.recommend = recommend;
        return this;
    }

    public final DetailRecommendBookItemModelBuilder sensorData(ItemSensorData sensorData) {
        // Null is accepted and still marks bit 2, so addTo passes with a null sensorData.
        assignedAttributes.set(2);
        onMutation();
        this.sensorData = sensorData;
        return this;
    }

    public final DetailRecommendBookItemModelBuilder visibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener) {
        onMutation();
        this.visibleChangeListener = visibleChangeListener;
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // These checks run after the model has been added; book is checked first, so a model
        // lacking both book and recommend reports book.
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
        if (!assignedAttributes.get(2)) {
            throw new IllegalStateException("A value is required for sensorData");
        }
        if (!assignedAttributes.get(1)) {
            throw new IllegalStateException("A value is required for recommend");
        }
    }

    @Override
    public final void bind(Object o) {
        // Epoxy passes an untyped view here; the cast routes it to the typed full bind below.
        bind((DetailRecommendBookItem) o);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        View view = new DetailRecommendBookItem(parent.getContext());
        // -2 is WRAP_CONTENT in both dimensions, so the view keeps its own size within the
        // full-span cell that getSpanSize gives it.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return view;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DetailRecommendBookItemModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DetailRecommendBookItemModel_ that = (DetailRecommendBookItemModel_) o;
        if (book != null ? !book.equals(that.book) : that.book != null) {
            return false;
        }
        if (recommend != null ? !recommend.equals(that.recommend) : that.recommend != null) {
            return false;
        }
        if (sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null) {
            return false;
        }
        if (realPos != that.realPos) {
            return false;
        }
        // Callbacks count only by whether they are set; see the field notes on why two different
        // lambdas compare equal.
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
            return false;
        }
        return (fullVisibleChangeListener == null) == (that.fullVisibleChangeListener == null);
    }

    @Override
    public final void handlePostBind(Object o, int position) {
        DetailRecommendBookItem item = (DetailRecommendBookItem) o;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // bindData runs after either bind path has written the fields, so the view reads its final
        // values.
        item.bindData();
    }

    @Override
    public final int hashCode() {
        // The base hash is scaled by a fixed multiplier and each field is folded in with 31; a
        // callback adds 1 or 0, so a model differing only by a non-null listener hashes 961 (31
        // squared) higher, with overflow.
        int result = (super.hashCode() * 28629151);
        result = (result + (book != null ? book.hashCode() : 0)) * 31;
        result = (result + (recommend != null ? recommend.hashCode() : 0)) * 31;
        return ((((result + (sensorData != null ? sensorData.hashCode() : 0)) * 31 + realPos) * 31
                + (listener != null ? 1 : 0)) * 31 + (visibleChangeListener != null ? 1 : 0))
                * 31 + (fullVisibleChangeListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object o, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, Object o) {
        DetailRecommendBookItem item = (DetailRecommendBookItem) o;
        // The view takes no percentages: its visibility callbacks run from onVisibilityStateChanged.
        item.logDebugInfo();
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, item);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object o) {
        DetailRecommendBookItem item = (DetailRecommendBookItem) o;
        // The view gets the raw Epoxy visibility state before the base class handles it.
        item.dispatchAction(visibilityState);
        super.onVisibilityStateChanged(visibilityState, item);
    }

    @Override
    public final EpoxyModel reset() {
        // Clearing the flags means addTo will again demand book, sensorData and recommend after
        // reuse.
        assignedAttributes.clear();
        book = null;
        recommend = null;
        sensorData = null;
        realPos = 0;
        listener = null;
        visibleChangeListener = null;
        fullVisibleChangeListener = null;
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
        return new StringBuilder("DetailRecommendBookItemModel_{book_Book=").append(book)
                .append(", recommend_Recommend=").append(recommend).append(", sensorData_ItemSensorData=").append(sensorData)
                .append(", realPos_Int=").append(realPos).append("}").append(super.toString()).toString();
    }

    @Override
    public final void unbind(Object o) {
        DetailRecommendBookItem item = (DetailRecommendBookItem) o;
        super.unbind(item);
        // Clearing the callbacks keeps a recycled view from holding this model's lambdas when
        // another row reuses it.
        item.setListener(null);
        item.setVisibleChangeListener(null);
        item.setFullVisibleChangeListener(null);
    }

    public final void bind(DetailRecommendBookItem item) {
        super.bind(item);
        // Callbacks are set first, then data fields are written directly with no refresh; the view
        // refreshes in bindData during handlePostBind.
        item.setVisibleChangeListener(visibleChangeListener);
        item.setFullVisibleChangeListener(fullVisibleChangeListener);
        item.book = book;
        item.sensorData = sensorData;
        item.setListener(listener);
        item.recommend = recommend;
    }

    public final DetailRecommendBookItemModelBuilder book(Book book) {
        // Marks bit 0 even for null, so only a missing call, not a null value, fails addTo.
        assignedAttributes.set(0);
        onMutation();
        this.book = book;
        return this;
    }

    public final DetailRecommendBookItemModelBuilder fullVisibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> fullVisibleChangeListener) {
        onMutation();
        this.fullVisibleChangeListener = fullVisibleChangeListener;
        return this;
    }

    @Override
    public final void bind(Object o, EpoxyModel previousModel) {
        DetailRecommendBookItem item = (DetailRecommendBookItem) o;
        // A previous model of another class gives nothing to diff against, so the full bind runs.
        if (!(previousModel instanceof DetailRecommendBookItemModel_)) {
            bind(item);
        } else {
            DetailRecommendBookItemModel_ previous = (DetailRecommendBookItemModel_) previousModel;
            super.bind(item);
            // Only push the attributes that differ from the previously bound model.
            if ((visibleChangeListener == null) != (previous.visibleChangeListener == null)) {
                item.setVisibleChangeListener(visibleChangeListener);
            }
            if ((fullVisibleChangeListener == null) != (previous.fullVisibleChangeListener == null)) {
                item.setFullVisibleChangeListener(fullVisibleChangeListener);
            }
            // Data fields compare with null-safe equals: if only recommend changed, only
            // item.recommend is written, and realPos is not checked at all.
            if (book != null ? !book.equals(previous.book) : previous.book != null) {
                item.book = book;
            }
            if (sensorData != null ? !sensorData.equals(previous.sensorData) : previous.sensorData != null) {
                item.sensorData = sensorData;
            }
            if ((listener == null) != (previous.listener == null)) {
                item.setListener(listener);
            }
            if (recommend != null ? !recommend.equals(previous.recommend) : previous.recommend != null) {
                item.recommend = recommend;
            }
        }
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
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always the whole row: with 3 spans the item takes all 3, unless a span-size override was
        // set.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        // Built in code by buildView, so a layout resource cannot replace it.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    public final DetailRecommendBookItemModelBuilder withId(CharSequence key) {
        // Same as id(CharSequence) but returns the builder type for chaining.
        super.id(key);
        return this;
    }
}
