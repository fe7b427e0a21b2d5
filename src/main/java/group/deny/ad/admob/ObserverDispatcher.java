/*
 * Acts as a LiveData Observer whose behaviour is chosen by an int. With kind 0, target is a
 * one-argument function and each value goes straight to it. With any other kind, target is an
 * AuthManager and each value is an auth result, routed to that manager's success, cancel or
 * failure callback.
 */
package group.deny.ad.admob;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import group.deny.snsauth.AuthManager;
import group.deny.snsauth.AuthResult;

public final class ObserverDispatcher implements Observer {

    /**
     * Selects the branch in onChanged. It must match the type of target, or the casts there fail.
     */
    public final int kind;

    public final Object target;

    public ObserverDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Kind 0 forwards the value to a callback; any other kind handles an auth result.
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Function1 callback = (Function1) this.target;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            default:
                AuthManager this$0 = (AuthManager) this.target;
                AuthResult authResult = (AuthResult) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A null result is ignored.
                if (authResult != null) {
                    if (authResult instanceof AuthResult.Succeed) {
                        Function2 pairCallback = this$0.getSuccessCallback();
                        if (pairCallback != null) {
                            // A success passes the token and auth type. Each of the three
                            // callbacks is optional and skipped when unset.
                            pairCallback.invoke(((AuthResult.Succeed) authResult).getToken(), ((AuthResult.Succeed) authResult).getAuthType());
                        }
                    } else if (authResult instanceof AuthResult.Canceled) {
                        Function2 pairCallback2 = this$0.getCancelCallback();
                        if (pairCallback2 != null) {
                            // Both cancellation and failure pass their error code and auth type.
                            pairCallback2.invoke(((AuthResult.Canceled) authResult).getErrorCode(), ((AuthResult.Canceled) authResult).getAuthType());
                        }
                    } else if (authResult instanceof AuthResult.Failure) {
                        Function2 pairCallback3 = this$0.getFailureCallback();
                        if (pairCallback3 != null) {
                            pairCallback3.invoke(((AuthResult.Failure) authResult).getErrorCode(), ((AuthResult.Failure) authResult).getAuthType());
                        }
                    }
                    return;
                }
                return;
        }
    }
}
