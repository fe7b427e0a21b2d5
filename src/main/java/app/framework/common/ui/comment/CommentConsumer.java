/*
 * Passes each accepted value to the held function, choosing the path by kind. Kind 0 goes through
 * CommentFragment$ensureSubscribe$1.a, while 1 and every other kind pass the function to l0_2.j
 * and then invoke it with the value.
 */
package app.framework.common.ui.comment;

import cd.g_2;

import com.airbnb.epoxy.l0_2;

import pd.l_2;

public final class CommentConsumer implements g_2 {
    public final int kind;
    public final l_2 function;

    public CommentConsumer(l_2 function, int kind) {
        // Kinds other than 0 and 1 take the same path as 1.
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0 -> CommentFragment$ensureSubscribe$1.a(function, value);
            case 1 -> {
                l_2 callback = function;
                CommentFragment.Companion companion = CommentFragment.companion;
                l0_2.j(callback, "$tmp0");
                callback.invoke(value);
            }
            default -> {
                l_2 callback = function;
                l0_2.j(callback, "$tmp0");
                callback.invoke(value);
            }
        }
    }
}
