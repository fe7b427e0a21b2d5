package app.framework.common.ui.main;

import androidx.lifecycle.Observer;


import group.deny.ad.admob.AdDelegateFragment;

import kotlin.jvm.functions.Function1;

/**
 * LiveData observer that passes every value to the handler; both kinds forward the value
 * unchanged, so kind only picks the branch.
 */
public final class FunctionObserver implements Observer {
    public final int kind;
    public final Function1 handler;

    public FunctionObserver(Function1 function1, int i4) {
        this.kind = i4;
        this.handler = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Function1 function1 = this.handler;
                MainActivity.Navigator navigator = MainActivity.Navigator;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            default:
                Function1 function12 = this.handler;
                AdDelegateFragment.Factory factory = AdDelegateFragment.factory;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(obj);
                return;
        }
    }
}
