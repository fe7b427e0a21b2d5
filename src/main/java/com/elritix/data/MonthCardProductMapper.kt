/*
 * Turns a month card network model into MonthCardProduct by rebuilding both of its lists element
 * by element. Every field is handed positionally to the app model constructors.
 */
package com.elritix.data

import com.elritix.data.network.model.MonthCardProductModel
import app.model.CardList
import app.model.MonthCardProduct
import app.model.MonthlyCardList

internal object MonthCardProductMapper : (MonthCardProductModel) -> MonthCardProduct {

    override fun invoke(value: MonthCardProductModel): MonthCardProduct {
        // Arguments are positional, so their order must match the MonthlyCardList constructor
        // exactly. An empty input list yields an empty result.
        val monthlyCardList = value.list.map {
            MonthlyCardList(
                it.id, it.mark, it.currency, it.orderType, it.cardType, it.price, it.orderFee, it.coin,
                it.premium, it.receivePremium, it.days, it.title, it.titleBackgroundColor, it.titleFontColor,
                it.envelopeColor, it.expired, it.status, it.activityText, it.dailyReceivePaypal, it.isActivity,
                it.expiryTime, it.currentTime, it.dailyReceive, it.buyUrl, it.badgeText, it.badgeColor
            )
        }
        val cardList = value.cardList.map {
            CardList(
                it.dailyReceive, it.productId, it.expired, it.cardType, it.title, it.desc, it.status,
                it.remainDays
            )
        }
        // Both lists keep the input order and length.
        return MonthCardProduct(monthlyCardList, cardList)
    }
}
