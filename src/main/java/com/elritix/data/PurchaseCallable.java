/*
 * Submits one store purchase to the remote side when called, adding a value read from the
 * repository's cache at call time.
 */
package com.elritix.data;

import com.airbnb.epoxy.l0_2;

import java.util.concurrent.Callable;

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
        l0_2.j(repository, "this$0");
        l0_2.j(packageName, "$packageName");
        l0_2.j(sku, "$sku");
        l0_2.j(purchaseToken, "$purchaseToken");
        // The value from cache.l() is read on every call rather than in the constructor, so it
        // reflects the cache at the moment the callable runs.
        int userId = repository.store.cache.l();
        // The remote call's return value becomes the callable's result unchanged; orderId, price
        // and currency are passed through as given.
        return repository.store.remote.submitPurchase(packageName, sku, purchaseToken, orderId, userId, price, currency);
    }
}
