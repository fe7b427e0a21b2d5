/*
 * Reads and writes BatchMessageModel, mapping the message_ids array to the sections property
 * through Moshi's IntArray adapter. One mask bit records whether message_ids was read. If it was
 * not, a reflective constructor, cached after its first lookup, gives sections its empty-array
 * default.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

class BatchMessageModelJsonAdapter(moshi: Moshi) : JsonAdapter<BatchMessageModel>() {
    @Volatile
    private var constructorRef: Constructor<BatchMessageModel>? = null

    private val options: JsonReader.Options =
            JsonReader.Options.of("message_ids")

    private val intArrayAdapter: JsonAdapter<IntArray> =
        moshi.adapter(IntArray::class.java, emptySet(), "sections")

    override fun fromJson(reader: JsonReader): BatchMessageModel {
        reader.beginObject()

        var sections: IntArray? = null
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null array is rejected with the missing-property error rather than
                    // turned into an empty array.
                    sections = intArrayAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.missingProperty("sections", "message_ids", reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // -2 means bit 0 was cleared, so message_ids was read; an object with no message_ids, or
        // only unknown keys, keeps -1 and takes the path below.
        if (mask == -2) {
            return BatchMessageModel(
                sections = sections as IntArray
            )
        }
        // The property was absent: let the synthetic constructor apply its default.
        val localConstructor: Constructor<BatchMessageModel> = this.constructorRef
            ?: BatchMessageModel::class.java.getDeclaredConstructor(IntArray::class.java,
                Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // sections is null here, and the set bit 0 tells the constructor to use its default.
        return localConstructor.newInstance(sections, mask, /* DefaultConstructorMarker */ null)
    }

    override fun toJson(writer: JsonWriter, value: BatchMessageModel?) {
        if (value == null) {
            // A null model is refused; callers wrap the adapter with nullSafe() to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("message_ids")
        intArrayAdapter.toJson(writer, value.sections)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BatchMessageModel)"
}
