/*
 * Chainable setters for a model's key and the BookReward list it shows.
 */
package app.framework.common.ui.bookdetail.topfans;

import java.util.List;

import app.model.BookReward;

public interface TopFansTopItemBuilder {
    TopFansTopItemBuilder key(CharSequence key);

    TopFansTopItemBuilder topList(List<BookReward> list);
}
