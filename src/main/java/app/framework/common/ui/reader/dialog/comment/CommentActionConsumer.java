/*
 * Adapts a one-argument function to the consumer interface g_2. The constructor stores the
 * function and an integer kind, and accept hands each received value to that function once.
 */
package app.framework.common.ui.reader.dialog.comment;

import cd.g_2;

import pd.l_2;

public final class CommentActionConsumer implements g_2 {
    /**
     * Chooses a branch in accept; any int is allowed, and values outside 0 to 14 take the default
     * branch.
     */
    public final int kind;
    /**
     * Receives every value passed to accept; it is not checked for null, so a null function makes
     * the first accept throw NullPointerException.
     */
    public final l_2 function;

    public CommentActionConsumer(l_2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    // Every kind forwards the received value to the wrapped function.
    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        l_2 function = this.function;
        switch (kind) {
            default: {
                function.invoke(value);
                return;
            }
            case 14: {
                function.invoke(value);
                return;
            }
            case 13: {
                function.invoke(value);
                return;
            }
            case 12: {
                function.invoke(value);
                return;
            }
            case 11: {
                function.invoke(value);
                return;
            }
            case 10: {
                function.invoke(value);
                return;
            }
            case 9: {
                function.invoke(value);
                return;
            }
            case 8: {
                function.invoke(value);
                return;
            }
            case 7: {
                function.invoke(value);
                return;
            }
            case 6: {
                function.invoke(value);
                return;
            }
            case 5: {
                function.invoke(value);
                return;
            }
            case 4: {
                function.invoke(value);
                return;
            }
            case 3: {
                function.invoke(value);
                return;
            }
            case 2: {
                function.invoke(value);
                return;
            }
            case 1: {
                function.invoke(value);
                return;
            }
            // Kind 0 has no body and falls out of the switch to the call below, so it gives the
            // same result as the other kinds.
            case 0: 
        }
        function.invoke(value);
    }
}
