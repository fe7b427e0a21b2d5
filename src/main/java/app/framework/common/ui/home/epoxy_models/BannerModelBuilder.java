/*
 * Declares the chainable setters of a banner model's builder. Each setter takes one value and
 * returns the builder, so several calls can be strung together in one expression.
 */
package app.framework.common.ui.home.epoxy_models;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import com.airbnb.epoxy.EpoxyModel;
import java.util.List;
import kotlin.Unit;
import app.model.StoreRecommendBanner;

/** Builder type of HomeBannerItemModel_, in the form of an Epoxy-generated builder interface: its chainable setters. */
public interface BannerModelBuilder {
    /**
     * The callback receives a StoreRecommendBanner, an Integer and a Boolean.
     */
    BannerModelBuilder visibleChangeListener(Function3<? super StoreRecommendBanner, ? super Integer, ? super Boolean, Unit> bookRankingCallback);

    BannerModelBuilder banners(List banners);

    BannerModelBuilder listener(Function2<? super Integer, ? super StoreRecommendBanner, Unit> pairCallback);

    BannerModelBuilder setSpanSize(EpoxyModel.SpanSizeOverrideCallback callback);

    BannerModelBuilder setStringId(CharSequence key);
}
