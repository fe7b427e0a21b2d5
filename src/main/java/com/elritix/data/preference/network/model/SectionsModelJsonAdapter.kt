/*
 * Converts between JSON objects with a "section_ids" int array and SectionsModel, whose property
 * is named sections. fromJson clears mask bit 0 when the key is read, then calls the constructor
 * directly. When the key is missing, it uses the cached reflective default-argument constructor to
 * get an empty array instead. Unknown keys are skipped, a JSON null for "section_ids" throws, and
 * toJson always writes the key.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class SectionsModelJsonAdapter(moshi: Moshi) : JsonAdapter<SectionsModel>() {
    @Volatile
    private var constructorRef: Constructor<SectionsModel>? = null
    private val options: JsonReader.Options = JsonReader.Options.of("section_ids")
    private val intArrayAdapter: JsonAdapter<IntArray> = moshi.adapter<IntArray>(IntArray::class.java,
            emptySet(), "sections")

    override fun fromJson(reader: JsonReader): SectionsModel {
        var sections: IntArray? = null
        // A cleared bit marks a property read from the JSON; set bits fall back to defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Errors name both the Kotlin property sections and the JSON key section_ids,
                    // because the two names differ.
                    sections = intArrayAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("sections", "section_ids", reader)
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
        // For {"section_ids":[1,2]} the mask becomes -2 and the array goes straight to the
        // constructor. For {} the mask stays -1 and the default empty array is used.
        if (mask0 == -2) {
            return SectionsModel(
                    sections = sections as IntArray
            )
        } else {
            val localConstructor: Constructor<SectionsModel> = this.constructorRef
                    ?: SectionsModel::class.java.getDeclaredConstructor(IntArray::class.java,
                            Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            return localConstructor.newInstance(sections, mask0, null)
        }
    }

    /**
     * Requires a non-null model. The int array is written as a JSON array of numbers.
     */
    override fun toJson(writer: JsonWriter, value: SectionsModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("section_ids")
        intArrayAdapter.toJson(writer, value.sections)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SectionsModel)"
}
