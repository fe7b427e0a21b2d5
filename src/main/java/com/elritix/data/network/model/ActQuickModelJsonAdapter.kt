/*
 * Reads and writes ActQuickModel as a JSON object with id, title, desc, image, action, start_time
 * and end_time members. fromJson reads each recognised member through a shared int, String or Long
 * adapter and clears that property's bit in mask0. When the object ends, a mask with all seven low
 * bits cleared selects the plain constructor. Any other mask goes to the Kotlin defaults
 * constructor, resolved once by reflection and cached in constructorRef. toJson writes all seven
 * members every time, even those that hold defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util as JsonFieldErrors

import java.lang.reflect.Constructor

class ActQuickModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActQuickModel>() {
    /**
     * The position of each name here is the index selectName returns, and the when branches below
     * depend on it; reordering one without the other assigns values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "desc",
            "image", "action", "start_time", "end_time")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * One String adapter serves title, desc, image and action.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "startTime")

    @Volatile
    private var constructorRef: Constructor<ActQuickModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ActQuickModel)"

    override fun fromJson(reader: JsonReader): ActQuickModel {
        // These starting values never reach the model as data: a property that was not read keeps
        // its mask bit set, and the defaults constructor then ignores the value passed for it.
        var id: Int? = 0
        var title: String? = null
        var desc: String? = null
        var image: String? = null
        var action: String? = null
        var startTime: Long? = 0L
        var endTime: Long? = startTime
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any member throws missingProperty, because every property is
                    // non-null.
                    id = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("id",
                            "id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("title", "title",
                            reader)
                    // Bits follow declaration order: title clears bit 1, desc bit 2, and so on up
                    // to end_time, which clears bit 6.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("desc", "desc",
                            reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    image = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("image", "image",
                            reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    action = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("action",
                            "action", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    startTime = longAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("startTime",
                            "start_time", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    endTime = longAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("endTime",
                            "end_time", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown members are skipped whole; if a known member appears twice, the
                    // later value overwrites the earlier one.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 means bits 0 to 6 are all cleared. Example: {"id":5,"title":"a"} ends with
        // mask0 0xfffffffc, so the defaults constructor fills desc, image and action with "" and
        // both times with 0.
        return if (mask0 == 0xffffff80.toInt()) {
            // All parameters present, invoke the constructor.
            ActQuickModel(
                    id = id!!,
                    title = title!!,
                    desc = desc!!,
                    image = image!!,
                    action = action!!,
                    startTime = startTime!!,
                    endTime = endTime!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<ActQuickModel> =
            this.constructorRef ?: ActQuickModel::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
                    String::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
            // The argument order must match the types given to getDeclaredConstructor: the seven
            // properties, then the mask, then the marker.
            localConstructor.newInstance(
                    id,
                    title,
                    desc,
                    image,
                    action,
                    startTime,
                    endTime,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ActQuickModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("start_time")
        longAdapter.toJson(writer, value.startTime)
        writer.name("end_time")
        longAdapter.toJson(writer, value.endTime)
        writer.endObject()
    }
}
