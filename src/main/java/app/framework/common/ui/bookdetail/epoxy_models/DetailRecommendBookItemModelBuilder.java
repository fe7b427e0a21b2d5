package app.framework.common.ui.bookdetail.epoxy_models;

import app.framework.common.ui.home.ItemSensorData;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import app.model.Book;
import app.model.Recommend;

/**
 * Builder view of DetailRecommendBookItemModel_, as Epoxy generates it: each setter returns the builder.
 */
public interface DetailRecommendBookItemModelBuilder {
    DetailRecommendBookItemModelBuilder listener(Function3 listener);

    DetailRecommendBookItemModelBuilder realPos(int realPos);

    DetailRecommendBookItemModelBuilder recommend(Recommend recommend);

    DetailRecommendBookItemModelBuilder sensorData(ItemSensorData sensorData);

    DetailRecommendBookItemModelBuilder visibleChangeListener(Function2 visibleChangeListener);

    DetailRecommendBookItemModelBuilder book(Book book);

    DetailRecommendBookItemModelBuilder fullVisibleChangeListener(Function2 fullVisibleChangeListener);

    DetailRecommendBookItemModelBuilder withId(CharSequence key);
}
