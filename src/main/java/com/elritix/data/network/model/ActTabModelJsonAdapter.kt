/*
 * Reads and writes ActTabModel as a JSON object with type, event_type, name, start_time and
 * end_time members, where event_type fills actType. fromJson reads each recognised member with a
 * shared String or Long adapter and clears its bit in mask0. A mask with the five low bits cleared
 * leads to the plain constructor. If any member is missing, the values go through the reflective
 * Kotlin defaults constructor instead, which is cached in constructorRef after its first lookup.
 * toJson writes all five members every time, using event_type for actType.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util as JsonFieldErrors

import java.lang.reflect.Constructor

class ActTabModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActTabModel>() {
    /**
     * selectName returns the index of a name in this list, so index 1 means event_type, which is
     * stored in actType.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "event_type", "name", "start_time", "end_time"
    )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "startTime")

    /**
     * The constructor is looked up once and reused for every later read that misses a member.
     */
    @Volatile
    private var constructorRef: Constructor<ActTabModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ActTabModel)"

    override fun fromJson(reader: JsonReader): ActTabModel {
        var type: String? = null
        var actType: String? = null
        var name: String? = null
        // startTime and endTime start at 0L, but these values only reach the model through the
        // plain constructor, which requires both members to have been read.
        var startTime: Long? = 0L
        var endTime: Long? = startTime
        // Bits 0 to 4 stand for type, actType, name, startTime and endTime; each starts set, which
        // means use the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a member throws, because no property accepts null.
                    type = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty(
                        "type",
                        "type",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    actType = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty(
                        "actType",
                        "event_type",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty(
                        "name",
                        "name",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    startTime = longAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty(
                        "startTime",
                        "start_time",
                        reader
                    )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    endTime = longAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty(
                        "endTime",
                        "end_time",
                        reader
                    )
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value leaves the reader at the next member.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has bits 0 to 4 cleared. Example: {"type":"a","name":"b"} ends with mask0
        // 0xfffffffa, so actType defaults to "" and both times to 0.
        return if (mask0 == 0xffffffe0.toInt()) {
            // All parameters present, invoke the constructor.
            ActTabModel(
                type = type!!,
                actType = actType!!,
                name = name!!,
                startTime = startTime!!,
                endTime = endTime!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<ActTabModel> =
                this.constructorRef ?: ActTabModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // The mask follows the five values and comes before the null marker, matching the
            // parameter list looked up above.
            localConstructor.newInstance(
                type,
                actType,
                name,
                startTime,
                endTime,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ActTabModel?) {
        // A null value is rejected here, and the message points callers to nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("event_type")
        stringAdapter.toJson(writer, value.actType)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("start_time")
        longAdapter.toJson(writer, value.startTime)
        writer.name("end_time")
        longAdapter.toJson(writer, value.endTime)
        writer.endObject()
    }
}
