/*
 * Reads and writes DeeplinkEventModel while keeping the Kotlin default values of its five fields.
 * fromJson clears one bit of a mask for each key it reads. When the object ends, the mask decides
 * between calling the ordinary constructor and calling the synthetic defaults constructor, which
 * fills in the fields not read. That constructor is looked up by reflection once and then cached.
 * toJson writes all five keys and rejects a null value.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeeplinkEventModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeeplinkEventModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("event_image", "event_name",
        "event_type", "ndl_event_id", "receive_status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "eventImage")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "eventType")

    @Volatile
    private var constructorRef: Constructor<DeeplinkEventModel>? = null

    override fun fromJson(reader: JsonReader): DeeplinkEventModel {
        var eventImage: String? = null
        var eventName: String? = null
        // These starting zeros are placeholders: the mask, not these values, decides whether the
        // constructor's defaults replace them.
        var eventType: Int? = 0
        var ndlEventId: Int? = 0
        var receiveStatus: Int? = 0
        // All bits start set, meaning every field still needs its default; bit 0 stands for
        // event_image, bit 1 for event_name, and so on up to bit 4 for receive_status.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    eventImage = stringAdapter.fromJson(reader)
                    if (eventImage == null) {
                        throw Util.unexpectedNull("eventImage", "event_image", reader)
                    }
                    // Clears bit 0 so the constructor keeps the value just read instead of the
                    // default.
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    eventName = stringAdapter.fromJson(reader)
                    if (eventName == null) {
                        throw Util.unexpectedNull("eventName", "event_name", reader)
                    }
                    mask0 = mask0 and (2).inv()
                }
                2 -> {
                    eventType = intAdapter.fromJson(reader)
                    if (eventType == null) {
                        throw Util.unexpectedNull("eventType", "event_type", reader)
                    }
                    mask0 = mask0 and (4).inv()
                }
                3 -> {
                    ndlEventId = intAdapter.fromJson(reader)
                    if (ndlEventId == null) {
                        throw Util.unexpectedNull("ndlEventId", "ndl_event_id", reader)
                    }
                    mask0 = mask0 and (8).inv()
                }
                4 -> {
                    receiveStatus = intAdapter.fromJson(reader)
                    if (receiveStatus == null) {
                        throw Util.unexpectedNull("receiveStatus", "receive_status", reader)
                    }
                    mask0 = mask0 and (16).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with its low five bits cleared, which happens only when all five keys were
        // read. Example: input without receive_status leaves mask0 at -16, so the else branch
        // runs.
        return if (mask0 == (-32).toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            DeeplinkEventModel(
                eventImage = eventImage as String,
                eventName = eventName as String,
                eventType = eventType as Int,
                ndlEventId = ndlEventId as Int,
                receiveStatus = receiveStatus as Int
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    (DeeplinkEventModel::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it })
            // The getDeclaredConstructor signature and these arguments must match: the five fields
            // in declared order, then the Int mask, whose set bits make Kotlin substitute
            // defaults, then null for the marker parameter.
            localConstructor.newInstance(
                eventImage,
                eventName,
                eventType,
                ndlEventId,
                receiveStatus,
                mask0,
                null
            )
        }
    }

    /**
     * Defaults are not left out of the output: a field holding its default, such as an empty
     * eventImage, is still written.
     */
    override fun toJson(writer: JsonWriter, value: DeeplinkEventModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event_image")
        stringAdapter.toJson(writer, value.eventImage)
        writer.name("event_name")
        stringAdapter.toJson(writer, value.eventName)
        writer.name("event_type")
        intAdapter.toJson(writer, value.eventType)
        writer.name("ndl_event_id")
        intAdapter.toJson(writer, value.ndlEventId)
        writer.name("receive_status")
        intAdapter.toJson(writer, value.receiveStatus)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("DeeplinkEventModel").append(')')
        }
}
