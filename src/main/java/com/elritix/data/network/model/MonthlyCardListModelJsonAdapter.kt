/*
 * Converts between JSON objects with snake_case keys and MonthlyCardListModel in both directions,
 * using one shared Moshi adapter per value type. Reading walks the object once, stores each
 * recognised value in a local, and clears one bit of a 32-bit mask for each key it finds; unknown
 * keys are skipped. When every key appears, the model is built directly. Otherwise a reflective
 * constructor that takes the mask fills the absent properties with their declared defaults, and
 * that constructor is cached after its first lookup. Writing always emits all 26 keys, in the same
 * order as the read options.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

/**
 * The Moshi instance is used only during construction, to fetch the five value adapters; it is not
 * kept as a property.
 */
class MonthlyCardListModelJsonAdapter(moshi: Moshi) : JsonAdapter<MonthlyCardListModel>() {
    /**
     * Caches the defaults constructor found by reflection. Volatile, so a value stored by one
     * thread is seen by others. A race between threads only repeats the lookup, and each thread
     * stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<MonthlyCardListModel>? = null

    /**
     * selectName returns a key's position in this list, so index 0 is product_id and 25 is
     * badge_color. The when branches and mask bits in fromJson depend on this exact order, so
     * inserting or reordering a name shifts every later branch.
     */
    private val options = JsonReader.Options.of(
        "product_id", "mark", "currency", "order_type", "card_type",
        "price", "order_fee", "coin", "premium", "receive_premium",
        "days", "title", "title_background_color", "title_font_color", "envelope_color",
        "expired", "status", "activity_text", "daily_receive_paypal", "is_activity",
        "expiry_time", "current_time", "daily_receive", "buy_url", "badge_text",
        "badge_color"
    )
    /**
     * One adapter per value type is shared by every property of that type. The last argument is
     * only a label Moshi uses when reporting a failed lookup; it does not limit which fields use
     * the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "orderType")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "price")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isActivity")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "expiryTime")

    /**
     * Key order in the input does not matter, and any key may be missing. A missing key costs a
     * reflective constructor call at the end instead of the direct one.
     */
    override fun fromJson(reader: JsonReader): MonthlyCardListModel {
        // These starting values are placeholders only. An absent field's value is replaced by the
        // constructor default, because its mask bit remains set.
        var id: String? = null
        var mark: String? = null
        var currency: String? = null
        var orderType = 0
        var cardType = 0
        var price = 0f
        var orderFee = 0f
        var coin = 0
        var premium = 0
        var receivePremium = 0
        var days = 0
        var title: String? = null
        var titleBackgroundColor: String? = null
        var titleFontColor: String? = null
        var envelopeColor: String? = null
        var expired = 0
        var status: String? = null
        var activityText: String? = null
        var dailyReceivePaypal = 0
        var isActivity = false
        var expiryTime = 0L
        var currentTime = 0L
        var dailyReceive = 0
        var buyUrl: String? = null
        var badgeText: String? = null
        var badgeColor: String? = null
        // A bit that stays set marks a field that was absent and takes the constructor's default.
        var mask = -1

        // Fails if the next token is not the start of an object, so a JSON array or scalar never
        // reaches the loop.
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch k reads key k of options and clears bit k of the mask; for example,
            // badge_color at index 25 clears 0x2000000. A duplicate key reassigns the local and
            // clears an already-clear bit, so the last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    // A null result means the key was present with JSON null. It throws instead of
                    // falling back to the default, because only an absent key leaves the mask bit
                    // set.
                    id = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("id", "product_id", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    mark = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("mark", "mark", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    currency = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("currency", "currency", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    orderType = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("orderType", "order_type", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    cardType = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("cardType", "card_type", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    // price and order_fee are held as Float, so a JSON number with more precision
                    // than a float carries is rounded.
                    price = floatAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("price", "price", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    orderFee = floatAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("orderFee", "order_fee", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    coin = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("coin", "coin", reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    premium = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("premium", "premium", reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    receivePremium = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("receivePremium", "receive_premium", reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    days = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("days", "days", reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    title = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("title", "title", reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    titleBackgroundColor = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("titleBackgroundColor", "title_background_color", reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    titleFontColor = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("titleFontColor", "title_font_color", reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    envelopeColor = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("envelopeColor", "envelope_color", reader)
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    expired = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("expired", "expired", reader)
                    mask = mask and 0x8000.inv()
                }
                16 -> {
                    status = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("status", "status", reader)
                    mask = mask and 0x10000.inv()
                }
                17 -> {
                    activityText = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("activityText", "activity_text", reader)
                    mask = mask and 0x20000.inv()
                }
                18 -> {
                    dailyReceivePaypal = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("dailyReceivePaypal", "daily_receive_paypal", reader)
                    mask = mask and 0x40000.inv()
                }
                19 -> {
                    isActivity = booleanAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("isActivity", "is_activity", reader)
                    mask = mask and 0x80000.inv()
                }
                20 -> {
                    expiryTime = longAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("expiryTime", "expiry_time", reader)
                    mask = mask and 0x100000.inv()
                }
                21 -> {
                    currentTime = longAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("currentTime", "current_time", reader)
                    mask = mask and 0x200000.inv()
                }
                22 -> {
                    dailyReceive = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("dailyReceive", "daily_receive", reader)
                    mask = mask and 0x400000.inv()
                }
                23 -> {
                    buyUrl = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("buyUrl", "buy_url", reader)
                    mask = mask and 0x800000.inv()
                }
                24 -> {
                    badgeText = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("badgeText", "badge_text", reader)
                    mask = mask and 0x1000000.inv()
                }
                25 -> {
                    badgeColor = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("badgeColor", "badge_color", reader)
                    mask = mask and 0x2000000.inv()
                }
                -1 -> {
                    // selectName does not consume an unmatched name, so skipName must run before
                    // skipValue. skipValue then discards the whole value, including any nested
                    // object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader is left just after this object for whatever
        // encloses it.
        reader.endObject()
        // All 26 fields were present.
        if (mask == -67108864) {
            // Fast path with no reflection. Starting from -1, clearing bits 0 to 25 leaves -1
            // minus (2^26 − 1), which is -2^26 = -67108864. Each cast to String holds because
            // every string branch ran and assigned a non-null value.
            return MonthlyCardListModel(
                id = id as String,
                mark = mark as String,
                currency = currency as String,
                orderType = orderType,
                cardType = cardType,
                price = price,
                orderFee = orderFee,
                coin = coin,
                premium = premium,
                receivePremium = receivePremium,
                days = days,
                title = title as String,
                titleBackgroundColor = titleBackgroundColor as String,
                titleFontColor = titleFontColor as String,
                envelopeColor = envelopeColor as String,
                expired = expired,
                status = status as String,
                activityText = activityText as String,
                dailyReceivePaypal = dailyReceivePaypal,
                isActivity = isActivity,
                expiryTime = expiryTime,
                currentTime = currentTime,
                dailyReceive = dailyReceive,
                buyUrl = buyUrl as String,
                badgeText = badgeText as String,
                badgeColor = badgeColor as String
            )
        }
        // Reached when at least one key was missing. The lookup describes Kotlin's synthetic
        // defaults constructor: the 26 property types in declaration order, then one Int for the
        // mask, then a marker type. Any change to the model's properties or their types must be
        // mirrored here, or getDeclaredConstructor throws NoSuchMethodException.
        val localConstructor: Constructor<MonthlyCardListModel> = this.constructorRef
            ?: MonthlyCardListModel::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Float::class.javaPrimitiveType, Float::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java, String::class.java,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType,
                JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Worked case: JSON with only product_id and price gives mask -1 & ~0x1 & ~0x20 = -34.
        // Bits 1–4 and 6–25 stay set, so the constructor ignores the placeholders passed for those
        // 24 properties and uses their defaults. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            id, mark, currency, orderType, cardType, price, orderFee, coin, premium,
            receivePremium, days, title, titleBackgroundColor, titleFontColor, envelopeColor,
            expired, status, activityText, dailyReceivePaypal, isActivity, expiryTime,
            currentTime, dailyReceive, buyUrl, badgeText, badgeColor,
            mask, null
        )
    }

    /**
     * Writes every property unconditionally. The keys and their order match options, so output
     * read back through fromJson takes the fast path.
     */
    override fun toJson(writer: JsonWriter, value: MonthlyCardListModel?) {
        // A null model is refused; writing JSON null requires the nullSafe wrapper named in the
        // message.
        val v = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("product_id")
        stringAdapter.toJson(writer, v.id)
        writer.name("mark")
        stringAdapter.toJson(writer, v.mark)
        writer.name("currency")
        stringAdapter.toJson(writer, v.currency)
        writer.name("order_type")
        intAdapter.toJson(writer, v.orderType)
        writer.name("card_type")
        intAdapter.toJson(writer, v.cardType)
        writer.name("price")
        floatAdapter.toJson(writer, v.price)
        writer.name("order_fee")
        floatAdapter.toJson(writer, v.orderFee)
        writer.name("coin")
        intAdapter.toJson(writer, v.coin)
        writer.name("premium")
        intAdapter.toJson(writer, v.premium)
        writer.name("receive_premium")
        intAdapter.toJson(writer, v.receivePremium)
        writer.name("days")
        intAdapter.toJson(writer, v.days)
        writer.name("title")
        stringAdapter.toJson(writer, v.title)
        writer.name("title_background_color")
        stringAdapter.toJson(writer, v.titleBackgroundColor)
        writer.name("title_font_color")
        stringAdapter.toJson(writer, v.titleFontColor)
        writer.name("envelope_color")
        stringAdapter.toJson(writer, v.envelopeColor)
        writer.name("expired")
        intAdapter.toJson(writer, v.expired)
        writer.name("status")
        stringAdapter.toJson(writer, v.status)
        writer.name("activity_text")
        stringAdapter.toJson(writer, v.activityText)
        writer.name("daily_receive_paypal")
        intAdapter.toJson(writer, v.dailyReceivePaypal)
        writer.name("is_activity")
        booleanAdapter.toJson(writer, v.isActivity)
        writer.name("expiry_time")
        longAdapter.toJson(writer, v.expiryTime)
        writer.name("current_time")
        longAdapter.toJson(writer, v.currentTime)
        writer.name("daily_receive")
        intAdapter.toJson(writer, v.dailyReceive)
        writer.name("buy_url")
        stringAdapter.toJson(writer, v.buyUrl)
        writer.name("badge_text")
        stringAdapter.toJson(writer, v.badgeText)
        writer.name("badge_color")
        stringAdapter.toJson(writer, v.badgeColor)
        writer.endObject()
    }

    /**
     * Fixed label shown whenever this adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(MonthlyCardListModel)"
}
