package app.framework.common.ui.home.epoxy_models;

import com.airbnb.epoxy.EpoxyModel;

/** Builder type of LoadMoreFailedItemModel_, in the form of an Epoxy-generated builder interface. */
public interface LoadMoreFailedItemBuilder {
    LoadMoreFailedItemBuilder setDefaultId();

    LoadMoreFailedItemBuilder id(CharSequence key);

    LoadMoreFailedItemBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
