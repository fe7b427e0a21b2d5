/*
 * Wraps one function object so it can be passed where a ValueConsumer, a cd.i_2 mapper or a
 * ValuePredicate is expected, with a caseId chosen at construction selecting a branch. accept and
 * test send obj straight to the function; accept's branches differ only in a static field they
 * read first, and test has no branches at all. apply returns the function's result after casting
 * it to a type picked by caseId, so each caseId must be paired with a function whose result has
 * that type. Both fields are final, so an instance keeps its function and case for life.
 */
package app.framework.common;

import app.framework.common.ui.bookdetail.BookDetailFragment;
import app.framework.common.ui.bookdetail.CommentDialogFragment;
import app.framework.common.ui.bookdetail.ScoreView;
import app.framework.common.ui.bookdetail.index.BookIndexFragment;
import app.framework.common.ui.comment.CommentFragment;
import app.framework.common.ui.download.ChapterDownloadFragment;
import app.framework.common.ui.exclusive.ExclusiveFragment;
import app.framework.common.ui.gift.GiftsPackVoteFragmentDialog;
import app.framework.common.ui.gift.giftwall.GiftWallFragment;
import app.framework.common.ui.gift.reward.RewardFragment;
import app.framework.common.ui.library.LibraryFragment;
import app.framework.common.ui.login.email.LoginEmailVerifyCodeFragment;
import app.framework.common.ui.mine.MineFragment;
import app.framework.common.ui.ranking.RankingFragment;

import com.airbnb.epoxy.l0_2;
import com.elritix.data.network.model.PaymentResultModel;

import functional.ValueConsumer;
import functional.ValuePredicate;

import group.deny.ad.manager.AdmobManager;

import java.util.List;

import app.model.BookAndExtension;
import app.model.DailyRewards;
import app.model.Download;
import app.model.FinishNotice;
import app.model.Message;
import app.model.PaymentOrder;
import app.model.StoreRecommend;
import app.model.UserVipOwner;

import reactive.ErrorResult;

import resource.Resource;

import app.book.model.SearchFilter;

import yc.w_2;

public final class IndexedAdapter implements ValueConsumer, cd.i_2, ValuePredicate {
    /**
     * Branch selector: apply casts to a different type for 0 through 20 (14 excepted), and accept
     * reads a different static field for some values; any value outside those lists, negative ones
     * included, takes each method's default branch.
     */
    public final int caseId;
    /**
     * The wrapped callback; it is invoked once per accept, apply or test call, with obj passed
     * unchanged.
     */
    public final pd.l_2 function;

    /**
     * Runs the function for its side effect and drops whatever it returns; the outcome is the same
     * for every caseId, since each branch makes the same two calls in the same order.
     */
    @Override // functional.ValueConsumer
    public void accept(Object obj) {
        switch (this.caseId) {
            case 0: {
                pd.l_2 tmp0 = this.function;
                // Branches differ from one another only in a local read of a static field such as
                // this one, taken before the function is called.
                int defaultIndex = MatrixApplication.DEFAULT_INDEX;
                // The function is handed to l0_2.j under the label "$tmp0" before it runs; every
                // branch of accept keeps this order, that call first and invoke second.
                l0_2.j(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 1: {
                pd.l_2 tmp0 = this.function;
                // Reading a Companion object makes the JVM initialize BookDetailFragment if that
                // has not happened yet, so the class's static setup may run here, before the
                // function is invoked.
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                l0_2.j(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 2: {
                pd.l_2 tmp0 = this.function;
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                l0_2.j(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 3: {
                pd.l_2 tmp0 = this.function;
                l0_2.j(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 4: {
                pd.l_2 tmp0 = this.function;
                l0_2.j(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 5: {
                pd.l_2 tmp0 = this.function;
                l0_2.j(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 6: {
                pd.l_2 tmp0 = this.function;
                CommentDialogFragment.Companion companion = CommentDialogFragment.Companion;
                l0_2.j(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 7: {
                pd.l_2 tmp0 = this.function;
                l0_2.j(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 8: {
                pd.l_2 tmp0 = this.function;
                // ScoreView.DEFAULT_SCORE is read as an int; if it is a compile-time constant the
                // compiler inlines it and no class initialization takes place.
                int defaultScore = ScoreView.DEFAULT_SCORE;
                l0_2.j(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 9: {
                pd.l_2 tmp0 = this.function;
                BookIndexFragment.Companion companion = BookIndexFragment.Companion;
                l0_2.j(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 10: {
                pd.l_2 tmp0 = this.function;
                l0_2.j(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 11: {
                pd.l_2 tmp0 = this.function;
                CommentFragment.Companion companion = CommentFragment.Companion;
                l0_2.j(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 12: {
                pd.l_2 tmp0 = this.function;
                ChapterDownloadFragment.Companion companion = ChapterDownloadFragment.Companion;
                l0_2.j(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 13: {
                pd.l_2 tmp0 = this.function;
                l0_2.j(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 14: {
                pd.l_2 tmp0 = this.function;
                ExclusiveFragment.Companion companion = ExclusiveFragment.Companion;
                l0_2.j(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 15: {
                pd.l_2 tmp0 = this.function;
                GiftsPackVoteFragmentDialog.Companion companion = GiftsPackVoteFragmentDialog.Companion;
                l0_2.j(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 16: {
                pd.l_2 tmp0 = this.function;
                GiftWallFragment.Companion companion = GiftWallFragment.Companion;
                l0_2.j(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 17: {
                pd.l_2 tmp0 = this.function;
                int defaultTab = RewardFragment.DEFAULT_TAB;
                l0_2.j(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 18: {
                pd.l_2 tmp0 = this.function;
                // Cases 18 and 19 read the same LibraryFragment field, so the two are
                // interchangeable for accept.
                int initialIndex = LibraryFragment.INITIAL_INDEX;
                l0_2.j(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 19: {
                pd.l_2 tmp0 = this.function;
                int initialIndex = LibraryFragment.INITIAL_INDEX;
                l0_2.j(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 20: {
                pd.l_2 tmp0 = this.function;
                l0_2.j(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 21: {
                pd.l_2 tmp0 = this.function;
                LoginEmailVerifyCodeFragment.Companion companion = LoginEmailVerifyCodeFragment.Companion;
                l0_2.j(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 22: {
                pd.l_2 tmp0 = this.function;
                l0_2.j(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 23: {
                pd.l_2 tmp0 = this.function;
                l0_2.j(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 24: {
                pd.l_2 tmp0 = this.function;
                l0_2.j(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 25: {
                pd.l_2 tmp0 = this.function;
                int defaultMode = MineFragment.defaultMode;
                l0_2.j(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 26: {
                pd.l_2 tmp0 = this.function;
                RankingFragment.Companion companion = RankingFragment.Companion;
                l0_2.j(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 27: {
                pd.l_2 tmp0 = this.function;
                l0_2.j(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 28: {
                pd.l_2 tmp0 = this.function;
                l0_2.j(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            // Reached for any caseId not listed above, including negative values; it behaves
            // exactly like case 0, which also reads no static field.
            default: {
                pd.l_2 tmp0 = this.function;
                l0_2.j(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
        }
    }

    /**
     * Maps obj by calling the function and casting its result to the type this caseId declares. A
     * null result passes every cast and is returned as null; a result of another type throws
     * ClassCastException at the cast, after the function has already run.
     */
    @Override // cd.i_2
    public Object apply(Object obj) {
        switch (this.caseId) {
            case 0: {
                pd.l_2 tmp0 = this.function;
                l0_2.j(tmp0, "$tmp0");
                // Example: with caseId 0 and a function returning a Resource, that Resource is
                // returned as is; if it returned a List instead, the cast here would throw.
                return (Resource) tmp0.invoke(obj);
            }
            case 1: {
                pd.l_2 tmp0 = this.function;
                l0_2.j(tmp0, "$tmp0");
                return (w_2) tmp0.invoke(obj);
            }
            case 2: {
                pd.l_2 tmp0 = this.function;
                l0_2.j(tmp0, "$tmp0");
                return (Resource) tmp0.invoke(obj);
            }
            case 3: {
                pd.l_2 tmp0 = this.function;
                l0_2.j(tmp0, "$tmp0");
                return (Resource) tmp0.invoke(obj);
            }
            case 4: {
                pd.l_2 tmp0 = this.function;
                l0_2.j(tmp0, "$tmp0");
                return (Resource) tmp0.invoke(obj);
            }
            case 5: {
                pd.l_2 tmp0 = this.function;
                l0_2.j(tmp0, "$tmp0");
                return (Resource) tmp0.invoke(obj);
            }
            case 6: {
                pd.l_2 tmp0 = this.function;
                l0_2.j(tmp0, "$tmp0");
                // Cases 6 and 7 cast to the raw List type, so the element type is not checked; a
                // wrongly typed element only fails later, where it is read.
                return (List) tmp0.invoke(obj);
            }
            case 7: {
                pd.l_2 tmp0 = this.function;
                l0_2.j(tmp0, "$tmp0");
                return (List) tmp0.invoke(obj);
            }
            case 8: {
                pd.l_2 tmp0 = this.function;
                l0_2.j(tmp0, "$tmp0");
                // The Boolean is returned boxed rather than unboxed, so a null result comes back
                // as null instead of throwing here.
                return (Boolean) tmp0.invoke(obj);
            }
            case 9: {
                pd.l_2 tmp0 = this.function;
                l0_2.j(tmp0, "$tmp0");
                return (Message) tmp0.invoke(obj);
            }
            case 10: {
                pd.l_2 tmp0 = this.function;
                l0_2.j(tmp0, "$tmp0");
                return (FinishNotice) tmp0.invoke(obj);
            }
            case 11: {
                pd.l_2 tmp0 = this.function;
                l0_2.j(tmp0, "$tmp0");
                return (Download) tmp0.invoke(obj);
            }
            case 12: {
                pd.l_2 tmp0 = this.function;
                l0_2.j(tmp0, "$tmp0");
                return (BookAndExtension) tmp0.invoke(obj);
            }
            case 13: {
                pd.l_2 tmp0 = this.function;
                l0_2.j(tmp0, "$tmp0");
                return (ErrorResult) tmp0.invoke(obj);
            }
            // No case 14 exists, so caseId 14 falls to default and its result is cast to
            // ErrorResult, the same type case 13 uses.
            case 15: {
                pd.l_2 tmp0 = this.function;
                l0_2.j(tmp0, "$tmp0");
                return (PaymentOrder) tmp0.invoke(obj);
            }
            case 16: {
                pd.l_2 tmp0 = this.function;
                l0_2.j(tmp0, "$tmp0");
                return (StoreRecommend) tmp0.invoke(obj);
            }
            case 17: {
                pd.l_2 tmp0 = this.function;
                l0_2.j(tmp0, "$tmp0");
                return (UserVipOwner) tmp0.invoke(obj);
            }
            case 18: {
                pd.l_2 tmp0 = this.function;
                l0_2.j(tmp0, "$tmp0");
                return (DailyRewards) tmp0.invoke(obj);
            }
            case 19: {
                pd.l_2 tmp0 = this.function;
                l0_2.j(tmp0, "$tmp0");
                return (PaymentResultModel) tmp0.invoke(obj);
            }
            case 20: {
                pd.l_2 tmp0 = this.function;
                l0_2.j(tmp0, "$tmp0");
                return (SearchFilter) tmp0.invoke(obj);
            }
            // Any caseId outside 0 to 20, plus 14, lands here and must supply a function that
            // returns an ErrorResult or null.
            default: {
                pd.l_2 tmp0 = this.function;
                // AdmobManager.INSTANCE is read before the function runs, which initializes the
                // AdmobManager class on first use.
                AdmobManager admobManager = AdmobManager.INSTANCE;
                l0_2.j(tmp0, "$tmp0");
                return (ErrorResult) tmp0.invoke(obj);
            }
        }
    }

    /**
     * Ignores caseId; the function's result must be a Boolean. A null result throws
     * NullPointerException when booleanValue unboxes it, and any other type throws
     * ClassCastException at the cast.
     */
    @Override // functional.ValuePredicate
    public boolean test(Object obj) {
        pd.l_2 tmp0 = this.function;
        l0_2.j(tmp0, "$tmp0");
        return ((Boolean) tmp0.invoke(obj)).booleanValue();
    }

    /**
     * Argument order is function first, then caseId; swapping them is caught by the compiler, but
     * picking a caseId whose apply cast does not match the function's result is not.
     */
    public IndexedAdapter(pd.l_2 function1, int i) {
        this.caseId = i;
        this.function = function1;
    }
}
