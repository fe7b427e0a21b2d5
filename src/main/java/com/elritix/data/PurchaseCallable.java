package com.elritix.data;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

/**
 * Submits one purchase when called. The user id is read inside call(), so the id current when the
 * task runs is sent, not the one at construction.
 */
public final class PurchaseCallable implements Callable<Object> {
    public final PurchaseDataRepository repository;
    public final String packageName;
    public final String sku;
    public final String purchaseToken;
    public final String orderId;
    public final String price;
    public final String currency;

    public PurchaseCallable(PurchaseDataRepository repository, String packageName, String sku, String purchaseToken, String orderId, String price, String currency) {
        this.repository = repository;
        this.packageName = packageName;
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.orderId = orderId;
        this.price = price;
        this.currency = currency;
    }

    @Override
    public final Object call() {
        PurchaseDataRepository repository = this.repository;
        String packageName = this.packageName;
        String sku = this.sku;
        String purchaseToken = this.purchaseToken;
        String orderId = this.orderId;
        String price = this.price;
        String currency = this.currency;
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(packageName, "$packageName");
        Intrinsics.checkNotNullParameter(sku, "$sku");
        Intrinsics.checkNotNullParameter(purchaseToken, "$purchaseToken");
        int userId = repository.getCoreStore().getCache().l();
        // orderId, price and currency are not checked for null as the other three are, and go to
        // completeHuaWeiOrder unchanged.
        return repository.getCoreStore().getRemoteProvider().completeHuaWeiOrder(packageName, sku, purchaseToken, orderId, userId, price, currency);
    }
}
