package app.framework.common.ui.search.result;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.book.model.SearchBook;

/** Builder type of SearchResultItemModel_, in the form of an Epoxy-generated builder interface: its chainable setters. */
public interface SearchResultItemModelBuilder {
    SearchResultItemModelBuilder book(SearchBook book);

    SearchResultItemModelBuilder realPos(int realPos);

    SearchResultItemModelBuilder listener(Function2<? super SearchBook, ? super Integer, Unit> listener);

    SearchResultItemModelBuilder itemClickListener(Function2<? super String, ? super String, Unit> itemClickListener);

    SearchResultItemModelBuilder withId(CharSequence id);
}
