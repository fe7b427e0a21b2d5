/*
 * Adapts a single Kotlin function to three callback interfaces: an Rx Function, an Rx Predicate
 * and an activity-result callback. Every entry point forwards its argument to the same mapper.
 * kind selects a switch branch, but each branch of apply and of test makes the same call, so kind
 * does not change the result.
 */
package app.framework.common.ui.download.manage;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public final class DownloadManageCallbacks implements Function, Predicate, ActivityResultCallback {
    public final int kind;
    public final Function1 mapper;

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        // The mapper's return value is discarded here.
        this.mapper.invoke(result);
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // apply returns whatever the mapper returns, with no conversion.
        switch (this.kind) {
            case 0:
                return ((Function1) this.mapper).invoke(obj);
            case 1:
                return ((Function1) this.mapper).invoke(obj);
            case 3:
                return ((Function1) this.mapper).invoke(obj);
            case 4:
                return ((Function1) this.mapper).invoke(obj);
            case 5:
                return ((Function1) this.mapper).invoke(obj);
            case 6:
                return ((Function1) this.mapper).invoke(obj);
            case 8:
                return ((Function1) this.mapper).invoke(obj);
            case 11:
                return ((Function1) this.mapper).invoke(obj);
            default:
                return ((Function1) this.mapper).invoke(obj);
        }
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 2:
                // The mapper must return a non-null Boolean here; any other result fails the cast
                // or the unboxing.
                return ((Boolean) ((Function1) this.mapper).invoke(obj)).booleanValue();
            case 7:
                return ((Boolean) ((Function1) this.mapper).invoke(obj)).booleanValue();
            default:
                return ((Boolean) ((Function1) this.mapper).invoke(obj)).booleanValue();
        }
    }

    public DownloadManageCallbacks(Function1 function1, int kind) {
        this.kind = kind;
        this.mapper = function1;
    }
}
