/*
 * Lists the chained setters for a recommended-book row. DetailRecommendBookItemModel_ implements
 * each of them and returns itself.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import app.framework.common.ui.home.ItemSensorData;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import app.model.Book;
import app.model.Recommend;
import kotlin.Unit;

/**
 * Builder view of DetailRecommendBookItemModel_, as Epoxy generates it: each setter returns the builder.
 */
public interface DetailRecommendBookItemModelBuilder {
    DetailRecommendBookItemModelBuilder listener(Function3<? super Book, ? super Recommend, ? super ItemSensorData, Unit> listener);

    DetailRecommendBookItemModelBuilder realPos(int realPos);

    /**
     * The implementation throws IllegalArgumentException on null, while book and sensorData accept
     * null.
     */
    DetailRecommendBookItemModelBuilder recommend(Recommend recommend);

    DetailRecommendBookItemModelBuilder sensorData(ItemSensorData sensorData);

    DetailRecommendBookItemModelBuilder visibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener);

    /**
     * book, recommend and sensorData must each be set before the implementation's addTo runs, or
     * it throws.
     */
    DetailRecommendBookItemModelBuilder book(Book book);

    DetailRecommendBookItemModelBuilder fullVisibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> fullVisibleChangeListener);

    /**
     * Same as id(key) on the model, but typed to return this builder.
     */
    DetailRecommendBookItemModelBuilder withId(CharSequence key);
}
