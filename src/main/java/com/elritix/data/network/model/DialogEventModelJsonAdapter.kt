/*
 * Turns a JSON object into a DialogEventModel and back, matching the nine known keys by position
 * in the options table and recording in a bit mask which ones appeared. When every key is present,
 * fromJson calls the primary constructor directly; otherwise it calls Kotlin's synthetic defaults
 * constructor, found by reflection and cached, so missing properties take their declared defaults.
 * toJson writes the same nine keys in the same order.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor
import java.util.Objects

class DialogEventModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DialogEventModel>() {
    /**
     * Order matters: selectName returns the index in this list, and that index picks the when
     * branch and the mask bit, so index n clears bit 1 shl n.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("prize_id", "prize_name", "prize_condition", "reward_value", "valid_day", "prize_status", "desc", "event_id", "img")

    /**
     * The last argument only names the property in error messages; this one adapter serves all
     * five int fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "prizeId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "prizeName")

    /**
     * Filled on the first object that lacks a key; a race may look the constructor up twice, but
     * both threads store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DialogEventModel>? = null

    override fun fromJson(reader: JsonReader): DialogEventModel {
        reader.beginObject()
        var prizeId: Int = 0
        var prizeName: String = ""
        var prizeCondition: String = ""
        var rewardValue: Int = 0
        var validDay: Int = 0
        var prizeStatus: Int = 0
        var desc: String = ""
        var eventId: Int = 0
        var img: String = ""
        // Each field read clears its bit; a fully cleared mask means no defaults are needed.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for a non-null property aborts parsing with Moshi's data
                    // exception naming both the property and the JSON key; a repeated key simply
                    // overwrites the earlier value.
                    prizeId = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("prizeId", "prize_id", reader)
                    mask = mask and (1).inv()
                }

                1 -> {
                    prizeName = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("prizeName", "prize_name", reader)
                    mask = mask and (2).inv()
                }

                2 -> {
                    prizeCondition = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("prizeCondition", "prize_condition", reader)
                    mask = mask and (4).inv()
                }

                3 -> {
                    rewardValue = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("rewardValue", "reward_value", reader)
                    mask = mask and (8).inv()
                }

                4 -> {
                    validDay = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("validDay", "valid_day", reader)
                    mask = mask and (16).inv()
                }

                5 -> {
                    prizeStatus = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("prizeStatus", "prize_status", reader)
                    mask = mask and (32).inv()
                }

                6 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("desc", "desc", reader)
                    mask = mask and (64).inv()
                }

                7 -> {
                    eventId = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("eventId", "event_id", reader)
                    mask = mask and (128).inv()
                }

                8 -> {
                    img = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("img", "img", reader)
                    mask = mask and (256).inv()
                }
            }
        }
        reader.endObject()
        // -512 is -1 with the low nine bits cleared, which happens only when all nine keys were
        // read; e.g. an object with only prize_id and img leaves mask at -1 and not 1 and not 256
        // = -258, so the reflective path runs.
        if (mask == (-512).toInt()) {
            return DialogEventModel(
                prizeId = prizeId,
                prizeName = prizeName,
                prizeCondition = prizeCondition,
                rewardValue = rewardValue,
                validDay = validDay,
                prizeStatus = prizeStatus,
                desc = desc,
                eventId = eventId,
                img = img
            )
        }
        // The signature is the nine property types followed by the int mask and the
        // DefaultConstructorMarker that Kotlin adds to constructors with default arguments.
        val localConstructor = this.constructorRef ?: DialogEventModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it; }
        // Set bits in mask tell the constructor which arguments to replace with their defaults;
        // the marker argument is always null.
        return localConstructor.newInstance(
            prizeId,
            prizeName,
            prizeCondition,
            rewardValue,
            validDay,
            prizeStatus,
            desc,
            eventId,
            img,
            mask,
            null
        )
    }

    /**
     * Only prize_id, prize_condition, reward_value and event_id get an explicit writer.name call
     * here; each key passed to writeNamedInt is the one whose value is written on the next line.
     */
    override fun toJson(writer: JsonWriter, value: DialogEventModel?) {
        val value = Objects.requireNonNull<DialogEventModel>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("prize_id")
        JsonValueWriter.writeNamedInt(value.prizeId, intAdapter, writer, "prize_name")
        stringAdapter.toJson(writer, value.prizeName)
        writer.name("prize_condition")
        stringAdapter.toJson(writer, value.prizeCondition)
        writer.name("reward_value")
        JsonValueWriter.writeNamedInt(value.rewardValue, intAdapter, writer, "valid_day")
        JsonValueWriter.writeNamedInt(value.validDay, intAdapter, writer, "prize_status")
        JsonValueWriter.writeNamedInt(value.prizeStatus, intAdapter, writer, "desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("event_id")
        JsonValueWriter.writeNamedInt(value.eventId, intAdapter, writer, "img")
        stringAdapter.toJson(writer, value.img)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DialogEventModel)"

}
