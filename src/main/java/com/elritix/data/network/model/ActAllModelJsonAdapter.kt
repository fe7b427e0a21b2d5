/*
 * Reads and writes the ten-property ActAllModel as a flat JSON object, sharing one adapter per
 * value type. fromJson walks the object key by key, stores each recognised value in a local, and
 * clears that key's bit in a mask. It ends in one of two ways. If all ten keys arrived, it calls
 * the primary constructor. Otherwise it calls the Kotlin default-arguments constructor through
 * reflection, cached in constructorRef, so each missing key takes its declared default. toJson
 * writes all ten keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

class ActAllModelJsonAdapter(moshi: Moshi) : JsonAdapter<ActAllModel>() {
    /**
     * The position in this list is the index selectName returns. Index n owns bit 2^n of mask, so
     * event_id is bit 1 and img is bit 512.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "event_id",
        "event_name",
        "event_desc",
        "active_time",
        "expiry_time",
        "event_status",
        "fire_status",
        "is_need_login",
        "url",
        "img"
    )

    /**
     * Each adapter serves every property of its type: four Int, four String and two Long
     * properties.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "eventId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "eventName")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "activeTime")

    @Volatile
    private var constructorRef: Constructor<ActAllModel>? = null

    override fun fromJson(reader: JsonReader): ActAllModel {
        // Primitive locals start at 0 and String locals at null only as placeholders. A property
        // whose key is absent keeps its mask bit set and takes its declared default instead.
        var eventId = 0
        var eventName: String? = null
        var eventDesc: String? = null
        var activeTime = 0L
        var expiryTime = 0L
        var eventStatus = 0
        var fireStatus = 0
        // This 0 differs from the declared default of 1. If is_need_login is missing, bit 128
        // stays set and the default constructor yields 1, so the placeholder never reaches the
        // model.
        var isNeedLogin = 0
        var url: String? = null
        var image: String? = null
        // The low ten bits track the ten properties. With all of them read, -1 with bits 1 through
        // 512 cleared equals -1024.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Only non-null values are accepted. An explicit JSON null here, or for any
                    // key below, throws through unexpectedNull instead of using the default.
                    eventId = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull(
                            "eventId",
                            "event_id",
                            reader
                        )
                    // A repeated key overwrites the earlier value, and clearing a bit that is
                    // already clear changes nothing.
                    mask = mask and 1.inv()
                }

                1 -> {
                    eventName = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull(
                            "eventName",
                            "event_name",
                            reader
                        )
                    mask = mask and 2.inv()
                }

                2 -> {
                    eventDesc = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull(
                            "eventDesc",
                            "event_desc",
                            reader
                        )
                    mask = mask and 4.inv()
                }

                3 -> {
                    activeTime = longAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull(
                            "activeTime",
                            "active_time",
                            reader
                        )
                    mask = mask and 8.inv()
                }

                4 -> {
                    expiryTime = longAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull(
                            "expiryTime",
                            "expiry_time",
                            reader
                        )
                    mask = mask and 16.inv()
                }

                5 -> {
                    eventStatus = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull(
                            "eventStatus",
                            "event_status",
                            reader
                        )
                    mask = mask and 32.inv()
                }

                6 -> {
                    fireStatus = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull(
                            "fireStatus",
                            "fire_status",
                            reader
                        )
                    mask = mask and 64.inv()
                }

                7 -> {
                    isNeedLogin = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull(
                            "isNeedLogin",
                            "is_need_login",
                            reader
                        )
                    mask = mask and 128.inv()
                }

                8 -> {
                    url = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull(
                            "url",
                            "url",
                            reader
                        )
                    mask = mask and 256.inv()
                }

                9 -> {
                    image = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull(
                            "image",
                            "img",
                            reader
                        )
                    mask = mask and 512.inv()
                }
            }
        }
        reader.endObject()
        // Every property present: call the primary constructor; otherwise let the default constructor fill the gaps.
        if (mask == -1024) {
            // These casts hold because mask -1024 means every String local was assigned a non-null
            // value.
            return ActAllModel(
                eventId = eventId,
                eventName = eventName as String,
                eventDesc = eventDesc as String,
                activeTime = activeTime,
                expiryTime = expiryTime,
                eventStatus = eventStatus,
                fireStatus = fireStatus,
                isNeedLogin = isNeedLogin,
                url = url as String,
                image = image as String
            )
        } else {
            // The parameter types must match the synthetic constructor: the ten properties in
            // declaration order, then the int mask, then the marker type.
            val constructor = constructorRef
                ?: ActAllModel::class.java.getDeclaredConstructor(
                    Integer.TYPE,
                    String::class.java,
                    String::class.java,
                    java.lang.Long.TYPE,
                    java.lang.Long.TYPE,
                    Integer.TYPE,
                    Integer.TYPE,
                    Integer.TYPE,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // For example, if only event_name is absent, mask is -1022. The null eventName is then
            // ignored and becomes "", while the nine values read are used as they are.
            return constructor.newInstance(
                eventId,
                eventName,
                eventDesc,
                activeTime,
                expiryTime,
                eventStatus,
                fireStatus,
                isNeedLogin,
                url,
                image,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ActAllModel?) {
        // A null model is rejected, and the message points callers to nullSafe() for nullable
        // values.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every key is written, including values equal to their defaults, so reading this output
        // back always takes the primary-constructor path.
        writer.beginObject()
        writer.name("event_id")
        intAdapter.toJson(writer, value.eventId)
        writer.name("event_name")
        stringAdapter.toJson(writer, value.eventName)
        writer.name("event_desc")
        stringAdapter.toJson(writer, value.eventDesc)
        writer.name("active_time")
        longAdapter.toJson(writer, value.activeTime)
        writer.name("expiry_time")
        longAdapter.toJson(writer, value.expiryTime)
        writer.name("event_status")
        intAdapter.toJson(writer, value.eventStatus)
        writer.name("fire_status")
        intAdapter.toJson(writer, value.fireStatus)
        writer.name("is_need_login")
        intAdapter.toJson(writer, value.isNeedLogin)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("img")
        stringAdapter.toJson(writer, value.image)
        writer.endObject()
    }

    /**
     * The 34 is only the builder's initial capacity; the string built is
     * GeneratedJsonAdapter(ActAllModel).
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ActAllModel").append(')')
    }
}
