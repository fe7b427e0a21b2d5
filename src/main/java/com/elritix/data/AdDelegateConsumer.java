package com.elritix.data;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import group.deny.ad.admob.AdDelegateFragment;

public final class AdDelegateConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    public AdDelegateConsumer(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override // Consumer
    public final void accept(Object value) {
        Function1 function = this.function;
        // For kind 1, reading AdDelegateFragment.Companion makes sure that class is initialized
        // before function runs.
        if (kind == 1) {
            AdDelegateFragment.Companion companion = AdDelegateFragment.Companion;
        }
        function.invoke(value);
    }
}
