/*
 * Feeds values from a reactive source into a stored callback, with an integer kind choosing how
 * the value is handed over. Kind 0 passes both the callback and the value to the static
 * SubscribeViewModel$observerCount$disposable$1.acceptResult and does not call the callback
 * directly. Every other kind, including any value not listed, passes the callback through l0_2.j
 * and then invokes it with the value.
 */
package app.framework.common.ui.reader;

import com.airbnb.epoxy.l0_2;

import reactive.ValueConsumer;
import functions.Function1;

public final class ObserverConsumer implements ValueConsumer {
    public final int kind;
    public final Function1 callback;
    @Override
    public final void accept(Object obj) {
        switch(kind){
            case 0:{
                // The value goes through acceptResult together with the callback, so any handling
                // between receiving the value and the callback depends on that method and not on
                // this class.
                SubscribeViewModel$observerCount$disposable$1.acceptResult(callback, obj);
                return;
            }
            case 1:{
                Function1 function1 = callback;
                l0_2.j(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }

            case 2:{
                Function1 function1 = callback;
                l0_2.j(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }

            case 3:{
                Function1 function1 = callback;
                l0_2.j(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }

            case 4:{
                Function1 function1 = callback;
                int factor = IssueReportDialog.factory;
                l0_2.j(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }

            case 5:{
                Function1 function1 = callback;
                ReaderFragment.Companion companion5 = ReaderFragment.Companion;
                l0_2.j(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }

            // Any kind other than 0 through 5 ends here and invokes the callback directly, the
            // same way cases 1 to 5 do.
            default:{
                Function1 function12 = callback;
                ReaderFragment.Companion companion6 = ReaderFragment.Companion;
                l0_2.j(function12, "$tmp0");
                function12.invoke(obj);
            }
        }
    }

    public ObserverConsumer(Function1 function1, int kind) {
        this.kind = kind;
        callback = function1;
    }
}
