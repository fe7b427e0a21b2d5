package app.framework.common.ui.home.epoxy_models;

import callback.BookRankingCallback;
import kotlin.jvm.functions.Function2;
import com.airbnb.epoxy.EpoxyModel;
import java.util.List;

/** Builder type of HomeBannerItemModel_, in the form of an Epoxy-generated builder interface: its chainable setters. */
public interface BannerModelBuilder {
    BannerModelBuilder setVisibleChangeListener(BookRankingCallback bookRankingCallback);

    BannerModelBuilder setBanners(List banners);

    BannerModelBuilder setListener(Function2 pairCallback);

    BannerModelBuilder setSpanSize(EpoxyModel.SpanSizeOverrideCallback callback);

    BannerModelBuilder setStringId(CharSequence key);
}
