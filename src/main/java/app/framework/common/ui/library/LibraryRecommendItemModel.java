/*
 * An Epoxy model for one recommended-book row, built in code as a LibraryRecommendItem view.
 * Builder-style setters store the book, the recommend record, sensor data and three listener
 * callbacks, call onMutation, and mark required fields in a BitSet. addTo refuses the model unless
 * book, sensorData and recommend were all set. The plain bind copies every value onto the view,
 * the diff bind copies only what changed from the previous model, and unbind clears the listeners.
 * Visibility-state callbacks then reach the listeners through the view's own fields.
 */
package app.framework.common.ui.library;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.framework.common.ui.home.ItemSensorData;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import app.model.Book;
import app.model.Recommend;

import java.util.BitSet;
import java.util.Objects;

public final class LibraryRecommendItemModel extends EpoxyModel<LibraryRecommendItem> implements GeneratedModel<LibraryRecommendItem>, LibraryRecommendItemModelBuilder {
    public Book book;
    public Recommend recommend;
    public ItemSensorData sensorData;
    /**
     * Bits 0, 1 and 2 record book, recommend and sensorData; no other bit is set in this class.
     */
    public final BitSet requiredFields = new BitSet(7);
    /**
     * Optional callback taking the book and the recommend record; equals and hashCode look only at
     * whether it is null.
     */
    public Function2<? super Book, ? super Recommend, Unit> listener = null;
    /**
     * Bound to the view's visibleChangeListener, which onVisibilityStateChanged calls with the
     * sensor data.
     */
    public Function2<? super Boolean, ? super ItemSensorData, Unit> visibilityListener = null;
    /**
     * Bound to the view's fullVisibleChangeListener, which receives a flag plus the book and
     * recommend ids as strings.
     */
    public Function3<? super Boolean, ? super String, ? super String, Unit> fullVisibilityListener = null;

    /**
     * onMutation runs before the write so Epoxy can catch changes to a model already added;
     * listeners are optional and mark no bit.
     */
    public final LibraryRecommendItemModelBuilder setListener(Function2<? super Book, ? super Recommend, Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    /**
     * Accepts null, unlike book, yet still sets bit 1, so a null recommend passes the check in
     * addTo.
     */
    public final LibraryRecommendItemModelBuilder recommend(Recommend recommend) {
        this.requiredFields.set(1);
        onMutation();
        this.recommend = recommend;
        return this;
    }

    /**
     * Also accepts null while setting bit 2.
     */
    public final LibraryRecommendItemModelBuilder sensorData(ItemSensorData sensorData) {
        this.requiredFields.set(2);
        onMutation();
        this.sensorData = sensorData;
        return this;
    }

    public final LibraryRecommendItemModelBuilder setVisibilityListener(Function2<? super Boolean, ? super ItemSensorData, Unit> visibilityListener) {
        onMutation();
        this.visibilityListener = visibilityListener;
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The checks run after the superclass add, in the order book, sensorData, recommend, so a
        // model missing all three reports book first.
        if (!this.requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for book");
        } else if (!this.requiredFields.get(2)) {
            throw new IllegalStateException("A value is required for sensorData");
        } else if (!this.requiredFields.get(1)) {
            throw new IllegalStateException("A value is required for recommend");
        }
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        View libraryRecommendItem = new LibraryRecommendItem(viewGroup.getContext());
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the row sizes to its content in both
        // directions.
        libraryRecommendItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return libraryRecommendItem;
    }

    /**
     * Book, recommend and sensorData are compared with equals, but listeners only by null-ness, so
     * replacing one non-null listener with another leaves two models equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LibraryRecommendItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        LibraryRecommendItemModel libraryRecommendItemModel = (LibraryRecommendItemModel) obj;
        Objects.requireNonNull(libraryRecommendItemModel);
        Book book = this.book;
        if (book == null ? libraryRecommendItemModel.book != null : !book.equals(libraryRecommendItemModel.book)) {
            return false;
        }
        Recommend recommend = this.recommend;
        if (recommend == null ? libraryRecommendItemModel.recommend != null : !recommend.equals(libraryRecommendItemModel.recommend)) {
            return false;
        }
        ItemSensorData itemSensorData = this.sensorData;
        if (itemSensorData == null ? libraryRecommendItemModel.sensorData != null : !itemSensorData.equals(libraryRecommendItemModel.sensorData)) {
            return false;
        }
        if ((this.listener == null) != (libraryRecommendItemModel.listener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (libraryRecommendItemModel.visibilityListener == null)) {
            return false;
        }
        if ((this.fullVisibilityListener == null) != (libraryRecommendItemModel.fullVisibilityListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final void handlePostBind(LibraryRecommendItem libraryRecommendItem, int i) {
        // Throws if the model changed during bind, then lets the view apply the copied props
        // through afterPropsSet.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        libraryRecommendItem.afterPropsSet();
    }

    @Override
    public final int hashCode() {
        // Mirrors equals: the data fields hash by value, each listener adds 1 if set and 0 if
        // null, and the zero terms only multiply through by 31.
        int hashCode = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        Book book = this.book;
        hashCode = (hashCode + (book != null ? book.hashCode() : 0)) * 31;
        Recommend recommend = this.recommend;
        hashCode = (hashCode + (recommend != null ? recommend.hashCode() : 0)) * 31;
        ItemSensorData itemSensorData = this.sensorData;
        return ((((((((hashCode + (itemSensorData != null ? itemSensorData.hashCode() : 0)) * 31) + 0) * 31) + (this.listener != null ? 1 : 0)) * 31) + (this.visibilityListener != null ? 1 : 0)) * 31) + (this.fullVisibilityListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel<LibraryRecommendItem> id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, LibraryRecommendItem libraryRecommendItem, int i) {
        // Throws if the model was changed between being added and being bound, comparing against
        // the state recorded at add time.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, LibraryRecommendItem libraryRecommendItem) {
        String name = libraryRecommendItem.getBook().getName();
        int identityHashCode = System.identityHashCode((Object) libraryRecommendItem);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, libraryRecommendItem);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, LibraryRecommendItem libraryRecommendItem) {
        // Only states 3 to 6 reach a listener, and these are the view's fields set in bind, so
        // after unbind they are null and nothing fires; the superclass call runs for every state.
        Objects.requireNonNull(libraryRecommendItem);

        switch (visibilityState) {
            case 0: {
                String str = libraryRecommendItem.getBook().getName();
                break;
            }
            case 1: {
                String str2 = libraryRecommendItem.getBook().getName();
                break;
            }
            case 2: {
                String str3 = libraryRecommendItem.getBook().getName();
                break;
            }
            case 3: {
                // For book id 12 and recommend id 7, state 3 sends (false, "12", "7") and state 4
                // sends (true, "12", "7").
                Function3 fullListener = libraryRecommendItem.fullVisibleChangeListener;
                if (fullListener != null) {
                    fullListener.invoke(Boolean.FALSE, String.valueOf(libraryRecommendItem.getBook().getId()), String.valueOf(libraryRecommendItem.getRecommend().getId()));
                }

                String str4 = libraryRecommendItem.getBook().getName();
                break;
            }
            case 4: {
                Function3 fullListener = libraryRecommendItem.fullVisibleChangeListener;
                if (fullListener != null) {
                    fullListener.invoke(Boolean.TRUE, String.valueOf(libraryRecommendItem.getBook().getId()), String.valueOf(libraryRecommendItem.getRecommend().getId()));
                }

                String str5 = libraryRecommendItem.getBook().getName();
                break;
            }
            case 5: {
                // State 5 sends true and state 6 sends false, each with the sensor data that bind
                // copied onto the view.
                Function2 visibleListener = libraryRecommendItem.visibleChangeListener;
                if (visibleListener != null) {
                    visibleListener.invoke(Boolean.TRUE, libraryRecommendItem.getSensorData());
                }

                String str6 = libraryRecommendItem.getBook().getName();
                int id6 = libraryRecommendItem.getBook().getId();
                break;
            }
            case 6: {
                Function2 visibleListener = libraryRecommendItem.visibleChangeListener;
                if (visibleListener != null) {
                    visibleListener.invoke(Boolean.FALSE, libraryRecommendItem.getSensorData());
                }

                String str7 = libraryRecommendItem.getBook().getName();
                break;
            }
            default:
                break;
        }
        super.onVisibilityStateChanged(visibilityState, libraryRecommendItem);
    }

    @Override
    public final EpoxyModel<LibraryRecommendItem> reset() {
        // Clearing the bits means a reset model fails addTo until book, sensorData and recommend
        // are set again.
        this.requiredFields.clear();
        this.book = null;
        this.recommend = null;
        this.sensorData = null;
        this.listener = null;
        this.visibilityListener = null;
        this.fullVisibilityListener = null;
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel<LibraryRecommendItem> show() {
        super.show();
        return this;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LibraryRecommendItemModel_{");
        sb.append("book_Book=");
        sb.append(this.book);
        sb.append(", recommend_Recommend=");
        sb.append(this.recommend);
        sb.append(", sensorData_ItemSensorData=");
        sb.append(this.sensorData);
        sb.append(", realPos_Int=");
        sb.append(0);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public final void unbind(LibraryRecommendItem libraryRecommendItem) {
        super.unbind(libraryRecommendItem);
        libraryRecommendItem.setListener(null);
        libraryRecommendItem.setVisibleChangeListener(null);
        libraryRecommendItem.setFullVisibleChangeListener(null);
    }

    @Override
    public final void bind(LibraryRecommendItem libraryRecommendItem) {
        super.bind(libraryRecommendItem);
        libraryRecommendItem.setVisibleChangeListener(this.visibilityListener);
        libraryRecommendItem.setFullVisibleChangeListener(this.fullVisibilityListener);
        libraryRecommendItem.book = this.book;
        libraryRecommendItem.sensorData = this.sensorData;
        libraryRecommendItem.setListener(this.listener);
        libraryRecommendItem.recommend = this.recommend;
    }

    /**
     * The only setter that rejects null; it throws IllegalArgumentException before onMutation runs
     * or bit 0 is set.
     */
    public final LibraryRecommendItemModelBuilder book(Book book) {
        if (book != null) {
            this.requiredFields.set(0);
            onMutation();
            this.book = book;
            return this;
        }
        throw new IllegalArgumentException("book cannot be null");
    }

    public final LibraryRecommendItemModelBuilder setFullVisibilityListener(Function3<? super Boolean, ? super String, ? super String, Unit> fullVisibilityListener) {
        onMutation();
        this.fullVisibilityListener = fullVisibilityListener;
        return this;
    }

    @Override
    public final void bind(LibraryRecommendItem libraryRecommendItem, EpoxyModel<?> previousModel) {
        if (!(previousModel instanceof LibraryRecommendItemModel)) {
            bind(libraryRecommendItem);
            return;
        }
        LibraryRecommendItemModel libraryRecommendItemModel = (LibraryRecommendItemModel) previousModel;
        super.bind(libraryRecommendItem);
        Function2<? super Boolean, ? super ItemSensorData, Unit> visibilityListener = this.visibilityListener;
        if ((visibilityListener == null) != (libraryRecommendItemModel.visibilityListener == null)) {
            libraryRecommendItem.setVisibleChangeListener(visibilityListener);
        }
        Function3<? super Boolean, ? super String, ? super String, Unit> fullVisibilityListener = this.fullVisibilityListener;
        if ((fullVisibilityListener == null) != (libraryRecommendItemModel.fullVisibilityListener == null)) {
            libraryRecommendItem.setFullVisibleChangeListener(fullVisibilityListener);
        }
        Book book = this.book;
        if (book == null ? libraryRecommendItemModel.book != null : !book.equals(libraryRecommendItemModel.book)) {
            libraryRecommendItem.book = this.book;
        }
        ItemSensorData itemSensorData = this.sensorData;
        if (itemSensorData == null ? libraryRecommendItemModel.sensorData != null : !itemSensorData.equals(libraryRecommendItemModel.sensorData)) {
            libraryRecommendItem.sensorData = this.sensorData;
        }
        Function2<? super Book, ? super Recommend, Unit> listener = this.listener;
        if ((listener == null) != (libraryRecommendItemModel.listener == null)) {
            libraryRecommendItem.setListener(listener);
        }
        Recommend recommend = this.recommend;
        Recommend recommend2 = libraryRecommendItemModel.recommend;
        // Uses the same null-safe equality as the fields above, with early returns; recommend is
        // the last step, so returning skips nothing.
        if (recommend != null) {
            if (recommend.equals(recommend2)) {
                return;
            }
        } else if (recommend2 == null) {
            return;
        }
        libraryRecommendItem.recommend = this.recommend;
    }

    @Override
    public final EpoxyModel<LibraryRecommendItem> id(Number[] numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public final EpoxyModel<LibraryRecommendItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final EpoxyModel<LibraryRecommendItem> id(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public final EpoxyModel<LibraryRecommendItem> id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final EpoxyModel<LibraryRecommendItem> id(CharSequence charSequence, CharSequence[] charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override
    public final EpoxyModel<LibraryRecommendItem> id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        // Views come only from buildView, so no layout resource exists; layout(int) throws for the
        // same reason.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        return i;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel<LibraryRecommendItem> hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel<LibraryRecommendItem> layout(int i) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final EpoxyModel<LibraryRecommendItem> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * Sets the id from text through the superclass and returns the builder type so calls can be
     * chained.
     */
    public final LibraryRecommendItemModelBuilder setIdText(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }
}
