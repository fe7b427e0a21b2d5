/*
 * Adapts one Kotlin Function1 for RxJava as a mapper, a consumer and a predicate, with the kind
 * fixed at construction choosing how each call handles the function's result. apply invokes the
 * function and, for most of its listed kinds, casts the result to the type that kind expects
 * before returning it. accept invokes it and throws the result away, and test invokes it and
 * unboxes the result to a boolean. The two final fields are the only state; the constructor sets
 * them once and all three methods read them, so no call order is needed and one instance can serve
 * in any of the three roles.
 */
package app.framework.common.ui.bookdetail;

import kotlin.jvm.internal.Intrinsics;

import app.framework.common.ui.bookdetail.index.BookIndexFragment;
import app.framework.common.ui.comment.CommentFragment;
import app.framework.common.ui.download.manage.ChapterDownloadManageFragment;
import app.framework.common.ui.home.HomeFragment;
import app.framework.common.ui.home.tag.TagBookListFragment;
import app.framework.common.ui.library.LibraryFragment;
import app.framework.common.ui.login.email.LoginEmailFragment;
import app.framework.common.ui.mine.MineFragment;
import app.framework.common.ui.profile.ProfileFragment;
import app.framework.common.ui.profile.nickname.NickNameFragment;
import app.framework.common.ui.reader.ReaderFragment;
import app.framework.common.ui.reader.dialog.comment.CommentsListDialog;

import com.elritix.common.transform.RxStore;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import kotlin.jvm.functions.Function1;
import app.model.Message;
import io.reactivex.SingleSource;
import resource.Resource;

import java.util.List;

/**
 * Serves as Consumer, Function and Predicate for one wrapped Function1. All three methods read the
 * same kind number, but it means something different in each. For example, kind 9 casts to
 * nothing in apply, only forwards in accept, and picks the CommentsListDialog branch in test.
 */
public final class FunctionAdapter2 implements Consumer, Function, Predicate {
    // Selects which of the bundled lambda bodies runs.
    public final int kind;
    /**
     * The constructor stores this as given, null included, and nothing checks it until a method
     * runs. Each branch of each method invokes it once with the incoming value.
     */
    public final Function1 function;

    /**
     * Returns the function's own result object. The casts convert nothing; they only check the
     * runtime type, so a mismatch throws ClassCastException here rather than further downstream. A
     * null result passes every cast, because casting null always succeeds, so apply can return
     * null for any kind.
     */
    @Override
    public Object apply(Object t) {
        switch (this.kind) {
            // Kinds 0, 2, 3, 5 and 10 require a Resource. For example, kind 0 with a function that
            // returns a Resource hands back that same object, while a function that returns a
            // String fails at the cast.
            case 0: {
                Function1 function = this.function;
                // Runs before invoke on every call. A null function therefore throws here, with
                // the name $tmp0 in the message, and is never called.
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Resource) function.invoke(t);
            }
            // Kinds 1, 4 and 8 require a List. Only the interface is checked, so an ArrayList or
            // an empty list both pass unchanged.
            case 1: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            }
            case 2: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Resource) function.invoke(t);
            }
            case 3: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Resource) function.invoke(t);
            }
            case 4: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            }
            case 5: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Resource) function.invoke(t);
            }
            // Kind 6 returns the result uncast, just as the shared default does, so a result of
            // any type, or null, goes through as it is.
            case 6: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return function.invoke(t);
            }
            // Only kind 7 expects a Boolean from apply. A lambda with a primitive boolean result
            // reaches this point already boxed, so the cast checks that box.
            case 7: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(t);
            }
            case 8: {
                Function1 function = this.function;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            }
            // Kinds 9 and 13 share the default body. Any unlisted kind, such as 15 or a negative
            // value, passes the result on uncast. Labels in a switch may
            // appear in any order, so moving these does not change which kinds match.
            case 9:
            case 13:
            default: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return function.invoke(t);
            }
            case 10: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Resource) function.invoke(t);
            }
            case 11: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Kinds 11 and 12 require a SingleSource. A Single returned by the function
                // passes, since Single implements SingleSource.
                return (SingleSource) function.invoke(t);
            }
            case 12: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SingleSource) function.invoke(t);
            }
            // Kind 14 alone requires a Message from the model package.
            case 14: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Message) function.invoke(t);
            }
        }
    }

    /**
     * Every branch, the default included, ends with the same null check, one invoke with t, and a
     * return. The kinds differ only in the static fields some branches read first. The function's
     * return value is ignored whatever its type, and anything the function throws leaves accept
     * uncaught.
     */
    @Override
    public void accept(Object t) {
        // Kinds 0 to 28 are listed, and any other value reaches the default, which does the same
        // work. For example, kind 40 still invokes the function once with t.
        switch (this.kind) {
            case 0: {
                Function1 function = this.function;
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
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
                CommentDialogFragment.Companion companion = CommentDialogFragment.Companion;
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
                CommentFragment.Companion companion = CommentFragment.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            }
            case 7: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            }
            case 8: {
                Function1 function = this.function;
                ChapterDownloadManageFragment.Companion companion = ChapterDownloadManageFragment.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            }
            case 9: {
                Function1 function = this.function;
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
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            }
            case 12: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            }
            case 13: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            }
            case 14: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            }
            // apply has no case for 15 and sends it to its default, but here 15 is a case of its
            // own. Either way the function is invoked once.
            case 15: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            }
            case 16: {
                Function1 function = this.function;
                TagBookListFragment.Companion companion = TagBookListFragment.Companion;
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
                int marker = LibraryFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            }
            case 19: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            }
            case 20: {
                Function1 function = this.function;
                int marker = LoginEmailFragment.initMarker;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            }
            case 21: {
                Function1 function = this.function;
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
                ProfileFragment.Companion companion = ProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            }
            case 27: {
                Function1 function = this.function;
                int marker = NickNameFragment.initMarker;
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
            // Reached for a negative kind or one above 28, such as 29.
            default: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(t);
                return;
            }
        }
    }

    /**
     * The function must return a non-null Boolean. A null result throws NullPointerException at
     * booleanValue, and a result of any other type throws ClassCastException at the cast.
     */
    @Override
    public boolean test(Object t) {
        // For example, kind 0 and kind 28 both take the default branch. For the same function and
        // input they return what kind 9 would.
        switch (this.kind) {
            // Only kind 9 reads CommentsListDialog.Companion first. Every other kind reads
            // RxStore.INSTANCE first. Both then make the same call and unbox the same way.
            case 9: {
                Function1 function = this.function;
                CommentsListDialog.Companion factory = CommentsListDialog.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return ((Boolean) function.invoke(t)).booleanValue();
            }
            default: {
                Function1 function = this.function;
                RxStore rxStore = RxStore.INSTANCE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return ((Boolean) function.invoke(t)).booleanValue();
            }
        }
    }

    /**
     * Neither argument is checked. A null function is stored and fails only when a method is first
     * called. Any int is accepted as kind, and an unlisted value falls to the default of each
     * method.
     */
    public FunctionAdapter2(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }
}
