/*
 * Converts PurchaseProductModel to and from JSON, one field at a time across its 22 properties.
 * toJson writes every property under its JSON key in one fixed order, defaults included. fromJson
 * matches keys against options and records in a bit mask which properties appeared. It then calls
 * the primary constructor when all 22 were seen. Otherwise it calls the Kotlin defaults
 * constructor, found by reflection and cached in constructorRef, so missing properties take the
 * data class defaults. The order in options, the when branches, the mask bits, the reflected
 * parameter list and the newInstance arguments must stay aligned.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

/**
 * Takes the Moshi instance only to fetch the four value adapters once. One adapter instance serves
 * both directions and keeps no per-call state apart from the cached constructor.
 */
class PurchaseProductModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PurchaseProductModel>() {

    /**
     * The index of each name is what selectName returns, and it must equal both the when branch
     * and the mask bit of its property. For example, "currency" is index 5: it is read into
     * currencyCode and its bit is cleared with -33. These are JSON keys, not property names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "premium",
        "priceValue",
        "first",
        "currency",
        "type",
        "badge_text",
        "badge_color",
        "is_open_vip",
        "vip_premium",
        "prize",
        "coin_num",
        "premium_num",
        "is_activity",
        "expiry_time",
        "current_time",
        "is_new_user_event",
        "default_selected",
        "prize_premium",
        "prize_premium_num",
        "prize_expire_time"
    )

    /**
     * One String adapter is shared by all twelve String properties. The last argument only labels
     * the field in errors raised while Moshi looks up the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Requested for the primitive int class and used for priceValue and prizePremiumNum. A JSON
     * number that is not an exact Int fails when read.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "priceValue")

    /**
     * Serves the five Boolean properties: first, isOpenVip, isActivity, isNewUserEvent and
     * defaultSelected.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "first")

    /**
     * Serves the three Long properties: expiryTime, currentTime and prizeExpireTime.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "expiryTime")

    /**
     * Writes one JSON object with all 22 keys in the same order as options. Each property is
     * emitted even when it holds its default. Reading this output back therefore clears every mask
     * bit and takes the direct-constructor path.
     */
    override fun toJson(writer: JsonWriter, value: PurchaseProductModel?) {
        // A null model is refused rather than written as JSON null. A caller that needs null
        // output must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("premium")
        stringAdapter.toJson(writer, value.premium)

        writer.name("priceValue")
        intAdapter.toJson(writer, value.priceValue)

        writer.name("first")
        booleanAdapter.toJson(writer, value.first)

        // The property is currencyCode but the key is "currency", matching the @Json name so that
        // fromJson reads it back into the same property.
        writer.name("currency")
        stringAdapter.toJson(writer, value.currencyCode)

        writer.name("type")
        stringAdapter.toJson(writer, value.type)

        writer.name("badge_text")
        stringAdapter.toJson(writer, value.badgeText)

        writer.name("badge_color")
        stringAdapter.toJson(writer, value.badgeColor)

        writer.name("is_open_vip")
        booleanAdapter.toJson(writer, value.isOpenVip)

        writer.name("vip_premium")
        stringAdapter.toJson(writer, value.vipPremium)

        writer.name("prize")
        stringAdapter.toJson(writer, value.prize)

        writer.name("coin_num")
        stringAdapter.toJson(writer, value.coinNum)

        writer.name("premium_num")
        stringAdapter.toJson(writer, value.premiumNum)

        writer.name("is_activity")
        booleanAdapter.toJson(writer, value.isActivity)

        writer.name("expiry_time")
        longAdapter.toJson(writer, value.expiryTime)

        writer.name("current_time")
        longAdapter.toJson(writer, value.currentTime)

        writer.name("is_new_user_event")
        booleanAdapter.toJson(writer, value.isNewUserEvent)

        writer.name("default_selected")
        booleanAdapter.toJson(writer, value.defaultSelected)

        writer.name("prize_premium")
        stringAdapter.toJson(writer, value.prizePremium)

        writer.name("prize_premium_num")
        intAdapter.toJson(writer, value.prizePremiumNum)

        writer.name("prize_expire_time")
        longAdapter.toJson(writer, value.prizeExpireTime)
        writer.endObject()
    }

    /**
     * Reads exactly one JSON object, and keys may arrive in any order. Unknown keys are skipped,
     * and a repeated key keeps its last value. Any known key whose value is JSON null throws an
     * error naming both the property and the key.
     */
    override fun fromJson(reader: JsonReader): PurchaseProductModel {
        // A String slot still null after the loop means its key never appeared. Its mask bit is
        // then still set, so the defaults constructor replaces the null.
        var id: String? = null
        var name: String? = null
        var premium: String? = null
        // Primitive-typed slots start at 0 or false rather than null because newInstance passes
        // them to primitive parameters, which cannot receive null. When the key is missing, the
        // defaults constructor ignores this starting value anyway.
        var priceValue: Int? = 0
        var first: Boolean? = false
        var currencyCode: String? = null
        var type: String? = null
        var badgeText: String? = null
        var badgeColor: String? = null
        var isOpenVip: Boolean? = false
        var vipPremium: String? = null
        var prize: String? = null
        var coinNum: String? = null
        var premiumNum: String? = null
        var isActivity: Boolean? = false
        var expiryTime: Long? = 0L
        var currentTime: Long? = 0L
        var isNewUserEvent: Boolean? = false
        var defaultSelected: Boolean? = false
        var prizePremium: String? = null
        var prizePremiumNum: Int? = 0
        var prizeExpireTime: Long? = 0L
        // Each property read from JSON clears its bit; bits still set select constructor defaults.
        var mask0 = -1

        // Throws if the next token is not the start of an object, so a JSON array or null here
        // fails before any key is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options. When the key is unknown it returns -1
            // and leaves the name unconsumed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both skips are needed: selectName did not consume the name, and its value
                    // must be passed over before the next key can be read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // Checked right after reading so that a JSON null fails here with a message
                    // naming the key, instead of reaching the constructor. Every branch repeats
                    // the same check.
                    if (id == null) {
                        throw JsonFieldErrors.unexpectedNull("id", "id", reader)
                    }
                    // Clears only this property's bit. -2 is all bits except bit 0, -3 all except
                    // bit 1, -5 all except bit 2. In general, -(2^n)-1 clears bit n, up to
                    // -2097153 for bit 21.
                    mask0 = mask0 and -2
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw JsonFieldErrors.unexpectedNull("name", "name", reader)
                    }
                    mask0 = mask0 and -3
                }

                2 -> {
                    premium = stringAdapter.fromJson(reader)
                    if (premium == null) {
                        throw JsonFieldErrors.unexpectedNull("premium", "premium", reader)
                    }
                    mask0 = mask0 and -5
                }

                3 -> {
                    priceValue = intAdapter.fromJson(reader)
                    if (priceValue == null) {
                        throw JsonFieldErrors.unexpectedNull("priceValue", "priceValue", reader)
                    }
                    mask0 = mask0 and -9
                }

                4 -> {
                    first = booleanAdapter.fromJson(reader)
                    if (first == null) {
                        throw JsonFieldErrors.unexpectedNull("first", "first", reader)
                    }
                    mask0 = mask0 and -17
                }

                5 -> {
                    currencyCode = stringAdapter.fromJson(reader)
                    if (currencyCode == null) {
                        // The error passes currencyCode and currency separately because the Kotlin
                        // property name and the JSON key differ here.
                        throw JsonFieldErrors.unexpectedNull("currencyCode", "currency", reader)
                    }
                    mask0 = mask0 and -33
                }

                6 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw JsonFieldErrors.unexpectedNull("type", "type", reader)
                    }
                    mask0 = mask0 and -65
                }

                7 -> {
                    badgeText = stringAdapter.fromJson(reader)
                    if (badgeText == null) {
                        throw JsonFieldErrors.unexpectedNull("badgeText", "badge_text", reader)
                    }
                    mask0 = mask0 and -129
                }

                8 -> {
                    badgeColor = stringAdapter.fromJson(reader)
                    if (badgeColor == null) {
                        throw JsonFieldErrors.unexpectedNull("badgeColor", "badge_color", reader)
                    }
                    mask0 = mask0 and -257
                }

                9 -> {
                    isOpenVip = booleanAdapter.fromJson(reader)
                    if (isOpenVip == null) {
                        throw JsonFieldErrors.unexpectedNull("isOpenVip", "is_open_vip", reader)
                    }
                    mask0 = mask0 and -513
                }

                10 -> {
                    vipPremium = stringAdapter.fromJson(reader)
                    if (vipPremium == null) {
                        throw JsonFieldErrors.unexpectedNull("vipPremium", "vip_premium", reader)
                    }
                    mask0 = mask0 and -1025
                }

                11 -> {
                    prize = stringAdapter.fromJson(reader)
                    if (prize == null) {
                        throw JsonFieldErrors.unexpectedNull("prize", "prize", reader)
                    }
                    mask0 = mask0 and -2049
                }

                12 -> {
                    coinNum = stringAdapter.fromJson(reader)
                    if (coinNum == null) {
                        throw JsonFieldErrors.unexpectedNull("coinNum", "coin_num", reader)
                    }
                    // A missing coin_num leaves bit 12 set, so the model default "0" applies
                    // instead of null.
                    mask0 = mask0 and -4097
                }

                13 -> {
                    premiumNum = stringAdapter.fromJson(reader)
                    if (premiumNum == null) {
                        throw JsonFieldErrors.unexpectedNull("premiumNum", "premium_num", reader)
                    }
                    mask0 = mask0 and -8193
                }

                14 -> {
                    isActivity = booleanAdapter.fromJson(reader)
                    if (isActivity == null) {
                        throw JsonFieldErrors.unexpectedNull("isActivity", "is_activity", reader)
                    }
                    mask0 = mask0 and -16385
                }

                15 -> {
                    expiryTime = longAdapter.fromJson(reader)
                    if (expiryTime == null) {
                        throw JsonFieldErrors.unexpectedNull("expiryTime", "expiry_time", reader)
                    }
                    mask0 = mask0 and -32769
                }

                16 -> {
                    currentTime = longAdapter.fromJson(reader)
                    if (currentTime == null) {
                        throw JsonFieldErrors.unexpectedNull("currentTime", "current_time", reader)
                    }
                    mask0 = mask0 and -65537
                }

                17 -> {
                    isNewUserEvent = booleanAdapter.fromJson(reader)
                    if (isNewUserEvent == null) {
                        throw JsonFieldErrors.unexpectedNull("isNewUserEvent", "is_new_user_event", reader)
                    }
                    mask0 = mask0 and -131073
                }

                18 -> {
                    defaultSelected = booleanAdapter.fromJson(reader)
                    if (defaultSelected == null) {
                        throw JsonFieldErrors.unexpectedNull("defaultSelected", "default_selected", reader)
                    }
                    mask0 = mask0 and -262145
                }

                19 -> {
                    prizePremium = stringAdapter.fromJson(reader)
                    if (prizePremium == null) {
                        throw JsonFieldErrors.unexpectedNull("prizePremium", "prize_premium", reader)
                    }
                    mask0 = mask0 and -524289
                }

                20 -> {
                    prizePremiumNum = intAdapter.fromJson(reader)
                    if (prizePremiumNum == null) {
                        throw JsonFieldErrors.unexpectedNull("prizePremiumNum", "prize_premium_num", reader)
                    }
                    mask0 = mask0 and -1048577
                }

                21 -> {
                    prizeExpireTime = longAdapter.fromJson(reader)
                    if (prizeExpireTime == null) {
                        throw JsonFieldErrors.unexpectedNull("prizeExpireTime", "prize_expire_time", reader)
                    }
                    // Once this branch has run, a payload carrying all 22 keys has cleared bits 0
                    // through 21. That leaves mask0 at -4194304, the value tested after the loop.
                    mask0 = mask0 and -2097153
                }
            }
        }
        // Consumes the closing brace. The loop above exits only once hasNext reports that no keys
        // remain.
        reader.endObject()

        // All 22 properties present: call the primary constructor directly.
        return if (mask0 == -4194304) PurchaseProductModel(
            id = id!!,
            name = name!!,
            premium = premium!!,
            priceValue = priceValue!!,
            first = first!!,
            currencyCode = currencyCode!!,
            type = type!!,
            badgeText = badgeText!!,
            badgeColor = badgeColor!!,
            isOpenVip = isOpenVip!!,
            vipPremium = vipPremium!!,
            prize = prize!!,
            coinNum = coinNum!!,
            premiumNum = premiumNum!!,
            isActivity = isActivity!!,
            expiryTime = expiryTime!!,
            currentTime = currentTime!!,
            isNewUserEvent = isNewUserEvent!!,
            defaultSelected = defaultSelected!!,
            prizePremium = prizePremium!!,
            prizePremiumNum = prizePremiumNum!!,
            prizeExpireTime = prizeExpireTime!!
        ) else {
            // Some properties missing: use the synthetic defaults constructor with the bit mask.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PurchaseProductModel> = this.constructorRef ?:
                PurchaseProductModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).apply {
                    // Stores the looked-up constructor so later payloads with missing keys skip
                    // the reflective lookup. The parameter list is the 22 property types, then an
                    // Int for the mask, then the marker type. Concurrent first calls may each
                    // perform the lookup and store an equivalent constructor.
                    this@PurchaseProductModelJsonAdapter.constructorRef = this
                }
            // Passes the 22 values, then mask0, then null for the marker parameter. For each bit
            // still set, the constructor substitutes the data class default. Example: JSON with
            // every key except coin_num leaves only bit 12 set, so mask0 is -4194304 + 4096 =
            // -4190208, and coinNum becomes "0".
            localConstructor.newInstance(
                id,
                name,
                premium,
                priceValue,
                first,
                currencyCode,
                type,
                badgeText,
                badgeColor,
                isOpenVip,
                vipPremium,
                prize,
                coinNum,
                premiumNum,
                isActivity,
                expiryTime,
                currentTime,
                isNewUserEvent,
                defaultSelected,
                prizePremium,
                prizePremiumNum,
                prizeExpireTime,
                mask0,
                null
            )
        }
    }

    /**
     * Returns a fixed label naming the model type. Neither parsing nor writing uses it.
     */
    override fun toString(): String = "GeneratedJsonAdapter(PurchaseProductModel)"

    /**
     * Null until the first payload that lacks a key, after which it holds the defaults constructor
     * for reuse. Payloads that carry every key never touch it.
     */
    @Volatile
    private var constructorRef: Constructor<PurchaseProductModel>? = null
}
