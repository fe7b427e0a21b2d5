/*
 * Wraps one Function1 so that each value given to apply comes back as that function's result, with
 * nothing added to the input or the output.
 */
package com.elritix.data;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to an Rx function; the kind selects the call site.
public final class ShelfResultMapper implements Function {

    /**
     * Not checked for null at construction, so a null value surfaces as a NullPointerException on
     * the first apply.
     */
    public final Function1 mapper;
    /**
     * Stored only; no branch reads it to change the output.
     */
    public final int kind;

    public ShelfResultMapper(Function1 mapper, int kind) {
        this.kind = kind;
        this.mapper = mapper;
    }

    /**
     * Any exception the mapper throws propagates out of apply unchanged, since no branch catches
     * it.
     */
    @Override
    public Object apply(Object obj) {
        // Every kind, including those outside 0 to 10, invokes the mapper directly.
        switch (kind) {
        case 0:
            return mapper.invoke(obj);
        case 1: {
            Function1 tmp0 = mapper;
            return tmp0.invoke(obj);
        } case 2: {
            Function1 tmp0 = mapper;
            return tmp0.invoke(obj);
        } case 3: {
            Function1 tmp0 = mapper;
            return tmp0.invoke(obj);
        } case 4: {
            Function1 tmp0 = mapper;
            return tmp0.invoke(obj);
        } case 5: {
            Function1 tmp0 = mapper;
            return tmp0.invoke(obj);
        } case 6: {
            Function1 tmp0 = mapper;
            return tmp0.invoke(obj);
        } case 7: {
            Function1 tmp0 = mapper;
            return tmp0.invoke(obj);
        } case 8: {
            Function1 tmp0 = mapper;
            return tmp0.invoke(obj);
        } case 9: {
            Function1 tmp0 = mapper;
            return tmp0.invoke(obj);
        } case 10: {
            Function1 tmp0 = mapper;
            return tmp0.invoke(obj);
        } default: {
            Function1 tmp0 = mapper;
            return tmp0.invoke(obj);
        } }
    }
}
