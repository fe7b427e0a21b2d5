package app.framework.common.ui.bookdetail;

import app.framework.common.ui.bookdetail.index.BookIndexFragment;
import app.framework.common.ui.download.ChapterDownloadFragment;
import app.framework.common.ui.download.manage.ChapterDownloadManageFragment;
import app.framework.common.ui.gift.giftwall.GiftWallFragment;
import app.framework.common.ui.history.HistoryFragment;
import app.framework.common.ui.home.HomeFragment;
import app.framework.common.ui.home.recommend.SubRecommendFragment;
import app.framework.common.ui.home.tag.TagBookListFragment;
import app.framework.common.ui.library.LibraryFragment;
import app.framework.common.ui.mine.MineFragment;

import com.airbnb.epoxy.l0_2;
import pd.l_2;
import functions.ValueConsumer;

// Wraps a function for use as a consumer; mode tells the call sites apart.
public final class BookDetailConsumerAdapter implements ValueConsumer {
    /**
     * Set once in the constructor and read only by accept. These numbers do not line up with
     * BookDetailFunctionAdapter's: HistoryFragment is read in case 13 here but in case 16 there.
     */
    public final int mode;
    public final l_2 function;

    /**
     * Every branch passes the function and "$tmp0" to l0_2.j, then invokes it with obj and drops
     * the result. The observable effect is the same whatever the mode; only the static field read
     * beforehand differs.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0: {
                l_2 target = this.function;
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                // l0_2.j runs before invoke in every branch, so an exception from it means the
                // function never sees obj.
                l0_2.j(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 1: {
                l_2 target = this.function;
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                l0_2.j(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 2: {
                l_2 target = this.function;
                l0_2.j(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 3: {
                l_2 target = this.function;
                l0_2.j(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 4: {
                l_2 target = this.function;
                CommentDialogFragment.Companion companion = CommentDialogFragment.Companion;
                l0_2.j(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 5: {
                l_2 target = this.function;
                l0_2.j(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 6: {
                l_2 target = this.function;
                BookIndexFragment.Companion companion = BookIndexFragment.companion;
                l0_2.j(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 7: {
                l_2 target = this.function;
                l0_2.j(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 8: {
                l_2 target = this.function;
                ChapterDownloadFragment.Companion companion = ChapterDownloadFragment.companion;
                l0_2.j(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 9: {
                l_2 target = this.function;
                ChapterDownloadManageFragment.Companion companion = ChapterDownloadManageFragment.companion;
                l0_2.j(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 10: {
                l_2 target = this.function;
                l0_2.j(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 11: {
                l_2 target = this.function;
                l0_2.j(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 12: {
                l_2 target = this.function;
                GiftWallFragment.Companion companion = GiftWallFragment.companion;
                l0_2.j(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 13: {
                l_2 target = this.function;
                HistoryFragment.Companion companion = HistoryFragment.companion;
                l0_2.j(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 14: {
                l_2 target = this.function;
                int defaultValue = HomeFragment.DEFAULT_VALUE;
                l0_2.j(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 15: {
                l_2 target = this.function;
                l0_2.j(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 16: {
                l_2 target = this.function;
                l0_2.j(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 17: {
                l_2 target = this.function;
                l0_2.j(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 18: {
                l_2 target = this.function;
                SubRecommendFragment.Companion companion = SubRecommendFragment.Companion;
                l0_2.j(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 19: {
                l_2 target = this.function;
                TagBookListFragment.Companion companion = TagBookListFragment.companion;
                l0_2.j(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 20: {
                l_2 target = this.function;
                l0_2.j(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 21: {
                l_2 target = this.function;
                int initialIndex = LibraryFragment.INITIAL_INDEX;
                l0_2.j(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 22: {
                l_2 target = this.function;
                int initialIndex = LibraryFragment.INITIAL_INDEX;
                l0_2.j(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 23: {
                l_2 target = this.function;
                l0_2.j(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 24: {
                l_2 target = this.function;
                l0_2.j(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 25: {
                l_2 target = this.function;
                l0_2.j(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 26: {
                l_2 target = this.function;
                l0_2.j(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            case 27: {
                l_2 target = this.function;
                l0_2.j(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            // Case 28 and default read the same field and take the same steps. Mode 28 therefore
            // behaves exactly like any mode above 28 or below 0.
            case 28: {
                l_2 target = this.function;
                int defaultMode = MineFragment.DEFAULT_MODE;
                l0_2.j(target, "$tmp0");
                target.invoke(obj);
                return;
            }
            // Any mode without its own case ends up here without error, so a wrong number is never
            // reported.
            default: {
                l_2 target = this.function;
                int defaultMode = MineFragment.DEFAULT_MODE;
                l0_2.j(target, "$tmp0");
                target.invoke(obj);
                return;
            }
        }
    }

    /**
     * Function first, then mode. The mode is not range-checked, so unknown values take the default
     * branch instead of failing. A null function is stored as given and reaches l0_2.j only when
     * accept runs.
     */
    public BookDetailConsumerAdapter(l_2 function, int i) {
        this.mode = i;
        this.function = function;
    }
}
