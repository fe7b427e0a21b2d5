/*
 * Wraps a single Function1 so it can serve as a value consumer, a mapping function or a predicate
 * from the callbacks package. accept passes the value on and drops the result. apply casts the
 * function's result to a type picked by the kind number fixed at construction. test unboxes the
 * result as a boolean. Because kind never changes after construction, one adapter always casts its
 * results to the same type.
 */
package app.framework.common;

import com.elritix.data.network.model.LastPageBookInfoModel;

import callbacks.Function;
import callbacks.ValueConsumer;
import callbacks.ValuePredicate;

import functions.Function1;

import app.model.Pagination;

import publishers.Publisher;

import resource.Resource;

import sources.ErrorResult;
import sources.SingleSource;

public final class LambdaAdapter implements ValueConsumer,Function,ValuePredicate {

    public final Function1 function;

    public LambdaAdapter(final Function1 function,final int kind) {
        this.kind = kind;
        this.function = function;
    }

    public final int kind;

    @Override
    public void accept(java.lang.Object arg0) {
        // Every consumer kind forwards the value unchanged.
        function.invoke(arg0);
    }

    @Override
    public java.lang.Object apply(java.lang.Object arg0) {
        // The kind decides which result type is expected.
        switch (kind) {
            case 0:return (SingleSource) function.invoke(arg0);
            case 1:return (Resource) function.invoke(arg0);
            case 2:return (Resource) function.invoke(arg0);
            case 4:return (Resource) function.invoke(arg0);
            case 5:return (Resource) function.invoke(arg0);
            case 6:return (Resource) function.invoke(arg0);
            case 7:return (Resource) function.invoke(arg0);
            case 8:return (SingleSource) function.invoke(arg0);
            case 9:return (Resource) function.invoke(arg0);
            case 10:return (ErrorResult) function.invoke(arg0);
            case 11:return (Resource) function.invoke(arg0);
            case 12:return (SingleSource) function.invoke(arg0);
            case 13:return (Resource) function.invoke(arg0);
            case 14:return (ErrorResult) function.invoke(arg0);
            case 15:return (Pagination) function.invoke(arg0);
            case 16:return (LastPageBookInfoModel) function.invoke(arg0);
            // Kind 3 and any number above 16 or below 0 land here, so the result must be a
            // Publisher or the cast throws ClassCastException.
            default:return (Publisher) function.invoke(arg0);
        }
    }

    @Override
    public boolean test(java.lang.Object arg0) {
        // The function must return a non-null Boolean, because unboxing null throws
        // NullPointerException.
        return (java.lang.Boolean) function.invoke(arg0);
    }
}
