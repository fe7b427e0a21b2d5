/*
 * Chainable setters for a row model's key and its BookReward.
 */
package app.framework.common.ui.bookdetail.topfans;

import app.model.BookReward;

public interface TopFansItemBuilder {
    TopFansItemBuilder key(CharSequence key);

    TopFansItemBuilder bookReward(BookReward bookReward);
}
