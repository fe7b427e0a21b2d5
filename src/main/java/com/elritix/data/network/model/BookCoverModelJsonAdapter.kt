/*
 * Reads and writes BookCoverModel as a JSON object holding a single "vert" string. Reading records
 * in bit 0 of a mask whether the key was present. It then builds the model directly, or through a
 * cached reflective constructor that fills in the default. Writing emits "vert" even when it holds
 * the default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class BookCoverModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookCoverModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("vert")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "vert")

    /**
     * Filled by the first object that lacks "vert" and reused afterwards. It is volatile so that
     * the stored reference is visible to other threads.
     */
    @Volatile private var constructorRef: Constructor<BookCoverModel>? = null

    override fun fromJson(reader: JsonReader): BookCoverModel {
        var mask0 = -1
        var vert: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    vert = stringAdapter.fromJson(reader)
                    if (vert == null) {
                        // A JSON null for "vert" fails here instead of being treated as missing.
                        throw Util.unexpectedNull("vert", "vert", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"vert":"x"} clears bit 0, giving 0xfffffffe, and takes the direct path. For {}
        // the mask stays -1, so the model goes through the constructor with that mask.
        return if (mask0 == 0xfffffffe.toInt()) {
            @Suppress("UNCHECKED_CAST")
            BookCoverModel(
                vert = vert as String
            )
        } else {
            val localConstructor: Constructor<BookCoverModel> = this.constructorRef
                ?: BookCoverModel::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                vert,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BookCoverModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vert")
        stringAdapter.toJson(writer, value.vert)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("BookCoverModel").append(')') }
}
