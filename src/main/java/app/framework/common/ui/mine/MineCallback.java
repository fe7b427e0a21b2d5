package app.framework.common.ui.mine;

import android.net.Uri;

import app.framework.common.ui.home.SensorsAnalyticsViewModel;

import billing.PurchaseInfo;
import billing.SkuItem;

import callback.PaymentCallback;

import com.airbnb.epoxy.l0_2;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import ga.i_2;

import group.deny.platform_google.payment.GooglePlayPayment;

import ja.c_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.collections.o_2;

import messaging.DatabaseHolder2;

import app.model.ActOperationList;

import r6.g_2;

import elritix.io.component.widget.BannerView;

import yc.d_2;

/**
 * The meaning of first and second depends on which callback method runs. Each method casts them to
 * its own types, so pairing the wrong objects with a method fails with ClassCastException.
 */
public final class MineCallback implements BannerView.OnBannerClickListener, r6.a_2, da.b_2.a_2 {
    public final Object first;
    public final Object second;

    public MineCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Removes the key while holding the holder's own monitor, so the removal is serialized with
     * any other code that locks the same holder. The task is returned unchanged.
     */
    @Override
    public Object then(g_2 task) {
        String key = (String) this.second;
        DatabaseHolder2 databaseHolder = (DatabaseHolder2) this.first;
        synchronized (databaseHolder) {
            databaseHolder.requests.remove(key);
        }
        return task;
    }

    /**
     * Position indexes it.list directly for the id, name and type. It must be within that list's
     * bounds or the lookup throws.
     */
    @Override
    public void onBannerClicked(int position) {
        MineFragment fragment = (MineFragment) this.first;
        ActOperationList it = (ActOperationList) this.second;
        l0_2.j(fragment, "this$0");
        l0_2.j(it, "$it");
        ((SensorsAnalyticsViewModel) fragment.sensorsViewModel.getValue()).startOrCancelBannerShowTimer("2", String.valueOf(it.list.get(position).id), String.valueOf(position), true, it.list.get(position).name, String.valueOf(it.list.get(position).type));
    }

    /**
     * Only result code 0 yields purchases. Any other code sends an empty list instead. A type
     * other than "inapp" or "subs" reaches no callback, and a null paymentCallback is skipped
     * silently.
     */
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        String type = (String) this.first;
        GooglePlayPayment payment = (GooglePlayPayment) this.second;
        l0_2.j(type, "$type");
        l0_2.j(payment, "this$0");
        l0_2.j(billingResult, "result");
        l0_2.j(list, "purchases");
        if (billingResult.a == 0) {
            ArrayList arrayList = new ArrayList();
            Iterator it = list.iterator();
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    // a raw purchaseState of 4 marks a pending purchase
                    if ((((Purchase) next).c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1) {
                        // Purchases flagged as pending are dropped. A purchase with no
                        // purchaseState defaults to 1 and is kept.
                        arrayList.add(next);
                    }
                } else {
                    ArrayList arrayList2 = new ArrayList(o_2.v0(arrayList, 10));
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        Purchase purchase = (Purchase) it2.next();
                        // Only the first SKU of each purchase is reported, and a purchase with no
                        // SKUs throws here.
                        String sku = (String) purchase.getSkus().get(0);
                        l0_2.i(sku, "it.skus[0]");
                        String purchaseToken = purchase.getPurchaseToken();
                        l0_2.i(purchaseToken, "it.purchaseToken");
                        w0.a_2 accountIdentifiers = purchase.a();
                        String orderId;
                        if (accountIdentifiers == null) {
                            orderId = null;
                        } else {
                            orderId = (String) accountIdentifiers.c;
                        }
                        // The account-identifier value wins. optString returns "" for an absent
                        // key, so orderId ends up empty rather than null.
                        if (orderId == null) {
                            orderId = purchase.c.optString("orderId");
                        }
                        l0_2.i(orderId, "it.accountIdentifiers?.o…            ?: it.orderId");
                        // A purchase with no acknowledged flag is treated as acknowledged.
                        boolean optBoolean = purchase.c.optBoolean("acknowledged", true);
                        arrayList2.add(new PurchaseInfo(sku, purchaseToken, orderId, optBoolean));
                    }
                    if (l0_2.e(type, "inapp")) {
                        PaymentCallback paymentCallback = payment.paymentCallback;
                        if (paymentCallback != null) {
                            paymentCallback.onInAppPurchases(arrayList2);
                        }
                    } else if (l0_2.e(type, "subs")) {
                        PaymentCallback paymentCallback2 = payment.paymentCallback;
                        if (paymentCallback2 != null) {
                            paymentCallback2.onSubscriptionPurchases(arrayList2);
                        }
                    }
                    break;
                }
            }
        } else if (l0_2.e(type, "inapp")) {
            PaymentCallback paymentCallback3 = payment.paymentCallback;
            if (paymentCallback3 != null) {
                paymentCallback3.onInAppPurchases(EmptyList.INSTANCE);
            }
        } else if (l0_2.e(type, "subs")) {
            PaymentCallback paymentCallback4 = payment.paymentCallback;
            if (paymentCallback4 != null) {
                paymentCallback4.onSubscriptionPurchases(EmptyList.INSTANCE);
            }
        }
        list.toString();
    }

    /**
     * On a failure code the emitter gets an empty list. On success with a non-empty list it gets
     * the mapped items. onComplete runs on every path.
     */
    public void onSkuDetailsResponse(BillingResult billingResult, List list) {
        d_2 emitter = (d_2) this.first;
        GooglePlayPayment payment = (GooglePlayPayment) this.second;
        l0_2.j(emitter, "$it");
        l0_2.j(payment, "this$0");
        l0_2.j(billingResult, "billingResult");
        if (billingResult.a == 0) {
            if (list != null) {
                l0_2.x("querySkuList: success ", Integer.valueOf(list.size()));
                ArrayList arrayList3 = new ArrayList(o_2.v0(list, 10));
                Iterator it4 = list.iterator();
                while (it4.hasNext()) {
                    SkuDetails skuDetails = (SkuDetails) it4.next();
                    String sku = skuDetails.getSku();
                    l0_2.i(sku, "it.sku");
                    String priceCurrencyCode = skuDetails.b.optString("price_currency_code");
                    l0_2.i(priceCurrencyCode, "it.priceCurrencyCode");
                    String price = skuDetails.b.optString("price");
                    l0_2.i(price, "it.price");
                    // Micros are the price times 1,000,000, so 1.99 arrives as 1990000. A missing
                    // field gives 0.
                    arrayList3.add(new SkuItem(sku, priceCurrencyCode, price, skuDetails.b.optLong("price_amount_micros")));
                }
                emitter.onNext(arrayList3);
                // The map is rebuilt only after onNext, so anything reacting synchronously to that
                // emission still sees the previous entries. A repeated SKU keeps the later entry.
                payment.skuDetailsMap.clear();
                Iterator it5 = list.iterator();
                while (it5.hasNext()) {
                    SkuDetails sku2 = (SkuDetails) it5.next();
                    Map map = payment.skuDetailsMap;
                    String sku3 = sku2.getSku();
                    l0_2.i(sku3, "sku.sku");
                    map.put(sku3, sku2);
                }
            }
            if (list == null || list.isEmpty()) {
                emitter.onNext(EmptyList.INSTANCE);
            }
        } else {
            emitter.onNext(EmptyList.INSTANCE);
        }
        emitter.onComplete();
    }

    /**
     * The open chat id is used twice, once among the URI pieces and once as the openChatId map
     * entry. Both uses must carry the same id.
     */
    @Override
    public ba.a_2 f(fa.d_2 requestContext) {
        da.b_2 client = (da.b_2) this.first;
        String openChatId = (String) this.second;
        i_2 apiClient = client.c;
        Uri uri = c_2.c(apiClient.a, "openchat/v1", "openchats", openChatId, "status");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("openChatId", openChatId);
        return apiClient.b.a(uri, i_2.a(requestContext), hashMap, i_2.j);
    }
}
