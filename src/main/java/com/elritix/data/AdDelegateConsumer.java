/*
 * Consumer that forwards each accepted value to the wrapped function, whatever the kind.
 */
package com.elritix.data;

import cd.g_2;

import group.deny.ad.admob.AdDelegateFragment;

import pd.l_2;

public final class AdDelegateConsumer implements g_2 {
    public final int kind;
    public final l_2 function;

    public AdDelegateConsumer(l_2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override // cd.g_2
    public final void accept(Object value) {
        l_2 function = this.function;
        // Kind 1 reads AdDelegateFragment.factory before forwarding, which initializes
        // AdDelegateFragment if it is not yet initialized; the value is then forwarded for every
        // kind alike.
        if (kind == 1) {
            AdDelegateFragment.Factory factory = AdDelegateFragment.factory;
        }
        function.invoke(value);
    }
}
