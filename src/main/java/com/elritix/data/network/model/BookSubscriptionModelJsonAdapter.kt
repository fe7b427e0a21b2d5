/*
 * Converts BookSubscriptionModel to and from JSON objects with Moshi, handing each value to a
 * shared adapter for its type. fromJson reads keys in any order and rejects explicit nulls. It
 * records each key it sees by clearing a bit in a mask. If all fourteen keys were read, it calls
 * the constructor directly; otherwise it uses the Kotlin defaults constructor, found by reflection
 * and cached, so missing keys take the data class defaults. toJson writes all fourteen keys in one
 * fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only to look up the nested adapters in the field initializers below;
 * apart from those, the only state kept is the cached constructor.
 */
class BookSubscriptionModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookSubscriptionModel>() {
    /**
     * The defaults constructor is looked up on the first decode that lacks a key and reused after
     * that. Volatile makes the stored reference visible across threads, and two threads racing
     * here each look it up and store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<BookSubscriptionModel>? = null

    /**
     * The order of these keys fixes the indexes selectName returns in fromJson, so index n maps to
     * when case n and mask bit 2^n. Reordering this list without the when branches would assign
     * values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
      "chapter_ids", "free_limit_time", "discount_time", "discount_relief",
      "whole_subscribe", "book_vip", "discount", "whole_original_price", "whole_price",
      "vip_whole_price", "user_vip_expiry", "coin", "premium", "dedicated_premium"
    )

    /**
     * There is one adapter per value type, shared by every property of that type; the name passed
     * is that of the first property using it.
     */
    private val intArrayAdapter: JsonAdapter<IntArray> =
        moshi.adapter(IntArray::class.java, emptySet(), "chapterIds")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "freeLimitTime")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "discountRelief")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "wholeSubscrpition")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "bookVip")

    /**
     * Decodes one JSON object and throws when a known key holds null. Unknown keys are skipped,
     * and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): BookSubscriptionModel {
        // Primitive slots start at zero or false rather than null, because the defaults
        // constructor takes primitive parameters and reflection cannot unbox null into them. The
        // placeholder is ignored whenever its mask bit stays set, which is also why reference
        // slots may stay null.
        var result0: IntArray? = null
        var result1: Long? = 0L
        var result2: Long? = 0L
        var result3: String? = null
        var result4: Boolean? = false
        var result5: Int? = 0
        var result6: String? = null
        var result7: String? = null
        var result8: String? = null
        var result9: String? = null
        var result10: Int? = 0
        var result11: Int? = 0
        var result12: Int? = 0
        var result13: Int? = 0
        // Bit n set means key n was not seen. All 32 bits start set, and only the low fourteen are
        // ever cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next name against the prebuilt options and returns its index,
            // or -1 for a name not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its whole value, nested or not, are consumed so
                    // the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result0 = intArrayAdapter.fromJson(reader)
                    if (result0 == null) {
                        // An explicit JSON null is rejected here rather than treated as absent,
                        // and the exception names both the property and the JSON key.
                        throw JsonFieldErrors.unexpectedNull("chapterIds", "chapter_ids", reader)
                    }
                    // Clears bit 0 to record that chapter_ids was read. Each later case clears bit
                    // n for index n, for example 2048 for coin at index 11.
                    mask = mask and 1.inv()
                }
                1 -> {
                    result1 = longAdapter.fromJson(reader)
                    if (result1 == null) {
                        throw JsonFieldErrors.unexpectedNull("freeLimitTime", "free_limit_time", reader)
                    }
                    mask = mask and 2.inv()
                }
                2 -> {
                    result2 = longAdapter.fromJson(reader)
                    if (result2 == null) {
                        throw JsonFieldErrors.unexpectedNull("discountTime", "discount_time", reader)
                    }
                    mask = mask and 4.inv()
                }
                3 -> {
                    result3 = stringAdapter.fromJson(reader)
                    if (result3 == null) {
                        throw JsonFieldErrors.unexpectedNull("discountRelief", "discount_relief", reader)
                    }
                    mask = mask and 8.inv()
                }
                4 -> {
                    result4 = booleanAdapter.fromJson(reader)
                    if (result4 == null) {
                        throw JsonFieldErrors.unexpectedNull("wholeSubscrpition", "whole_subscribe", reader)
                    }
                    mask = mask and 16.inv()
                }
                5 -> {
                    result5 = intAdapter.fromJson(reader)
                    if (result5 == null) {
                        throw JsonFieldErrors.unexpectedNull("bookVip", "book_vip", reader)
                    }
                    mask = mask and 32.inv()
                }
                6 -> {
                    result6 = stringAdapter.fromJson(reader)
                    if (result6 == null) {
                        throw JsonFieldErrors.unexpectedNull("discount", "discount", reader)
                    }
                    mask = mask and 64.inv()
                }
                7 -> {
                    result7 = stringAdapter.fromJson(reader)
                    if (result7 == null) {
                        throw JsonFieldErrors.unexpectedNull("originalPrice", "whole_original_price", reader)
                    }
                    mask = mask and 128.inv()
                }
                8 -> {
                    result8 = stringAdapter.fromJson(reader)
                    if (result8 == null) {
                        throw JsonFieldErrors.unexpectedNull("realPrice", "whole_price", reader)
                    }
                    mask = mask and 256.inv()
                }
                9 -> {
                    result9 = stringAdapter.fromJson(reader)
                    if (result9 == null) {
                        throw JsonFieldErrors.unexpectedNull("vipPrice", "vip_whole_price", reader)
                    }
                    mask = mask and 512.inv()
                }
                10 -> {
                    result10 = intAdapter.fromJson(reader)
                    if (result10 == null) {
                        throw JsonFieldErrors.unexpectedNull("vipExpiry", "user_vip_expiry", reader)
                    }
                    mask = mask and 1024.inv()
                }
                11 -> {
                    result11 = intAdapter.fromJson(reader)
                    if (result11 == null) {
                        throw JsonFieldErrors.unexpectedNull("coin", "coin", reader)
                    }
                    mask = mask and 2048.inv()
                }
                12 -> {
                    result12 = intAdapter.fromJson(reader)
                    if (result12 == null) {
                        throw JsonFieldErrors.unexpectedNull("premium", "premium", reader)
                    }
                    mask = mask and 4096.inv()
                }
                13 -> {
                    result13 = intAdapter.fromJson(reader)
                    if (result13 == null) {
                        throw JsonFieldErrors.unexpectedNull("dedicatedPremium", "dedicated_premium", reader)
                    }
                    mask = mask and 8192.inv()
                }
            }
        }
        reader.endObject()
        // Every field present: call the primary constructor, otherwise the defaults constructor with the mask
        if (mask == -16384) {
            // -16384 is -1 with the low fourteen bits cleared (0xFFFFC000), which means every key
            // was read, so every slot holds a decoded value and none of the !! casts can fail.
            return BookSubscriptionModel(
                chapterIds = result0!!,
                freeLimitTime = result1!!,
                discountTime = result2!!,
                discountRelief = result3!!,
                wholeSubscrpition = result4!!,
                bookVip = result5!!,
                discount = result6!!,
                originalPrice = result7!!,
                realPrice = result8!!,
                vipPrice = result9!!,
                vipExpiry = result10!!,
                coin = result11!!,
                premium = result12!!,
                dedicatedPremium = result13!!
            )
        } else {
            // Example: a body with only chapter_ids and coin clears bits 0 and 11, leaving mask at
            // -2050. The twelve bits still set tell the constructor to use the declared defaults,
            // such as an empty string for discount.
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The parameter list mirrors the primary constructor, followed by one Int for the
                // mask and the marker type; the last Int entry is the mask, not a property.
                localConstructor = BookSubscriptionModel::class.java.getDeclaredConstructor(
                    IntArray::class.java,
                    Long::class.java,
                    Long::class.java,
                    String::class.java,
                    Boolean::class.java,
                    Int::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // Passes the fourteen slots, then the mask, then null for the marker parameter. Slots
            // whose bit is still set hold placeholders that the constructor replaces with
            // defaults.
            return localConstructor!!.newInstance(
                result0,
                result1,
                result2,
                result3,
                result4,
                result5,
                result6,
                result7,
                result8,
                result9,
                result10,
                result11,
                result12,
                result13,
                mask,
                null
            )
        }
    }

    /**
     * Writes every property, including default and empty values, so the output always carries all
     * fourteen keys. A null model throws, so callers that may pass null need the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: BookSubscriptionModel?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chapter_ids")
        intArrayAdapter.toJson(writer, value_.chapterIds)
        writer.name("free_limit_time")
        longAdapter.toJson(writer, value_.freeLimitTime)
        writer.name("discount_time")
        longAdapter.toJson(writer, value_.discountTime)
        writer.name("discount_relief")
        stringAdapter.toJson(writer, value_.discountRelief)
        writer.name("whole_subscribe")
        booleanAdapter.toJson(writer, value_.wholeSubscrpition)
        writer.name("book_vip")
        intAdapter.toJson(writer, value_.bookVip)
        writer.name("discount")
        stringAdapter.toJson(writer, value_.discount)
        writer.name("whole_original_price")
        stringAdapter.toJson(writer, value_.originalPrice)
        writer.name("whole_price")
        stringAdapter.toJson(writer, value_.realPrice)
        writer.name("vip_whole_price")
        stringAdapter.toJson(writer, value_.vipPrice)
        writer.name("user_vip_expiry")
        intAdapter.toJson(writer, value_.vipExpiry)
        writer.name("coin")
        intAdapter.toJson(writer, value_.coin)
        writer.name("premium")
        intAdapter.toJson(writer, value_.premium)
        writer.name("dedicated_premium")
        intAdapter.toJson(writer, value_.dedicatedPremium)
        writer.endObject()
    }

    /**
     * Capacity 52 is only the builder's starting size; the resulting text is 43 characters long.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("BookSubscriptionModel").append(')')
    }
}
