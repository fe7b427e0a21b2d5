/*
 * Adapts ExceptionTransform's single-value error resolver to the SingleTransformer interface, so
 * one shared instance can be handed to compose; apply only delegates and holds no state.
 */
package com.elritix.common.transform;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class SingleErrorResolver implements SingleTransformer {

    public static final SingleErrorResolver instance = new SingleErrorResolver();

    @Override
    public final SingleSource apply(Single upstream) {
        // Same as ExceptionTransform.SingleErrorResolver(): every error becomes a
        // ResolvedErrorException.
        return ExceptionTransform.INSTANCE.SingleErrorResolver().apply(upstream);
    }
}
