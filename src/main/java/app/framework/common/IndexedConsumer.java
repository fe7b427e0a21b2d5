/*
 * Adapts a Kotlin Function1 to RxJava's Consumer. accept checks the function with
 * checkNotNullParameter, invokes it with obj and discards its result, whatever caseId holds;
 * caseId only picks which static field is read before the call. The numbering is this class's own:
 * IndexedAdapter uses different numbers for the same fragments, so the same value does not pick
 * the same static read in both classes.
 */
package app.framework.common;

import app.framework.common.ui.bookdetail.BookDetailFragment;
import app.framework.common.ui.bookdetail.CommentDialogFragment;
import app.framework.common.ui.bookdetail.index.BookIndexFragment;
import app.framework.common.ui.bookdetail.topfans.TopFansFragment;
import app.framework.common.ui.comment.CommentFragment;
import app.framework.common.ui.download.manage.ChapterDownloadManageFragment;
import app.framework.common.ui.feedback.submit.SubmitFeedBackFragment;
import app.framework.common.ui.library.LibraryFragment;
import app.framework.common.ui.login.email.LoginEmailFragment;
import app.framework.common.ui.mine.MineFragment;
import app.framework.common.ui.payment.dialog.DirectPaymentFragment;


import io.reactivex.functions.Consumer;

public final class IndexedConsumer implements Consumer {
    /**
     * Values 0 through 28 have their own branches; any other value, negative included, takes
     * default. Values 0, 3, 4, 9, 10, 13 to 15, 18, 20, 21, 24, 25, 27, 28 and default read no
     * static field at all and so behave identically.
     */
    public final int caseId;
    /**
     * Held for the lifetime of the instance; a null function passes the constructor but makes
     * every accept throw from checkNotNullParameter before invoke.
     */
    public final kotlin.jvm.functions.Function1 function;

    /**
     * Any exception thrown by the function propagates out of accept unchanged, since no branch
     * catches anything; the function's return value is dropped.
     */
    @Override // functional.ValueConsumer
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0: {
                kotlin.jvm.functions.Function1 tmp0 = this.function;
                // Every branch calls checkNotNullParameter with tmp0 and the label "$tmp0" before invoke. Keep
                // that order in any new case so all branches behave alike.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                // obj goes to the function as is, null included; nothing in accept checks it.
                tmp0.invoke(obj);
                return;
            }
            case 1: {
                kotlin.jvm.functions.Function1 tmp0 = this.function;
                // Cases 1 and 2 both read BookDetailFragment.Companion; reading it initializes
                // that class on first use, so its static setup can run inside this call.
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 2: {
                kotlin.jvm.functions.Function1 tmp0 = this.function;
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 3: {
                kotlin.jvm.functions.Function1 tmp0 = this.function;
                // Case 3 and the other cases with no static read reduce to the same two steps as
                // case 0.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 4: {
                kotlin.jvm.functions.Function1 tmp0 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 5: {
                kotlin.jvm.functions.Function1 tmp0 = this.function;
                // Case 5 reads CommentDialogFragment.Companion, whereas IndexedAdapter reads the
                // same object under case 6; do not copy caseId values between the two classes.
                CommentDialogFragment.Companion companion = CommentDialogFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 6: {
                kotlin.jvm.functions.Function1 tmp0 = this.function;
                // BookIndexFragment.Companion is read by case 6 here and by case 9 in
                // IndexedAdapter.
                BookIndexFragment.Companion companion = BookIndexFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 7: {
                kotlin.jvm.functions.Function1 tmp0 = this.function;
                // TopFansFragment.Companion is read only here, so this case 7 has no counterpart
                // in IndexedAdapter.
                TopFansFragment.Companion companion = TopFansFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 8: {
                kotlin.jvm.functions.Function1 tmp0 = this.function;
                // CommentFragment.Companion is case 8 here but case 11 in IndexedAdapter.
                CommentFragment.Companion companion = CommentFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 9: {
                kotlin.jvm.functions.Function1 tmp0 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 10: {
                kotlin.jvm.functions.Function1 tmp0 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 11: {
                kotlin.jvm.functions.Function1 tmp0 = this.function;
                // ChapterDownloadManageFragment is a different class from the
                // ChapterDownloadFragment that IndexedAdapter reads in its case 12.
                ChapterDownloadManageFragment.Companion companion = ChapterDownloadManageFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 12: {
                kotlin.jvm.functions.Function1 tmp0 = this.function;
                // SubmitFeedBackFragment.Companion is read only by case 12.
                SubmitFeedBackFragment.Companion companion = SubmitFeedBackFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 13: {
                kotlin.jvm.functions.Function1 tmp0 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 14: {
                kotlin.jvm.functions.Function1 tmp0 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 15: {
                kotlin.jvm.functions.Function1 tmp0 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 16: {
                kotlin.jvm.functions.Function1 tmp0 = this.function;
                // Cases 16 and 17 read the same LibraryFragment int, so they act identically; a
                // compile-time constant read like this can be inlined, leaving no class
                // initialization at all.
                int initialIndex = LibraryFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 17: {
                kotlin.jvm.functions.Function1 tmp0 = this.function;
                int initialIndex = LibraryFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 18: {
                kotlin.jvm.functions.Function1 tmp0 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 19: {
                kotlin.jvm.functions.Function1 tmp0 = this.function;
                // Case 19 reads LoginEmailFragment.DEFAULT_INT; obj, not this value, is what the
                // function receives.
                int emailLogin = LoginEmailFragment.DEFAULT_INT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 20: {
                kotlin.jvm.functions.Function1 tmp0 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 21: {
                kotlin.jvm.functions.Function1 tmp0 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 22: {
                kotlin.jvm.functions.Function1 tmp0 = this.function;
                // Cases 22 and 23 both read MineFragment.defaultMode and then make the same two
                // calls, so they cannot be told apart by behavior.
                int defaultMode = MineFragment.defaultMode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 23: {
                kotlin.jvm.functions.Function1 tmp0 = this.function;
                int defaultMode = MineFragment.defaultMode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 24: {
                kotlin.jvm.functions.Function1 tmp0 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 25: {
                kotlin.jvm.functions.Function1 tmp0 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 26: {
                kotlin.jvm.functions.Function1 tmp0 = this.function;
                // DirectPaymentFragment.Companion is read only by case 26, the last case with a
                // static read.
                DirectPaymentFragment.Companion companion = DirectPaymentFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 27: {
                kotlin.jvm.functions.Function1 tmp0 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            case 28: {
                kotlin.jvm.functions.Function1 tmp0 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
            // Every caseId above 28 or below 0 lands here and behaves like case 0.
            default: {
                kotlin.jvm.functions.Function1 tmp0 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }
        }
    }

    /**
     * Takes the function first and caseId second, matching IndexedAdapter's constructor order;
     * neither argument is checked here, so a null function is only reported on the first accept.
     */
    public IndexedConsumer(kotlin.jvm.functions.Function1 function1, int i) {
        this.caseId = i;
        this.function = function1;
    }
}
