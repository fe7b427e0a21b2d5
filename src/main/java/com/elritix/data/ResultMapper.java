/*
 * Applies a stored function to each value passed to apply; kind 0 goes through a static helper and
 * every other kind invokes the function directly.
 */
package com.elritix.data;

// Adapts a Kotlin function to an Rx function; the kind selects the call site.
public final class ResultMapper implements cd.i_2 {

    /**
     * Not checked when stored, so a null mapper throws only once apply is called.
     */
    public final pd.l_2 mapper;
    /**
     * Kinds 1 to 13 and the default branch behave the same, so any value other than 0, negatives
     * included, gives a direct invoke.
     */
    public final int kind;

    public ResultMapper(pd.l_2 mapper, int kind) {
        this.kind = kind;
        this.mapper = mapper;
    }

    @Override
    public Object apply(Object obj) {
        switch (kind) {
        case 0:
            // Kind 0 passes the mapper and the value to invokeZero, a different helper from the
            // one CloudModelMapper uses for the same kind.
            return BookShelfDataRepository$pullCloudBookShelfAllWithResponse$2.invokeZero(mapper, obj);
        case 1: {
            pd.l_2 tmp0 = mapper;
            return tmp0.invoke(obj);
        } case 2: {
            pd.l_2 tmp0 = mapper;
            return tmp0.invoke(obj);
        } case 3: {
            pd.l_2 tmp0 = mapper;
            return tmp0.invoke(obj);
        } case 4: {
            pd.l_2 tmp0 = mapper;
            return tmp0.invoke(obj);
        } case 5: {
            pd.l_2 tmp0 = mapper;
            return tmp0.invoke(obj);
        } case 6: {
            pd.l_2 tmp0 = mapper;
            return tmp0.invoke(obj);
        } case 7: {
            pd.l_2 tmp0 = mapper;
            return tmp0.invoke(obj);
        } case 8: {
            pd.l_2 tmp0 = mapper;
            return tmp0.invoke(obj);
        } case 9: {
            pd.l_2 tmp0 = mapper;
            return tmp0.invoke(obj);
        } case 10: {
            pd.l_2 tmp0 = mapper;
            return tmp0.invoke(obj);
        } case 11: {
            pd.l_2 tmp0 = mapper;
            return tmp0.invoke(obj);
        } case 12: {
            pd.l_2 tmp0 = mapper;
            return tmp0.invoke(obj);
        } case 13: {
            pd.l_2 tmp0 = mapper;
            return tmp0.invoke(obj);
        } default: {
            pd.l_2 tmp0 = mapper;
            return tmp0.invoke(obj);
        } }
    }
}
