/*
 * Runs one of two deferred actions chosen by kind: 0 recreates the target activity through
 * ActivityCompat, and any other value casts the target to GooglePlayPayment and starts its
 * connection by subscribing, without handling the result.
 */
package app.ui.callbacks;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import group.deny.platform_google.payment.GooglePlayPayment;

public final class DeferredTask
        implements Runnable {

    public final int kind;

    public final Object target;

    public DeferredTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ActivityCompat.recreate((Activity) target);
                return;
            default:
                GooglePlayPayment gpp = (GooglePlayPayment) target;
                gpp.connect().subscribe();
        }
    }

}
