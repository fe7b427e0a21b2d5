package app.framework.common.ui.bookdetail.epoxy_models;

import com.airbnb.epoxy.EpoxyModel;
import kotlin.jvm.functions.Function0;
import app.model.Book;

/**
 * Builder view of DetailCatalogItemModel_, as Epoxy generates it: each setter returns the builder.
 */
public interface DetailCatalogItemModelBuilder {
    DetailCatalogItemModelBuilder detailCatalogItem();

    DetailCatalogItemModelBuilder listener(Function0 noArgFunction);

    DetailCatalogItemModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

    DetailCatalogItemModelBuilder book(Book book2);
}
