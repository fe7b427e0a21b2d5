package com.elritix.data;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to an Rx function; the kind selects the call site.
public final class CloudModelMapper implements Function {

    public final Function1 mapper;
    /**
     * Fixed at construction. Callers pass it as the second argument; ChapterDetailTask passes 7.
     */
    public final int kind;

    public CloudModelMapper(Function1 mapper, int kind) {
        this.kind = kind;
        this.mapper = mapper;
    }

    @Override
    public Object apply(Object obj) {
        // Every kind, including those outside 0 to 13, invokes the mapper directly.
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
        } case 11: {
            Function1 tmp0 = mapper;
            return tmp0.invoke(obj);
        } case 12: {
            Function1 tmp0 = mapper;
            return tmp0.invoke(obj);
        } case 13: {
            Function1 tmp0 = mapper;
            return tmp0.invoke(obj);
        } default: {
            Function1 tmp0 = mapper;
            return tmp0.invoke(obj);
        } }
    }
}
