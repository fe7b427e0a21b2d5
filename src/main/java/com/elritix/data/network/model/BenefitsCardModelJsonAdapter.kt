/*
 * Converts BenefitsCardModel to and from JSON with Moshi, mapping nineteen keys to properties
 * through a fixed Options table. Reading walks the object once, matches each key to an index,
 * decodes it with one of four shared value adapters, and clears that property's bit in a mask.
 * When every key was seen, the primary constructor is called directly. Otherwise a reflected
 * defaults constructor, looked up once and cached, receives the values plus the mask, so absent
 * properties take their declared defaults. Writing emits all nineteen keys in the same order as
 * the Options table.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

/**
 * The Moshi instance is only used at construction to resolve the four value adapters; it is not
 * kept as a property.
 */
class BenefitsCardModelJsonAdapter(moshi: Moshi) : JsonAdapter<BenefitsCardModel>() {
    /**
     * The position of each name here is the index selectName returns, so the case numbers in
     * fromJson depend on this order; for example "id" is index 4 and feeds prizeId, not a property
     * named id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "start_time", "expiry_time", "status", "id", "prize_type", "prize_name", "reward_value", "valid_day", "reward_title", "prize_status", "desc", "img", "url", "title", "short_title", "action_name", "action", "isExpire")

    /**
     * One adapter per value type is shared by all fields of that type; the name argument is just
     * the first property that uses it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "userId")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "startTime")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "prizeName")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isExpire")

    /**
     * Filled on the first read that has a missing key. It is volatile so a reference written by
     * one thread is visible to others, and concurrent first reads may each look it up before one
     * write wins.
     */
    @Volatile
    private var constructorRef: Constructor<BenefitsCardModel>? = null

    /**
     * A JSON null for any listed key throws via unexpectedNull, naming both the property and the
     * key, while a missing key leaves the property to its default.
     */
    override fun fromJson(reader: JsonReader): BenefitsCardModel {
        // For a key that never appears, these placeholder values are passed to the defaults
        // constructor but not used, since the still-set mask bit tells it to compute the default
        // instead.
        var userId: Int? = 0
        // Each bit still set marks a property that was absent from the JSON
        var mask0 = -1
        var startTime: Long? = 0L
        var expiryTime: Long? = 0L
        var status: Int? = 0
        var prizeId: Int? = 0
        var prizeType: Int? = 0
        // Strings start as null rather than empty; that null is only passed on when the matching
        // bit is still set.
        var prizeName: String? = null
        var rewardValue: Int? = 0
        var validDay: Int? = 0
        var rewardTitle: String? = null
        var prizeStatus: Int? = 0
        var desc: String? = null
        var img: String? = null
        var url: String? = null
        var title: String? = null
        var shortDesc: String? = null
        var buttonText: String? = null
        var action: String? = null
        var isExpire: Boolean? = false
        
        reader.beginObject()
        // Keys may arrive in any order; the loop runs until the object has no more names and
        // handles each key as it is met.
        while (reader.hasNext()) {
            // selectName compares the next key with the Options table and returns its index, or -1
            // for a key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped name and value alike, including nested objects or
                    // arrays, so extra fields do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                // Each case decodes, rejects null, then clears its own bit; for user_id, -1 and
                // the inverse of 1 gives 0xFFFFFFFE. A key repeated later in the object overwrites
                // the earlier value and clears the same bit again.
                0 -> {
                    userId = intAdapter.fromJson(reader)
                    if (userId == null) {
                        throw JsonFieldErrors.unexpectedNull("userId", "user_id", reader)
                    } else {
                        mask0 = mask0 and 0x0000001.inv()
                    }
                }
                1 -> {
                    startTime = longAdapter.fromJson(reader)
                    if (startTime == null) {
                        throw JsonFieldErrors.unexpectedNull("startTime", "start_time", reader)
                    } else {
                        mask0 = mask0 and 0x00000002.inv()
                    }
                }
                2 -> {
                    expiryTime = longAdapter.fromJson(reader)
                    if (expiryTime == null) {
                        throw JsonFieldErrors.unexpectedNull("expiryTime", "expiry_time", reader)
                    } else {
                        mask0 = mask0 and 0x00000004.inv()
                    }
                }
                3 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        throw JsonFieldErrors.unexpectedNull("status", "status", reader)
                    } else {
                        mask0 = mask0 and 0x00000008.inv()
                    }
                }
                // The JSON key "id" fills prizeId and clears bit 4 (0x10).
                4 -> {
                    prizeId = intAdapter.fromJson(reader)
                    if (prizeId == null) {
                        throw JsonFieldErrors.unexpectedNull("prizeId", "id", reader)
                    } else {
                        mask0 = mask0 and 0x00000010.inv()
                    }
                }
                5 -> {
                    prizeType = intAdapter.fromJson(reader)
                    if (prizeType == null) {
                        throw JsonFieldErrors.unexpectedNull("prizeType", "prize_type", reader)
                    } else {
                        mask0 = mask0 and 0x00000020.inv()
                    }
                }
                6 -> {
                    prizeName = stringAdapter.fromJson(reader)
                    if (prizeName == null) {
                        throw JsonFieldErrors.unexpectedNull("prizeName", "prize_name", reader)
                    } else {
                        mask0 = mask0 and 0x00000040.inv()
                    }
                }
                7 -> {
                    rewardValue = intAdapter.fromJson(reader)
                    if (rewardValue == null) {
                        throw JsonFieldErrors.unexpectedNull("rewardValue", "reward_value", reader)
                    } else {
                        mask0 = mask0 and 0x00000080.inv()
                    }
                }
                8 -> {
                    validDay = intAdapter.fromJson(reader)
                    if (validDay == null) {
                        throw JsonFieldErrors.unexpectedNull("validDay", "valid_day", reader)
                    } else {
                        mask0 = mask0 and 0x00000100.inv()
                    }
                }
                9 -> {
                    rewardTitle = stringAdapter.fromJson(reader)
                    if (rewardTitle == null) {
                        throw JsonFieldErrors.unexpectedNull("rewardTitle", "reward_title", reader)
                    } else {
                        mask0 = mask0 and 0x00000200.inv()
                    }
                }
                10 -> {
                    prizeStatus = intAdapter.fromJson(reader)
                    if (prizeStatus == null) {
                        throw JsonFieldErrors.unexpectedNull("prizeStatus", "prize_status", reader)
                    } else {
                        mask0 = mask0 and 0x00000400.inv()
                    }
                }
                11 -> {
                    desc = stringAdapter.fromJson(reader)
                    if (desc == null) {
                        throw JsonFieldErrors.unexpectedNull("desc", "desc", reader)
                    } else {
                        mask0 = mask0 and 0x00000800.inv()
                    }
                }
                12 -> {
                    img = stringAdapter.fromJson(reader)
                    if (img == null) {
                        throw JsonFieldErrors.unexpectedNull("img", "img", reader)
                    } else {
                        mask0 = mask0 and 0x00001000.inv()
                    }
                }
                13 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw JsonFieldErrors.unexpectedNull("url", "url", reader)
                    } else {
                        mask0 = mask0 and 0x00002000.inv()
                    }
                }
                14 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw JsonFieldErrors.unexpectedNull("title", "title", reader)
                    } else {
                        mask0 = mask0 and 0x00004000.inv()
                    }
                }
                // The key "short_title" fills shortDesc, bit 15.
                15 -> {
                    shortDesc = stringAdapter.fromJson(reader)
                    if (shortDesc == null) {
                        throw JsonFieldErrors.unexpectedNull("shortDesc", "short_title", reader)
                    } else {
                        mask0 = mask0 and 0x00008000.inv()
                    }
                }
                // The key "action_name" fills buttonText, bit 16.
                16 -> {
                    buttonText = stringAdapter.fromJson(reader)
                    if (buttonText == null) {
                        throw JsonFieldErrors.unexpectedNull("buttonText", "action_name", reader)
                    } else {
                        mask0 = mask0 and 0x00010000.inv()
                    }
                }
                17 -> {
                    action = stringAdapter.fromJson(reader)
                    if (action == null) {
                        throw JsonFieldErrors.unexpectedNull("action", "action", reader)
                    } else {
                        mask0 = mask0 and 0x00020000.inv()
                    }
                }
                // isExpire is the only Boolean and takes the highest bit in use, bit 18 (0x40000).
                18 -> {
                    isExpire = booleanAdapter.fromJson(reader)
                    if (isExpire == null) {
                        throw JsonFieldErrors.unexpectedNull("isExpire", "isExpire", reader)
                    } else {
                        mask0 = mask0 and 0x00040000.inv()
                    }
                }
            }
        }
        // endObject consumes the closing brace and must follow the loop, so that the reader sits
        // after this object for any enclosing adapter.
        reader.endObject()
        
        // All properties were present: call the primary constructor directly
        return if (mask0 == 0x00000000fff80000.toInt()) {
            // Each cast holds here because a cleared bit means its variable was assigned a
            // non-null value.
            BenefitsCardModel(
                userId = userId as Int,
                startTime = startTime as Long,
                expiryTime = expiryTime as Long,
                status = status as Int,
                prizeId = prizeId as Int,
                prizeType = prizeType as Int,
                prizeName = prizeName as String,
                rewardValue = rewardValue as Int,
                validDay = validDay as Int,
                rewardTitle = rewardTitle as String,
                prizeStatus = prizeStatus as Int,
                desc = desc as String,
                img = img as String,
                url = url as String,
                title = title as String,
                shortDesc = shortDesc as String,
                buttonText = buttonText as String,
                action = action as String,
                isExpire = isExpire as Boolean
            )
        } else {
            // Some properties missing: use the synthetic defaults constructor with the mask
            val localConstructor = this.constructorRef ?: BenefitsCardModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Arguments follow the lookup's parameter order: nineteen values, then the mask whose
            // set bits pick defaults, then null for the marker parameter.
            localConstructor.newInstance(
                userId,
                startTime,
                expiryTime,
                status,
                prizeId,
                prizeType,
                prizeName,
                rewardValue,
                validDay,
                rewardTitle,
                prizeStatus,
                desc,
                img,
                url,
                title,
                shortDesc,
                buttonText,
                action,
                isExpire,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property, so an object read with missing keys is written back with its default
     * values filled in.
     */
    override fun toJson(writer: JsonWriter, value_: BenefitsCardModel?) {
        // A null model is rejected rather than written as JSON null; wrapping the adapter with
        // nullSafe() is the route for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written with the same spelling and in the same order as the Options table, so
        // fromJson recognises every key in this output.
        writer.name("user_id")
        intAdapter.toJson(writer, value_.userId)
        writer.name("start_time")
        longAdapter.toJson(writer, value_.startTime)
        writer.name("expiry_time")
        longAdapter.toJson(writer, value_.expiryTime)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("id")
        intAdapter.toJson(writer, value_.prizeId)
        writer.name("prize_type")
        intAdapter.toJson(writer, value_.prizeType)
        writer.name("prize_name")
        stringAdapter.toJson(writer, value_.prizeName)
        writer.name("reward_value")
        intAdapter.toJson(writer, value_.rewardValue)
        writer.name("valid_day")
        intAdapter.toJson(writer, value_.validDay)
        writer.name("reward_title")
        stringAdapter.toJson(writer, value_.rewardTitle)
        writer.name("prize_status")
        intAdapter.toJson(writer, value_.prizeStatus)
        writer.name("desc")
        stringAdapter.toJson(writer, value_.desc)
        writer.name("img")
        stringAdapter.toJson(writer, value_.img)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("short_title")
        stringAdapter.toJson(writer, value_.shortDesc)
        writer.name("action_name")
        stringAdapter.toJson(writer, value_.buttonText)
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.name("isExpire")
        booleanAdapter.toJson(writer, value_.isExpire)
        writer.endObject()
    }

    /**
     * Returns a fixed label that identifies this adapter when it is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(BenefitsCardModel)"
    }
}
