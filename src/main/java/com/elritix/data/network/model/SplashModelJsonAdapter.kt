/*
 * Converts splash JSON objects to SplashModel and back with Moshi. fromJson matches each key
 * against the options list, reads the value through one of three shared adapters, and clears that
 * field's bit in a mask. When all eight keys were seen, it calls the constructor directly.
 * Otherwise it passes the mask to a constructor found by reflection and cached in constructorRef,
 * so that fields left unset get their defaults. toJson writes all eight keys back in the same
 * order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class SplashModelJsonAdapter(moshi: Moshi) : JsonAdapter<SplashModel>() {

    /**
     * Holds the cached lookup of the constructor that takes the mask. It is volatile so that a
     * reference stored by one thread is seen by others, and a race only repeats an equivalent
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SplashModel>? = null

    /**
     * The position of each key here is the branch number in fromJson, so reordering this list
     * means reordering the branches too.
     */
    private val options = JsonReader.Options.of(
            "title", "type", "book_id", "url", "desc",
            "start_time", "end_time", "image")

    /**
     * This adapter serves all five string fields, just as intAdapter and longAdapter serve their
     * fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "bookId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "startTime")


    override fun fromJson(reader: JsonReader): SplashModel {
        var title: String? = null
        var type: String? = null
        // The numeric fields start at 0 rather than null because the reflective call below unboxes
        // them into primitive parameters, where a null would make newInstance fail.
        var bookId: Int? = 0
        var url: String? = null
        var desc: String? = null
        var startTime: Long? = 0
        var endTime: Long? = 0
        var image: String? = null

        // Each field read clears its bit; any bit left set means a default value is used.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index into options, or -1 for an unknown key. In
            // that case the name is still unread, so both skipName and skipValue are needed. A
            // repeated key overwrites the earlier value and clears the same bit again.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        // An explicit JSON null is rejected here with an error that names both the
                        // property and the JSON key; only an absent key falls back to a default.
                        throw JsonFieldErrors.unexpectedNull("title", "title", reader)
                    }
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw JsonFieldErrors.unexpectedNull("type", "type", reader)
                    }
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    bookId = intAdapter.fromJson(reader)

                    if (bookId == null) {
                        throw JsonFieldErrors.unexpectedNull("bookId", "book_id", reader)
                    }

                    mask = mask and 0x4.inv()
                }
                3 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw JsonFieldErrors.unexpectedNull("url", "url", reader)
                    }
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    desc = stringAdapter.fromJson(reader)
                    if (desc == null) {
                        throw JsonFieldErrors.unexpectedNull("desc", "desc", reader)
                    }
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    startTime = longAdapter.fromJson(reader)

                    if (startTime == null) {
                        throw JsonFieldErrors.unexpectedNull("startTime", "start_time", reader)
                    }

                    mask = mask and 0x20.inv()
                }
                6 -> {

                    endTime = longAdapter.fromJson(reader)

                    if (endTime == null) {
                        throw JsonFieldErrors.unexpectedNull("endTime", "end_time", reader)
                    }

                    mask = mask and 0x40.inv()
                }
                7 -> {
                    image = stringAdapter.fromJson(reader)
                    if (image == null) {
                        throw JsonFieldErrors.unexpectedNull("image", "image", reader)
                    }
                    mask = mask and 0x80.inv()
                }
            }
        }
        reader.endObject()

        // Clearing all eight bits from -1 leaves 0xFFFFFF00, which is -0x100. If image is missing,
        // for example, bit 0x80 stays set, mask becomes -0x80, and the default path runs.
        return when (mask) {
            -0x100 -> SplashModel(
                    title = title!!,
                    type = type!!,
                    bookId = bookId!!,
                    url = url!!,
                    description = desc!!,
                    startTime = startTime!!,
                    endTime = endTime!!,
                    image = image!!)
            else -> {
                // These parameter types must match the constructor exactly: the eight field types,
                // then the Int mask, then the marker class.
                val constructorRef = this.constructorRef ?: SplashModel::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        String::class.java, String::class.java, Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType, String::class.java,
                        Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
                // Absent string fields are passed as null, and the last slot is null for the
                // marker; the constructor replaces every field whose mask bit is set with its
                // default.
                val arrayOfAnyClass = arrayOf(
                        title, type, bookId, url, desc, startTime, endTime, image, mask, null)
                @Suppress("UNCHECKED_CAST")
                constructorRef.newInstance(*arrayOfAnyClass) as SplashModel
            }
        }
    }


    /**
     * A null model throws. Every field is written, so output read back by fromJson takes the
     * direct-constructor path. The description property is written under the key desc.
     */
    override fun toJson(writer: JsonWriter, _value: SplashModel?) {
        val value = _value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("desc")
        stringAdapter.toJson(writer, value.description)
        writer.name("start_time")
        longAdapter.toJson(writer, value.startTime)
        writer.name("end_time")
        longAdapter.toJson(writer, value.endTime)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SplashModel)"
}
