/*
 * Models a purchasable product whose display, pricing, bonus and expiry fields are fixed at
 * construction. A percentage bonus is derived once in init. A short constructor fills the rest
 * with empty or zero values, and copyWithType rebuilds a product with a new ProductType. equals,
 * hashCode and toString are written by hand over the 22 constructor properties and leave out the
 * derived bonusPercent.
 */
package com.elritix.domain.model

/**
 * coinNum and premiumNum are numeric strings that init parses. A value that is not a number makes
 * construction throw NumberFormatException.
 */
class PurchaseProduct(
    val id: String,
    val name: String,
    val premium: String,
    val priceValue: Int,
    val first: Boolean,
    val currencyCode: String,
    val type: ProductType,
    val badgeText: String,
    val badgeColor: String,
    val isOpenVip: Boolean,
    val vipPremium: String,
    val prize: String,
    val coinNum: String,
    val premiumNum: String,
    val isActivity: Boolean,
    val expiryTime: Long,
    val currentTime: Long,
    val isNewUserEvent: Boolean,
    val defaultSelected: Boolean,
    val prizePremium: String,
    val prizePremiumNum: Int,
    val prizeExpireTime: Long
) {

    /**
     * Derived from the other fields, so equals and hashCode stay consistent without including it.
     */
    val bonusPercent: Int

    init {
        // Computes (premiumNum + prizePremiumNum) / coinNum as a float percentage, truncated. For
        // example, "50", 10 and "200" give 60 / 200 * 100 = 30. With coinNum "0" and a zero sum
        // the result is NaN, which toInt turns into 0. A nonzero sum over zero is infinite and
        // becomes Int.MAX_VALUE.
        bonusPercent = (((premiumNum.toFloat() + prizePremiumNum) / coinNum.toFloat()) * 100).toInt()
    }

    /**
     * Builds a bare product: strings are empty, the count strings and prizePremium are "0", flags
     * and times are false or 0, but defaultSelected is true. bonusPercent therefore comes out as 0
     * through the NaN case.
     */
    constructor(
        id: String, priceValue: Int, currencyCode: String, type: ProductType
    ) : this(
        id, "", "", priceValue, false, currencyCode, type, "", "", false,
        "", "", "0", "0", false, 0, 0, false, defaultSelected = true,
        prizePremium = "0", prizePremiumNum = 0, prizeExpireTime = 0
    )

    companion object {
        @JvmStatic
        fun copyWithType(product: PurchaseProduct, type: ProductType): PurchaseProduct {
            // Passes every field through except type. bonusPercent is recomputed in init and
            // matches the source, because its inputs are unchanged.
            return PurchaseProduct(
                product.id,
                product.name,
                product.premium,
                product.priceValue,
                product.first,
                product.currencyCode,
                type,
                product.badgeText,
                product.badgeColor,
                product.isOpenVip,
                product.vipPremium,
                product.prize,
                product.coinNum,
                product.premiumNum,
                product.isActivity,
                product.expiryTime,
                product.currentTime,
                product.isNewUserEvent,
                product.defaultSelected,
                product.prizePremium,
                product.prizePremiumNum,
                product.prizeExpireTime
            )
        }
    }

    enum class ProductType {
        RECOMMEND, ACTIVITY, NONE, FUELBAG, MONTH, WEEK
    }

    /**
     * Uses the usual 31-multiplier fold over the same 22 properties that equals compares, so equal
     * products hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + premium.hashCode()
        result = 31 * result + priceValue
        result = 31 * result + (if (first) 1 else 0)
        result = 31 * result + currencyCode.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + badgeText.hashCode()
        result = 31 * result + badgeColor.hashCode()
        result = 31 * result + (if (isOpenVip) 1 else 0)
        result = 31 * result + vipPremium.hashCode()
        result = 31 * result + prize.hashCode()
        result = 31 * result + coinNum.hashCode()
        result = 31 * result + premiumNum.hashCode()
        result = 31 * result + (if (isActivity) 1 else 0)
        result = 31 * result + expiryTime.hashCode()
        result = 31 * result + currentTime.hashCode()
        result = 31 * result + (if (isNewUserEvent) 1 else 0)
        result = 31 * result + (if (defaultSelected) 1 else 0)
        result = 31 * result + prizePremium.hashCode()
        result = 31 * result + prizePremiumNum
        result = 31 * result + prizeExpireTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "PurchaseProduct(id=$id, name=$name, premium=$premium, priceValue=$priceValue, " +
                "first=$first, currencyCode=$currencyCode, type=$type, badgeText=$badgeText, " +
                "badgeColor=$badgeColor, isOpenVip=$isOpenVip, vipPremium=$vipPremium, prize=$prize, " +
                "coinNum=$coinNum, premiumNum=$premiumNum, isActivity=$isActivity, expiryTime=$expiryTime, " +
                "currentTime=$currentTime, isNewUserEvent=$isNewUserEvent, defaultSelected=$defaultSelected, " +
                "prizePremium=$prizePremium, prizePremiumNum=$prizePremiumNum, prizeExpireTime=$prizeExpireTime)"
    }

    /**
     * Compares field by field in constructor order and stops at the first difference. Any change
     * to the constructor needs matching edits here, in hashCode, toString and copyWithType.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseProduct) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (premium != other.premium) return false
        if (priceValue != other.priceValue) return false
        if (first != other.first) return false
        if (currencyCode != other.currencyCode) return false
        if (type != other.type) return false
        if (badgeText != other.badgeText) return false
        if (badgeColor != other.badgeColor) return false
        if (isOpenVip != other.isOpenVip) return false
        if (vipPremium != other.vipPremium) return false
        if (prize != other.prize) return false
        if (coinNum != other.coinNum) return false
        if (premiumNum != other.premiumNum) return false
        if (isActivity != other.isActivity) return false
        if (expiryTime != other.expiryTime) return false
        if (currentTime != other.currentTime) return false
        if (isNewUserEvent != other.isNewUserEvent) return false
        if (defaultSelected != other.defaultSelected) return false
        if (prizePremium != other.prizePremium) return false
        if (prizePremiumNum != other.prizePremiumNum) return false
        if (prizeExpireTime != other.prizeExpireTime) return false
        return true
    }

}
