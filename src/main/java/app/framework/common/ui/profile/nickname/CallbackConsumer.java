package app.framework.common.ui.profile.nickname;

import callback.ValueConsumer;

import com.airbnb.epoxy.l0_2;

import function.Function1;

/**
 * Wraps one callback with no index. Each accept passes the value straight through and drops any
 * return value.
 */
public final class CallbackConsumer implements ValueConsumer {

    public final Function1 callback;

    public CallbackConsumer(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function1 = this.callback;
        int initialState = NickNameFragment.initialState;
        l0_2.j(function1, "$tmp0");
        function1.invoke(obj);
    }
}
