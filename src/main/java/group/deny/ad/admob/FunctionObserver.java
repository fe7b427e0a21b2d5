/*
 * Adapts a Kotlin one-argument function to a LiveData Observer so that each changed value is
 * passed straight to that function.
 */
package group.deny.ad.admob;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer {

    public final Function1 callback;

    public FunctionObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function = this.callback;
        // Fails if the stored callback is null before anything is invoked.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }
}
