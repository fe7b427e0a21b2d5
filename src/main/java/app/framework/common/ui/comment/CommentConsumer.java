package app.framework.common.ui.comment;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;


import kotlin.jvm.functions.Function1;

/**
 * kind selects the branch. Kind 1 and any other value invoke function with the value directly.
 * Kind 0 is the ensureSubscribe helper, which does the same.
 */
public final class CommentConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    public CommentConsumer(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0 -> function.invoke(value);
            case 1 -> {
                Function1 callback = function;
                CommentFragment.Companion companion = CommentFragment.Companion;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
            }
            default -> {
                Function1 callback = function;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
            }
        }
    }
}
