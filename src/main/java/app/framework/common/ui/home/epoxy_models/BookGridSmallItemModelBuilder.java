/*
 * Lists the chainable setters of BookGridSmallItemModel_. Each setter returns the builder. In that
 * class, book, recommend and sensorData also set bits in assignedFields that addTo checks. setId
 * and setSpanSizeOverride forward to id(key) and spanSizeOverride.
 */
package app.framework.common.ui.home.epoxy_models;

import app.framework.common.ui.home.ItemSensorData;
import app.model.Book;
import app.model.StoreRecommend;
import com.airbnb.epoxy.EpoxyModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function2;

/** Builder type of BookGridSmallItemModel_, in the form of an Epoxy-generated builder interface: its chainable setters. */
public interface BookGridSmallItemModelBuilder {
    BookGridSmallItemModelBuilder fullVisibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> fullVisibleChangeListener);

    BookGridSmallItemModelBuilder visibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener);

    BookGridSmallItemModelBuilder book(Book book);

    BookGridSmallItemModelBuilder recommend(StoreRecommend recommend);

    BookGridSmallItemModelBuilder sensorData(ItemSensorData sensorData);

    BookGridSmallItemModelBuilder realPos(int realPos);

    /**
     * The callback receives a Book, a StoreRecommend, a String and the ItemSensorData.
     */
    BookGridSmallItemModelBuilder listener(Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, Unit> listener);

    BookGridSmallItemModelBuilder setId(CharSequence key);

    BookGridSmallItemModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
