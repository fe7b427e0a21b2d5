/*
 * Carries the data for a recommendation dialog as one Serializable value: nullable payment,
 * banner, store and event parts, tip strings and a prize list.
 */
package com.elritix.domain.model

import app.model.DialogEventList
import app.model.DialogRecommendBanner
import app.model.PaymentMessage
import app.model.PrizeItem
import app.model.StoreRecommend
import java.io.Serializable

/**
 * prizeList is the only property that is neither nullable nor defaulted, so every construction
 * must supply it.
 */
data class DialogRecommend(
    val result: PaymentMessage?,
    val banner: DialogRecommendBanner?,
    val recommends: StoreRecommend?,
    val event: DialogEventList?,
    val firstOpenTips: String = "", //今日首次打开的提示
    val openTips: String = "", //普通弹窗展示的提示
    val upgradeSuccessTips: String = "",
    //是否今日首次打开
    val isFirstOpen: Boolean = false,
    val signTips: String = "",
    val prizeList: List<PrizeItem>
) : Serializable
