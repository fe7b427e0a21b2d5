/*
 * Reads and writes ImageModel as a JSON object with a single "vert" key, using Moshi's String
 * adapter for the value. fromJson walks the object and uses a bitmask to record whether vert
 * appeared. If it did, it calls the ordinary constructor. If not, it calls Kotlin's
 * default-argument constructor, found by reflection and cached in constructorRef. toJson always
 * writes vert.
 */
package com.elritix.common.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ImageModelJsonAdapter(moshi: Moshi) : JsonAdapter<ImageModel>() {
    private val options = JsonReader.Options.of("vert")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "vert")

    @Volatile
    private var constructorRef: Constructor<ImageModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ImageModel)"

    override fun fromJson(reader: JsonReader): ImageModel {
        var vert: String? = null
        // All bits set means every constructor parameter takes its default; reading vert clears
        // bit 0.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    {
                        vert = stringAdapter.fromJson(reader)
                        if (vert == null) {
                            throw Util.unexpectedNull("vert", "vert", reader)
                        }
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

        // -1 with bit 0 cleared is -2, so -2 means vert was read.
        return if (mask == -2) {
            ImageModel(vert as String)
        } else {
            // The constructor is looked up once and then reused. Concurrent first calls may each
            // look it up, and the last write is kept. Its extra arguments are the mask and a null
            // marker.
            val localConstructor: Constructor<ImageModel> = this.constructorRef ?: ImageModel::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            val result = localConstructor.newInstance(vert, mask, null)
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value: ImageModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("vert")
        stringAdapter.toJson(writer, value.vert)
        writer.endObject()
    }
}
