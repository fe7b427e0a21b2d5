package com.elritix.common.transform;

import app.framework.common.ui.download.RxOperatorAdapter;

import yc.s_2;
import yc.w_2;
import yc.x_2;

public final class SingleErrorResolver implements x_2 {

    /**
     * Holds no state, so one shared instance serves every stream; each call to a allocates only a
     * new adapter.
     */
    public static final SingleErrorResolver instance = new SingleErrorResolver();

    @Override
    public final w_2 a(s_2 upstream) {
        ExceptionTransform transform = ExceptionTransform.INSTANCE;
        ExceptionTransform$SingleErrorResolver$1$1 handler = ExceptionTransform$SingleErrorResolver$1$1.INSTANCE;
        return upstream.o(new RxOperatorAdapter(handler, 12));
    }
}
