package app.framework.common.ui.home.epoxy_models;

import com.airbnb.epoxy.EpoxyModel;

/** Builder type of TitleLikeItem_, in the form of an Epoxy-generated builder interface: its chainable setters. */
public interface TitleLikeItemBuilder {
    TitleLikeItemBuilder setMoreBooksId();

    TitleLikeItemBuilder setSpanSize(EpoxyModel.SpanSizeOverrideCallback callback);

    TitleLikeItemBuilder title(String title);
}
