/*
 * Converts ExchangeCashLogDetailModel to and from a JSON object with ten snake_case keys, using
 * Moshi's streaming reader and writer. Reading matches each key against a fixed options table,
 * decodes it with one of three shared adapters, rejects explicit nulls, and records in a bit mask
 * which keys were seen. When all ten arrive, the primary constructor is called directly. Otherwise
 * a reflective constructor that takes the mask is looked up once, cached in a volatile field and
 * used, so Kotlin fills in defaults for absent properties.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class ExchangeCashLogDetailModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExchangeCashLogDetailModel>() {

    /**
     * The position of each key here is the index selectName returns, so the when branches below
     * and the bit each one clears depend on this order; inserting a key in the middle shifts every
     * later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "user_id",
        "channel",
        "cash",
        "timeline",
        "complete_time",
        "status",
        "status_text",
        "type_text",
        "channel_text",
    )

    /**
     * Shared by all six Int properties, not only id, although it is requested under that name.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "id",)

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
        emptySet(), "completeTime",)

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "statusText",)

    /**
     * Filled on the first read with a missing key and reused after that; if two threads race, both
     * look up an equivalent constructor, so the duplicate lookup is harmless.
     */
    @Volatile
    private var constructorRef:
            Constructor<ExchangeCashLogDetailModel>? = null

    /**
     * The 0 and null starting values are placeholders: on the fast path every one has been
     * overwritten, and on the slow path a set mask bit makes the constructor ignore the
     * placeholder.
     */
    override fun fromJson(reader: JsonReader): ExchangeCashLogDetailModel {
        var id: Int? = 0
        var userId: Int? = 0
        var channel: Int? = 0
        var cash: Int? = 0
        var timeline: Int? = 0
        var completeTime: Long? = 0L
        var status: Int? = 0
        var statusText: String? = null
        var typeText: String? = null
        var channelText: String? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws here instead of counting as absent; only a
                    // missing key falls back to a default. A repeated key overwrites the earlier
                    // value and clears the same bit again.
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw JsonFieldErrors.unexpectedNull("id", "id",
                            reader)
                    }
                    // Bit 0 stands for id; the later branches clear bits 1 to 9 in the same order
                    // as the keys.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    userId = intAdapter.fromJson(reader)
                    if (userId == null) {
                        throw JsonFieldErrors.unexpectedNull("userId", "user_id",
                            reader)
                    }
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    channel = intAdapter.fromJson(reader)
                    if (channel == null) {
                        throw JsonFieldErrors.unexpectedNull("channel", "channel",
                            reader)
                    }
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    cash = intAdapter.fromJson(reader)
                    if (cash == null) {
                        throw JsonFieldErrors.unexpectedNull("cash", "cash",
                            reader)
                    }
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    timeline = intAdapter.fromJson(reader)
                    if (timeline == null) {
                        throw JsonFieldErrors.unexpectedNull("timeline", "timeline",
                            reader)
                    }
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    completeTime = longAdapter.fromJson(reader)
                    if (completeTime == null) {
                        throw JsonFieldErrors.unexpectedNull("completeTime",
                            "complete_time", reader)
                    }
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        throw JsonFieldErrors.unexpectedNull("status", "status",
                            reader)
                    }
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    statusText = stringAdapter.fromJson(reader)
                    if (statusText == null) {
                        throw JsonFieldErrors.unexpectedNull("statusText",
                            "status_text", reader)
                    }
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    typeText = stringAdapter.fromJson(reader)
                    if (typeText == null) {
                        throw JsonFieldErrors.unexpectedNull("typeText",
                            "type_text", reader)
                    }
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    channelText = stringAdapter.fromJson(reader)
                    if (channelText == null) {
                        throw JsonFieldErrors.unexpectedNull("channelText",
                            "channel_text", reader)
                    }
                    mask0 = mask0 and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 means all ten low bits are cleared, so every key was present. The !! and the
        // casts cannot fail, because each branch threw on null before clearing its bit. Example:
        // if only cash is missing, bit 3 stays set, mask0 is 0xfffffc08 and the else branch runs.
        return if (mask0 == 0xfffffc00.toInt()) {
            ExchangeCashLogDetailModel(
                id!!,
                userId!!,
                channel!!,
                cash!!,
                timeline!!,
                completeTime!!,
                status!!,
                statusText as String,
                typeText as String,
                channelText as String
            )
        } else {
            // Some properties are missing: use the synthetic constructor that fills in defaults.
            val localConstructor: Constructor<ExchangeCashLogDetailModel> =
                this.constructorRef ?:
                        ExchangeCashLogDetailModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The arguments follow Kotlin's default-argument constructor layout: the ten values,
            // then the mask, whose set bits select each default, then null in the
            // DefaultConstructorMarker slot.
            localConstructor.newInstance(
                id,
                userId,
                channel,
                cash,
                timeline,
                completeTime,
                status,
                statusText,
                typeText,
                channelText,
                mask0,
                null
            )
        }
    }

    /**
     * A null model is refused; writing JSON null needs the nullSafe() wrapper, as the message
     * says.
     */
    override fun toJson(writer: JsonWriter, value_: ExchangeCashLogDetailModel?)
            {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // Each helper call gets one property's value and the key of the next property. The
        // status_text value below is written without its own name call, so the output depends on
        // the helper writing that key, and these calls must stay in this sequence.
        JsonValueWriter.writeIntThenName(value_.id, intAdapter, writer, "user_id")
        JsonValueWriter.writeIntThenName(value_.userId, intAdapter, writer, "channel")
        JsonValueWriter.writeIntThenName(value_.channel, intAdapter, writer, "cash")
        JsonValueWriter.writeIntThenName(value_.cash, intAdapter, writer, "timeline")
        JsonValueWriter.writeIntThenName(value_.timeline, intAdapter, writer, "complete_time")
        JsonValueWriter.writeLongThenName(value_.completeTime, longAdapter, writer, "status")
        JsonValueWriter.writeIntThenName(value_.status, intAdapter, writer, "status_text")
        stringAdapter.toJson(writer, value_.statusText)
        writer.name("type_text")
        stringAdapter.toJson(writer, value_.typeText)
        writer.name("channel_text")
        stringAdapter.toJson(writer, value_.channelText)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ExchangeCashLogDetailModel)"
}
