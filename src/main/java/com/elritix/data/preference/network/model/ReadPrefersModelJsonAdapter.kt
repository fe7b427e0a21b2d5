/*
 * Converts between JSON objects with a "class_ids" int array and ReadPrefersModel. fromJson reads
 * the array through Moshi's IntArray adapter and clears mask bit 0 when the key appears, then uses
 * the plain constructor. Otherwise it calls the reflected default-argument constructor, which
 * supplies an empty array. A JSON null for the key throws rather than falling back to the default.
 * toJson writes the one key.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class ReadPrefersModelJsonAdapter(moshi: Moshi) : JsonAdapter<ReadPrefersModel>() {
    /**
     * Stays null until the first decode without "class_ids". It is volatile so a stored
     * constructor is visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<ReadPrefersModel>? = null
    private val options: JsonReader.Options = JsonReader.Options.of("class_ids")
    private val intArrayAdapter: JsonAdapter<IntArray> = moshi.adapter<IntArray>(IntArray::class.java,
            emptySet(), "classIds")

    override fun fromJson(reader: JsonReader): ReadPrefersModel {
        var classIds: IntArray? = null
        // A cleared bit marks a property read from the JSON; set bits fall back to defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    classIds = intArrayAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("classIds", "class_ids", reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only -2 means the key was read. An empty object leaves -1 and reaches the reflective
        // branch.
        if (mask0 == -2) {
            return ReadPrefersModel(
                    classIds = classIds as IntArray
            )
        } else {
            val localConstructor: Constructor<ReadPrefersModel> = this.constructorRef
                    ?: ReadPrefersModel::class.java.getDeclaredConstructor(IntArray::class.java,
                            Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            return localConstructor.newInstance(classIds, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ReadPrefersModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("class_ids")
        intArrayAdapter.toJson(writer, value.classIds)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReadPrefersModel)"
}
