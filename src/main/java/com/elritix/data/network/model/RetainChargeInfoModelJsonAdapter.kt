/*
 * Converts a JSON object with fifteen keys into a RetainChargeInfoModel and back, using Moshi.
 * fromJson matches each key against options, reads it with the shared String or Int adapter, and
 * clears that key's bit in a mask. When all fifteen keys were read, the primary constructor is
 * called. Otherwise the cached reflective defaults constructor fills the missing fields with the
 * model's declared defaults. toJson writes the fields in options order, some directly and some
 * through JsonValueWriter.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class RetainChargeInfoModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RetainChargeInfoModel>() {
    /**
     * The index order here must match the when branches, the mask bits and the constructor's
     * parameter order. For example, "currency" is index 10, so it clears bit 1024 and fills
     * currencyCode. Keys are matched exactly, so "priceValue" must appear camelCase in the JSON.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "badge_color",
            "badge_text",
            "coin_num",
            "id",
            "name",
            "original_price",
            "premium",
            "premium_num",
            "priceValue",
            "prize",
            "currency",
            "to_stay_recharge_id",
            "original_coin_num",
            "original_premium_num",
            "original_vip_premium_num"
    )
    /**
     * Shared by all seven String fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "badgeColor")
    /**
     * Shared by all eight Int fields, including the three original_* counts.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "coinNum")
    @Volatile
    private var constructorRef: Constructor<RetainChargeInfoModel>? = null

    override
    fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("RetainChargeInfoModel").append(')')
    }

    override
    /**
     * Keys may arrive in any order, and a repeated key keeps its last value. A JSON null for any
     * known key throws the exception built by missingProperty, which names the property and the
     * JSON key.
     */
    fun fromJson(reader: JsonReader): RetainChargeInfoModel {
        // String locals start as null and Int locals as 0. For fields that are never read these
        // are only placeholders, because the mask makes the defaults constructor ignore them.
        var originalCoin: Int? = 0
        var originalPremium: Int? = 0
        var originalVipPremium: Int? = 0
        var badgeColor: String? = null
        var badgeText: String? = null
        var id: String? = null
        var name: String? = null
        var premium: String? = null
        var prize: String? = null
        var currencyCode: String? = null
        var coinNum: Int? = 0
        var originalPrice: Int? = 0
        var premiumNum: Int? = 0
        var priceValue: Int? = 0
        var retainId: Int? = 0
        // Bit 2^i is cleared when key i is read, so the low fifteen bits still set name the
        // missing fields. When every key is read, the mask is -32768.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Skipping both the unmatched name and its value keeps the reader at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    badgeColor = this.stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("badgeColor", "badge_color", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    badgeText = this.stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("badgeText", "badge_text", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    coinNum = this.intAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("coinNum", "coin_num", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    id = this.stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("id", "id", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    name = this.stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("name", "name", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    originalPrice = this.intAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("originalPrice", "original_price", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    premium = this.stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("premium", "premium", reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    premiumNum = this.intAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("premiumNum", "premium_num", reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    priceValue = this.intAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("priceValue", "priceValue", reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    prize = this.stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("prize", "prize", reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    currencyCode = this.stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("currencyCode", "currency", reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    retainId = this.intAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("retainId", "to_stay_recharge_id", reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    originalCoin = this.intAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("originalCoin", "original_coin_num", reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    originalPremium = this.intAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("originalPremium", "original_premium_num", reader)
                    mask = mask and 8192.inv()
                }
                14 -> {
                    originalVipPremium = this.intAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("originalVipPremium", "original_vip_premium_num", reader)
                    mask = mask and 16384.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // Every field was read: use the primary constructor, otherwise the defaults constructor.
        if (mask == -32768) return RetainChargeInfoModel(
                badgeColor!!, badgeText!!, coinNum!!, id!!, name!!, originalPrice!!, premium!!,
                premiumNum!!, priceValue!!, prize!!, currencyCode!!, retainId!!, originalCoin!!,
                originalPremium!!, originalVipPremium!!
        )
        // Example: JSON holding only "coin_num": 5 and "currency" clears bits 4 and 1024, giving
        // mask -1029. The model then gets coinNum 5, the currency that was read, and "" or 0 for
        // the other thirteen fields. The array lists the fifteen parameter types, then Int for the
        // mask and the marker class, matching Kotlin's defaults constructor.
        val types = arrayOf<Class<*>>(String::class.java, String::class.java, Int::class.javaPrimitiveType!!, String::class.java, String::class.java, Int::class.javaPrimitiveType!!, String::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, String::class.java, String::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER!!)
        // A call that finds the cache empty looks the constructor up and stores it, and every
        // later call reuses the stored value.
        val localConstructor: Constructor<RetainChargeInfoModel> = this.constructorRef ?: RetainChargeInfoModel::class.java.getDeclaredConstructor(*types).also { this.constructorRef = it }
        // The mask argument tells the constructor which parameters to replace with defaults, and
        // the trailing null fills the marker parameter.
        return localConstructor.newInstance(badgeColor, badgeText, coinNum, id, name, originalPrice, premium, premiumNum, priceValue, prize, currencyCode, retainId, originalCoin, originalPremium, originalVipPremium, mask, null)
    }

    override
    /**
     * Fields are written in options order. String fields are written here as a name followed by a
     * value. Each Int field goes through JsonValueWriter together with the name of the field after
     * it, so no writer.name call follows those.
     */
    fun toJson(writer: JsonWriter, value: RetainChargeInfoModel?) {
        // Null is refused; wrapping this adapter with nullSafe() handles null before this method
        // is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("badge_color")
        this.stringAdapter.toJson(writer, value.badgeColor)
        writer.name("badge_text")
        this.stringAdapter.toJson(writer, value.badgeText)
        writer.name("coin_num")
        JsonValueWriter.writeNamedInt(value.coinNum, this.intAdapter, writer, "id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("original_price")
        JsonValueWriter.writeNamedInt(value.originalPrice, this.intAdapter, writer, "premium")
        this.stringAdapter.toJson(writer, value.premium)
        writer.name("premium_num")
        JsonValueWriter.writeNamedInt(value.premiumNum, this.intAdapter, writer, "priceValue")
        // Two Int fields come in a row here: priceValue is passed the name "prize", and the next
        // line writes prize's value.
        JsonValueWriter.writeNamedInt(value.priceValue, this.intAdapter, writer, "prize")
        this.stringAdapter.toJson(writer, value.prize)
        writer.name("currency")
        this.stringAdapter.toJson(writer, value.currencyCode)
        writer.name("to_stay_recharge_id")
        JsonValueWriter.writeNamedInt(value.retainId, this.intAdapter, writer, "original_coin_num")
        JsonValueWriter.writeNamedInt(value.originalCoin, this.intAdapter, writer, "original_premium_num")
        JsonValueWriter.writeNamedInt(value.originalPremium, this.intAdapter, writer, "original_vip_premium_num")
        // This is the last field, so writeValue takes no following name because no key comes after
        // original_vip_premium_num.
        JsonValueWriter.writeValue(value.originalVipPremium, this.intAdapter, writer)
    }
}
