/*
 * Converts between JSON objects with "tag_value" and "tag_type" strings and PrefersItemModel. Both
 * keys share one string adapter, and fromJson clears one mask bit for each key it reads. The mask
 * decides whether the plain constructor or the reflective default-argument constructor builds the
 * result. A missing key therefore becomes an empty string, while an explicit JSON null throws.
 * toJson writes both keys in a fixed order.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class PrefersItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<PrefersItemModel>() {
    /**
     * Filled on the first decode that lacks a key and reused afterwards. It is volatile so other
     * threads see the stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PrefersItemModel>? = null
    private val options: JsonReader.Options =
            JsonReader.Options.of("tag_value", "tag_type")
    /**
     * Serves both keys, even though it is requested under the name tagValue.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "tagValue")

    override fun fromJson(reader: JsonReader): PrefersItemModel {
        var tagValue: String? = null
        var tagType: String? = null
        // A cleared bit marks a property read from the JSON; set bits fall back to defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tagValue = stringAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("tagValue", "tag_value", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    tagType = stringAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("tagType", "tag_type", reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both keys were read. For example, an object with
        // only "tag_value" leaves -2, and its set bit 1 makes the constructor default tagType to
        // an empty string.
        if (mask0 == -4) {
            return PrefersItemModel(
                    tagValue = tagValue as String,
                    tagType = tagType as String
            )
        } else {
            val localConstructor: Constructor<PrefersItemModel> = this.constructorRef
                    ?: PrefersItemModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // A null tagValue or tagType here is ignored, because its mask bit tells the
            // constructor to use the default.
            return localConstructor.newInstance(tagValue, tagType, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PrefersItemModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tag_value")
        stringAdapter.toJson(writer, value.tagValue)
        writer.name("tag_type")
        stringAdapter.toJson(writer, value.tagType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PrefersItemModel)"
}
