/*
 * Receives the outcomes of a payment flow: purchase results, subscription products, restored
 * subscriptions and consume results, plus a reset signal. The product list may arrive as null,
 * while the restored list may not. checkRestoreSubs has an empty default body, so implementers may
 * skip it.
 */
package app.subscribe.callback

import billing.ConsumeResult
import billing.PurchaseInfo
import billing.PurchaseResult

interface PaymentCallback {
    fun onPayInfo(purchaseResult: PurchaseResult)

    /**
     * 订阅产品列表
     */
    fun onSubsSkus(subsSkus: List<PurchaseInfo>?)

    /**
     * 已订阅的商品列表
     */
    fun onRestoreSubs(restoreSubs: List<PurchaseInfo>)

    /**
     * 消耗结果
     */
    fun onOrderResult(consumeResult: ConsumeResult)

    /**
     * 重置相关配置
     */
    fun onReset()

    /**
     * 检查已恢复的订阅，默认不做处理
     */
    fun checkRestoreSubs(restoreSubsSkus: List<PurchaseInfo>) {
    }
}
