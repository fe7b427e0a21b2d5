/*
 * Converts ExchangeCashLogModel to and from JSON with Moshi, using the same ten keys and the same
 * presence-mask scheme as the detail adapter. A key that never appears takes the model's declared
 * default of 0 or an empty string, while an explicit null fails the whole read. The reflective
 * constructor used for that case is cached after its first lookup and shared by later calls.
 * Writing always emits all ten keys, so a model that was read with defaults is written back with
 * those default values spelled out.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class ExchangeCashLogModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExchangeCashLogModel>() {

    /**
     * The index of each name here selects a when branch and a mask bit, so reordering this list
     * without changing the branches would put values into the wrong properties.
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
     * A single Int adapter decodes id, userId, channel, cash, timeline and status.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "id",)

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
        emptySet(), "completeTime",)

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "statusText",)

    /**
     * Stays null until a response arrives with at least one key missing; after that, the lookup is
     * skipped.
     */
    @Volatile
    private var constructorRef: Constructor<ExchangeCashLogModel>?
            = null

    /**
     * Reading stops at the end of the current object; the reader must be positioned at its opening
     * brace, or beginObject throws.
     */
    override fun fromJson(reader: JsonReader): ExchangeCashLogModel {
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
                    // Null values are refused for each property, including the strings, so a key
                    // sent as null is an error rather than a default.
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw JsonFieldErrors.unexpectedNull("id", "id",
                            reader)
                    }
                    // Each present key clears its own bit of mask0; a bit still set at the end
                    // marks a key that was never seen.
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
        // Example: for {"id":5,"cash":100}, only bits 0 and 3 are cleared, giving 0xfffffff6
        // rather than 0xfffffc00, so the else branch builds the model with id 5, cash 100, other
        // numbers 0 and strings "".
        return if (mask0 == 0xfffffc00.toInt()) {
                ExchangeCashLogModel(
                    id!!, userId!!,
                    channel!!, cash!!,
                    timeline!!, completeTime!!,
                    status!!, statusText as String,
                    typeText as String,
                    channelText as String
                    )
        } else {
            // Some properties are missing: use the synthetic constructor that fills in defaults.
            val localConstructor: Constructor<ExchangeCashLogModel>
                    = this.constructorRef ?:
                        ExchangeCashLogModel::class.java.
                        getDeclaredConstructor(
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
            // The placeholders for missing keys (0, 0L or null) are passed but ignored, because
            // the matching mask bit is still set; the final null fills the
            // DefaultConstructorMarker parameter.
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
                channelText, mask0, null
            )
        }
    }

    /**
     * Throws on a null model instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ExchangeCashLogModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // Each call writes the value of one property and is given the following key; the
        // status_text string below relies on the last helper call having written its key.
        JsonValueWriter.writeIntThenName(value_.id, intAdapter, writer, "user_id")
        JsonValueWriter.writeIntThenName(value_.userId, intAdapter, writer, "channel")
        JsonValueWriter.writeIntThenName(value_.channel, intAdapter, writer, "cash")
        JsonValueWriter.writeIntThenName(value_.cash, intAdapter, writer, "timeline")
        JsonValueWriter.writeIntThenName(value_.timeline, intAdapter, writer, "complete_time")
        JsonValueWriter.writeLongThenName(value_.completeTime, longAdapter, writer, "status")
        JsonValueWriter.writeIntThenName(value_.status, intAdapter, writer, "status_text")
        stringAdapter. toJson(writer, value_.statusText)
        writer.name("type_text")
        stringAdapter. toJson(writer, value_.typeText)
        writer.name("channel_text")
        stringAdapter. toJson(writer, value_.channelText)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ExchangeCashLogModel)"
}
