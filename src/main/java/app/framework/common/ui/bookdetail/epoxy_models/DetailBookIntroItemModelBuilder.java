package app.framework.common.ui.bookdetail.epoxy_models;

import com.airbnb.epoxy.EpoxyModel;
import kotlin.jvm.functions.Function1;
import app.model.Book;

/**
 * Builder view of DetailBookIntroItemModel_, as Epoxy generates it: each setter returns the builder.
 */
public interface DetailBookIntroItemModelBuilder {
    DetailBookIntroItemModelBuilder book(Book book);

    DetailBookIntroItemModelBuilder listener(Function1 listener);

    DetailBookIntroItemModelBuilder introItemId();

    DetailBookIntroItemModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
