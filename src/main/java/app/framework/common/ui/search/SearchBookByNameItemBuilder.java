package app.framework.common.ui.search;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.book.model.SearchBook;

/** Builder type of SearchBookByNameItem_, in the form of an Epoxy-generated builder interface: its chainable setters. */
public interface SearchBookByNameItemBuilder {
    SearchBookByNameItemBuilder book(SearchBook book);

    SearchBookByNameItemBuilder bookName(String bookName);

    SearchBookByNameItemBuilder clickListener(Function1<? super SearchBook, Unit> clickListener);

    SearchBookByNameItemBuilder modelId(CharSequence key);
}
