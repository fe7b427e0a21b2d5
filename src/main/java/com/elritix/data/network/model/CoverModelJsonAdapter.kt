/*
 * Converts CoverModel to and from JSON with Moshi's streaming reader and writer. fromJson reads
 * the vert key through a shared string adapter and records in a bit mask whether it was present.
 * If vert was read, it calls the constructor directly; if not, it calls the reflective defaults
 * constructor, which is cached after the first use. toJson always writes vert.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class CoverModelJsonAdapter(moshi: Moshi) : JsonAdapter<CoverModel>() {
    /**
     * Caches the reflective constructor, and volatile makes the cached value visible across
     * threads; if two threads race, each looks it up and stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CoverModel>? = null

    /**
     * Each key's index in this list is the case number that selectName returns, so vert is 0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vert")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "vert")

    override fun fromJson(reader: JsonReader): CoverModel {
        var vert: String? = null
        // A cleared bit marks a property read from JSON; the others take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for vert throws here instead of falling back to the
                    // empty default.
                    vert = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "vert", "vert",
                        reader
                    )
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bit 0 from -1 gives -2, so this branch runs only when vert was present in the
        // JSON.
        if (mask0 == -2) {
            return CoverModel(
                vert = vert as String
            )
        } else {
            val localConstructor: Constructor<CoverModel> = this.constructorRef
                ?: CoverModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // A mask of -1 tells the synthetic constructor to use vert's default, and null fills
            // the marker parameter.
            return localConstructor.newInstance(vert, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CoverModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vert")
        stringAdapter.toJson(writer, value.vert)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CoverModel)"
}
