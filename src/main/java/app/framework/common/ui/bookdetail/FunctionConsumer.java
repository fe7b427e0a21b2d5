/*
 * Wraps one Kotlin Function1 as an RxJava Consumer whose accept runs the function on each item and
 * discards what it returns. The kind, fixed by the constructor along with the function, picks a
 * switch branch. Every branch, the default included, ends with the same null check of the function
 * and one invoke, so what accept does with the item is the same for any kind. Some branches first
 * read a static field of a fragment or dialog class. Both fields are final, set once and never
 * changed by accept.
 */
package app.framework.common.ui.bookdetail;

import kotlin.jvm.internal.Intrinsics;

import app.framework.common.ui.bookdetail.index.BookIndexFragment;
import app.framework.common.ui.bookdetail.topfans.TopFansFragment;
import app.framework.common.ui.comment.CommentFragment;
import app.framework.common.ui.download.ChapterDownloadFragment;
import app.framework.common.ui.download.manage.ChapterDownloadManageFragment;
import app.framework.common.ui.exclusive.ExclusiveFragment;
import app.framework.common.ui.feedback.user.UserFeedBackFragment;
import app.framework.common.ui.gift.GiftsPackVoteFragmentDialog;
import app.framework.common.ui.gift.reward.RewardFragment;
import app.framework.common.ui.library.LibraryFragment;
import app.framework.common.ui.library.dialog.LibraryRecommendDialog;
import app.framework.common.ui.login.email.LoginEmailFragment;
import app.framework.common.ui.login.email.LoginEmailVerifyCodeFragment;
import app.framework.common.ui.main.MainFragment;
import app.framework.common.ui.mine.MineFragment;
import app.framework.common.ui.payment.PaymentFragment;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Kind values 0 through 28 have their own cases, and any other value uses the default, which runs
 * the same body.
 */
public final class FunctionConsumer implements Consumer {
    // Selects which of the bundled lambda bodies runs.
    public final int kind;
    /**
     * The constructor stores this without a check, so a null value fails only when accept runs.
     */
    public final Function1 function;

    /**
     * Anything the function throws is not caught here and propagates to the caller of accept.
     */
    @Override
    public final void accept(Object t) {
        // For example, kind 6 reads TopFansFragment.Companion and then invokes the function, while
        // kind 8 invokes it directly. Given the same function and item, both call it once with
        // that item.
        switch (this.kind) {
            case 0: {
                Function1 function = this.function;
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                // Throws before invoke when the function is null, so a null function never
                // receives the item. The message names $tmp0.
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // The return value is dropped, so a function that returns a value rather than Unit
                // behaves the same here.
                function.invoke(t);
                return;
            }
            case 1: {
                Function1 function = this.function;
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            }
            // Kinds 2, 3, 4, 8, 10, 15, 18, 22 and 25 to 28 read no static field first and go
            // straight to the check.
            case 2: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            }
            case 3: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            }
            case 4: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            }
            case 5: {
                Function1 function = this.function;
                BookIndexFragment.Companion companion = BookIndexFragment.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            }
            case 6: {
                Function1 function = this.function;
                TopFansFragment.Companion companion = TopFansFragment.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            }
            case 7: {
                Function1 function = this.function;
                CommentFragment.Companion companion = CommentFragment.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            }
            case 8: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            }
            case 9: {
                Function1 function = this.function;
                ChapterDownloadFragment.Companion companion = ChapterDownloadFragment.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            }
            case 10: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            }
            case 11: {
                // This branch reads the same ChapterDownloadManageFragment field as kind 8 in the
                // accept of FunctionAdapter2, and it invokes the function the same way.
                Function1 function = this.function;
                ChapterDownloadManageFragment.Companion companion = ChapterDownloadManageFragment.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            }
            case 12: {
                Function1 function = this.function;
                ExclusiveFragment.Companion companion = ExclusiveFragment.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            }
            case 13: {
                Function1 function = this.function;
                UserFeedBackFragment.Companion companion = UserFeedBackFragment.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            }
            case 14: {
                Function1 function = this.function;
                GiftsPackVoteFragmentDialog.Companion companion = GiftsPackVoteFragmentDialog.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            }
            case 15: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            }
            case 16: {
                Function1 function = this.function;
                int selection = RewardFragment.initialSelection;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            }
            case 17: {
                Function1 function = this.function;
                int marker = LibraryFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            }
            case 18: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            }
            case 19: {
                Function1 function = this.function;
                int marker = LoginEmailFragment.initMarker;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            }
            case 20: {
                Function1 function = this.function;
                LoginEmailVerifyCodeFragment.Companion companion = LoginEmailVerifyCodeFragment.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            }
            case 21: {
                Function1 function = this.function;
                int marker = MainFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            }
            case 22: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            }
            case 23: {
                Function1 function = this.function;
                int marker = MineFragment.initMarker;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            }
            // Kinds 23 and 24 read the same MineFragment field and run the same body, so either
            // value gives the same effect.
            case 24: {
                Function1 function = this.function;
                int marker = MineFragment.initMarker;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            }
            case 25: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            }
            case 26: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            }
            case 27: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            }
            case 28: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            }
            // Covers negative kinds and any kind above 28, such as 29, with the same body as the
            // listed cases.
            default: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            }
        }
    }

    /**
     * Takes any int and any function, null included, without checks. A problem with either shows
     * only when accept runs.
     */
    public FunctionConsumer(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }
}
