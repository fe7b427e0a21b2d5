package app.framework.common.ui.home.epoxy_models;

import com.airbnb.epoxy.EpoxyModel;

/** Builder type of LoadMoreViewItemModel_, in the form of an Epoxy-generated builder interface. */
public interface LoadMoreViewItemBuilder {
    LoadMoreViewItemBuilder setDefaultId();

    LoadMoreViewItemBuilder id(CharSequence key);

    LoadMoreViewItemBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
