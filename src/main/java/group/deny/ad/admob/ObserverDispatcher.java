package group.deny.ad.admob;

import androidx.lifecycle.z_2;

import callbacks.PairCallback;
import callbacks.SingleCallback;

import com.airbnb.epoxy.l0_2;

import group.deny.snsauth.AuthManager;
import group.deny.snsauth.AuthResult;

/**
 * One observer class serves two roles chosen by kind; target is cast to the type that role needs.
 */
public final class ObserverDispatcher implements z_2 {

    public final int kind;

    public final Object target;

    public ObserverDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Kind 0 forwards the value to a callback; any other kind handles an auth result.
    @Override
    public final void d(Object obj) {
        switch (this.kind) {
            case 0:
                SingleCallback callback = (SingleCallback) this.target;
                AdDelegateFragment.Factory factory = AdDelegateFragment.factory;
                l0_2.j(callback, "$tmp0");
                callback.invoke(obj);
                return;
            default:
                // Any kind other than 0 needs target to be an AuthManager, or the cast throws.
                AuthManager this$0 = (AuthManager) this.target;
                AuthResult authResult = (AuthResult) obj;
                l0_2.j(this$0, "this$0");
                // A null result is ignored entirely.
                if (authResult != null) {
                    if (authResult instanceof AuthResult.Succeed) {
                        PairCallback pairCallback = this$0.successCallback;
                        // Each callback is optional; when it is missing, that outcome is dropped.
                        if (pairCallback != null) {
                            pairCallback.invoke(((AuthResult.Succeed) authResult).token, ((AuthResult.Succeed) authResult).authType);
                        }
                    } else if (authResult instanceof AuthResult.Canceled) {
                        PairCallback pairCallback2 = this$0.failureCallback;
                        if (pairCallback2 != null) {
                            pairCallback2.invoke(((AuthResult.Canceled) authResult).errorCode, ((AuthResult.Canceled) authResult).authType);
                        }
                    } else if (authResult instanceof AuthResult.Failure) {
                        PairCallback pairCallback3 = this$0.cancelCallback;
                        if (pairCallback3 != null) {
                            pairCallback3.invoke(((AuthResult.Failure) authResult).errorCode, ((AuthResult.Failure) authResult).authType);
                        }
                    }
                    // Runs after every non-null result, including types that match none of the
                    // branches.
                    this$0.getAuthFragment().getResultData().j(null);
                    return;
                }
                return;
        }
    }
}
