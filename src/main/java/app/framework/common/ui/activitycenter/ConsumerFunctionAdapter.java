/*
 * Wraps one Kotlin Function1 so it can be passed where RxJava expects a Consumer or a Function.
 * The caller fixes an int selector at construction, and accept and apply switch on it. Each branch
 * may read a static member of some screen class before calling the wrapped function with the
 * incoming value. Whatever the selector, the function receives the same argument, so the selector
 * changes only which classes are touched first. accept discards the function's result, while apply
 * hands it back unchanged, and no field changes after construction.
 */
package app.framework.common.ui.activitycenter;

import app.framework.common.ui.bookdetail.BookDetailFragment;
import app.framework.common.ui.bookdetail.CommentDialogFragment;
import app.framework.common.ui.comment.CommentFragment;
import app.framework.common.ui.discover.DiscoverFragment;
import app.framework.common.ui.download.ChapterDownloadFragment;
import app.framework.common.ui.feedback.submit.SubmitFeedBackFragment;
import app.framework.common.ui.genre.GenreFragment;
import app.framework.common.ui.genre.more.GenreMoreFragment;
import app.framework.common.ui.gift.GiftsPackVoteFragmentDialog;
import app.framework.common.ui.history.HistoryFragment;
import app.framework.common.ui.home.channel.ChannelRecommendFragment;
import app.framework.common.ui.home.discount.DiscountFragment;
import app.framework.common.ui.library.LibraryFragment;
import app.framework.common.ui.login.LoginFragment;
import app.framework.common.ui.mine.MineFragment;
import app.framework.common.ui.profile.ProfileFragment;
import app.framework.common.ui.reader.BatchSubscribeFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;

/**
 * Both interfaces are met by one object, so the same instance can be given to subscribe and to
 * map.
 */
public final class ConsumerFunctionAdapter implements Consumer, Function {
    /**
     * Chosen once by the creator. accept has branches for 0 to 28, and any other value, negative
     * or larger, takes the default branch.
     */
    public final int selector;
    /**
     * The wrapped callback is not checked here, so a null one is only reported when accept or
     * apply first runs.
     */
    public final Function1 function;

    /**
     * Arguments are stored as given and nothing else happens at construction, so any selector
     * value is accepted.
     */
    public ConsumerFunctionAdapter(Function1 function1, int selector) {
        this.selector = selector;
        this.function = function1;
    }

    /**
     * RxJava calls this for each emitted item. The function's return value is ignored, and
     * anything it throws propagates out of accept to the caller.
     */
    @Override
    public void accept(Object value) {
        switch (this.selector) {
            case 0: {
                Function1 function1 = this.function;
                int defaultIndex = ActivityCenterFragment.INITIAL_PAGE;
                // checkNotNullParameter throws when the stored function is null, so in every
                // branch the check stands between the field read and the call.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // The original value goes straight through, and no branch converts or inspects it.
                function1.invoke(value);
                return;
            }
            case 1: {
                Function1 function1 = this.function;
                // Reading the Companion static field makes the JVM initialize BookDetailFragment,
                // if that has not happened yet, before the function runs.
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 2: {
                Function1 function1 = this.function;
                // Cases 1 and 2 read the same companion and so behave the same.
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 3: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 4: {
                Function1 function1 = this.function;
                // Like case 1, this touches CommentDialogFragment's companion first and then
                // forwards the value.
                CommentDialogFragment.Companion companion = CommentDialogFragment.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 5: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 6: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 7: {
                Function1 function1 = this.function;
                CommentFragment.Companion companion = CommentFragment.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 8: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 9: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 10: {
                Function1 function1 = this.function;
                // ChapterDownloadFragment's companion is touched first, and the value still
                // reaches the function unmodified.
                ChapterDownloadFragment.Companion companion = ChapterDownloadFragment.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 11: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 12: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 13: {
                Function1 function1 = this.function;
                SubmitFeedBackFragment.Companion companion = SubmitFeedBackFragment.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 14: {
                Function1 function1 = this.function;
                // Branches that read an int static field instead of a companion still pass the
                // value through unchanged.
                int initialPosition = GenreFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 15: {
                Function1 function1 = this.function;
                GenreMoreFragment.Companion companion = GenreMoreFragment.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 16: {
                Function1 function1 = this.function;
                GiftsPackVoteFragmentDialog.Companion companion = GiftsPackVoteFragmentDialog.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 17: {
                Function1 function1 = this.function;
                // HistoryFragment's companion is reached through a field spelled companion, unlike
                // the Companion used elsewhere.
                HistoryFragment.Companion companion = HistoryFragment.companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 18: {
                Function1 function1 = this.function;
                ChannelRecommendFragment.Companion companion = ChannelRecommendFragment.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 19: {
                Function1 function1 = this.function;
                DiscountFragment.Companion companion = DiscountFragment.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            // Case 20 reads LibraryFragment.INITIAL_INDEX and case 21 reads
            // LoginFragment.defaultIndex, and neither value is passed on.
            case 20: {
                Function1 function1 = this.function;
                int initialIndex = LibraryFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 21: {
                Function1 function1 = this.function;
                int defaultIndex = LoginFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 22: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 23: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 24: {
                Function1 function1 = this.function;
                // MineFragment.defaultMode is read into a local int, and the callback receives
                // value, not this mode.
                int defaultMode = MineFragment.defaultMode;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 25: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 26: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 27: {
                Function1 function1 = this.function;
                ProfileFragment.Companion companion = ProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            case 28: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
            // Selector 29 and every value outside 0 to 28 arrive here and read
            // BatchSubscribeFragment's field before the same call.
            default: {
                Function1 function1 = this.function;
                int defaultIndex = BatchSubscribeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            }
        }
    }

    /**
     * Used where RxJava maps one item to another. The function's result is returned as is, with no
     * cast or null check here.
     */
    @Override
    public Object apply(Object value) {
        // Both branches are identical, so apply returns the same result for every selector.
        switch (this.selector) {
            case 0: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // Case 0 checks the function and returns its result exactly like the default
                // branch below.
                return function1.invoke(value);
            }
            default: {
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // For example, a function that maps a string to its length turns "abc" into 3
                // here, whatever the selector.
                return function1.invoke(value);
            }
        }
    }
}
