package app.framework.common.ui.home.epoxy_models;

import com.airbnb.epoxy.EpoxyModel;

/** Builder type of LoadMoreEndedItemModel_, in the form of an Epoxy-generated builder interface. */
public interface LoadMoreEndedItemBuilder {
    LoadMoreEndedItemBuilder setDefaultId();

    LoadMoreEndedItemBuilder id(CharSequence key);

    LoadMoreEndedItemBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
