/*
 * LiveData observer that hands every new value to a stored function. The two kinds read different
 * static fields first; then both pass the handler to l0_2.j with "$tmp0" and invoke it with the
 * value.
 */
package app.framework.common.ui.main;

import androidx.lifecycle.Observer;

import com.airbnb.epoxy.l0_2;

import group.deny.ad.admob.AdDelegateFragment;

import pd.l_2;

public final class FunctionObserver implements Observer {
    public final int kind;
    /**
     * Called with each observed value, which may be null; its return value is dropped.
     */
    public final l_2 handler;

    public FunctionObserver(l_2 function1, int i4) {
        this.kind = i4;
        this.handler = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                l_2 function1 = this.handler;
                MainActivity.Navigator navigator = MainActivity.navigator;
                l0_2.j(function1, "$tmp0");
                function1.invoke(obj);
                return;
            default:
                l_2 function12 = this.handler;
                AdDelegateFragment.Factory factory = AdDelegateFragment.factory;
                l0_2.j(function12, "$tmp0");
                function12.invoke(obj);
                return;
        }
    }
}
