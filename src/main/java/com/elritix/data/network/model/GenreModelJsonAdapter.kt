/*
 * Converts GenreModel to and from a JSON object, reading and writing target_class_id as a string
 * and class_type as an int. fromJson collects each known key into a nullable local, skips unknown
 * keys along with their values, and builds the model with "" or 0 for any key that never appeared.
 * A known key whose value reads as null throws instead. toJson rejects a null model and writes all
 * four keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors

class GenreModelJsonAdapter(moshi: Moshi) : JsonAdapter<GenreModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "target_class_id", "class_type", "image_url"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "classType")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): GenreModel {
        var name: String? = null
        var targetClassId: String? = null
        var classType: Int? = null
        var imageUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw JsonFieldErrors.missingProperty("name", "name", reader)
                1 -> targetClassId = stringAdapter.fromJson(reader)
                    ?: throw JsonFieldErrors.missingProperty("targetClassId", "target_class_id", reader)
                2 -> classType = intAdapter.fromJson(reader)
                    ?: throw JsonFieldErrors.missingProperty("classType", "class_type", reader)
                3 -> imageUrl = stringAdapter.fromJson(reader)
                    ?: throw JsonFieldErrors.missingProperty("imageUrl", "image_url", reader)
                else -> {
                    // selectName returns -1 for keys outside options, and both the name and its
                    // value must be consumed so that the reader stays positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // These fallbacks repeat GenreModel's declared defaults rather than using them, so any
        // change to a default in the model must be made here too.
        return GenreModel(
            name = name ?: "",
            targetClassId = targetClassId ?: "",
            classType = classType ?: 0,
            imageUrl = imageUrl ?: ""
        )
    }

    @Suppress("DEPRECATION")
    override fun toJson(writer: JsonWriter, value_: GenreModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("target_class_id")
        stringAdapter.toJson(writer, value_.targetClassId)
        
        writer.name("class_type")
        intAdapter.toJson(writer, value_.classType)
        
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GenreModel)"
}
