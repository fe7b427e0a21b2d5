/*
 * Sends the details of one Google Play purchase, together with a user id read from the
 * repository's cache, to the remote order-completion call and returns that call's result
 * unchanged.
 */
package com.elritix.data;

import java.util.concurrent.Callable;

public final class PurchaseVerifyTask implements Callable<Object> {

    public final String extraInfo;
    public final String developerPayload;
    public final String purchaseToken;
    public final String sku;
    public final String packageName;
    public final PurchaseDataRepository repository;

    /**
     * Stores the five strings without checking them.
     */
    public PurchaseVerifyTask(PurchaseDataRepository repository, String packageName, String sku,
                       String purchaseToken, String developerPayload, String extraInfo) {
        this.repository = repository;
        this.packageName = packageName;
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.developerPayload = developerPayload;
        this.extraInfo = extraInfo;
    }

    @Override
    public Object call() {
        final PurchaseDataRepository pdr = repository;
        final String pkgName = packageName, sku = this.sku, purToken = purchaseToken,
                devPayload = developerPayload, exInfo = extraInfo;

        // Read when call() runs, not when the task is built, so it reflects the cache at that
        // moment.
        final int uId = pdr.getCoreStore().getCache().l();
        return pdr.getCoreStore().getRemoteProvider().completeGooglePlayOrder(pkgName, sku, purToken, devPayload, uId, exInfo);
    }
}
