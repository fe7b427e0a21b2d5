/*
 * Passes each accepted value to the stored Function1 for every id. Ids other than 0 first read
 * ProfileFragment.Companion and null-check the function with checkNotNullParameter.
 */
package app.framework.common.ui.profile;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

/**
 * Id 0, like every other id, invokes the
 * function directly.
 */
public final class ProfileStateConsumer implements io.reactivex.functions.Consumer {

    public final int id;

    public final Function1 function;

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                // The value goes straight to the function, as for the other ids.
                this.function.invoke(obj);
                return;
            case 1:
                Function1 function1 = this.function;
                ProfileFragment.Companion companion = ProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            default:
                Function1 function12 = this.function;
                ProfileFragment.Companion companion2 = ProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(obj);
                return;
        }
    }

    /**
     * Both arguments are stored without checks. With id 0, a null function throws
     * NullPointerException at invoke; with any other id, checkNotNullParameter throws first.
     */
    public ProfileStateConsumer(Function1 function1, int i2) {
        this.id = i2;
        this.function = function1;
    }
}
