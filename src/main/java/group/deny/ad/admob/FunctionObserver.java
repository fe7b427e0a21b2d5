package group.deny.ad.admob;

import androidx.lifecycle.z_2;

import callbacks.SingleCallback;

import com.airbnb.epoxy.l0_2;

public final class FunctionObserver implements z_2 {

    public final SingleCallback callback;

    public FunctionObserver(SingleCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void d(Object obj) {
        SingleCallback function = this.callback;
        AdDelegateFragment.Factory factory = AdDelegateFragment.factory;
        l0_2.j(function, "$tmp0");
        function.invoke(obj);
    }
}
