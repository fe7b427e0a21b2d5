/*
 * Converts BookShelfPullDataModel to and from JSON through Moshi, using a boolean delegate for
 * is_first_pull and a list delegate for "list". fromJson clears one mask bit for each key it
 * reads. If both keys were read, it builds the model directly. Otherwise it reflectively calls the
 * cached Kotlin defaults constructor with the mask, so the missing field gets its default. toJson
 * writes both keys every time.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class BookShelfPullDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookShelfPullDataModel>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("is_first_pull", "list")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isFirstPull")
    private val listOfAudioBookShelfModelAdapter: JsonAdapter<List<AudioBookShelfModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AudioBookShelfModel::class.java),
            emptySet(), "data"
        )
    @Volatile
    private var constructorRef: Constructor<BookShelfPullDataModel>? = null

    override fun fromJson(reader: JsonReader): BookShelfPullDataModel {
        // Starts as false, not null, because the reflective branch passes it to a primitive
        // boolean parameter.
        var isFirstPull: Boolean? = false
        var data: List<AudioBookShelfModel>? = null
        var mask = -1
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    isFirstPull = booleanAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("isFirstPull", "is_first_pull", reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    // The error reports the property as "data_" and the JSON key as "list".
                    data = listOfAudioBookShelfModelAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("data_", "list", reader)
                    mask = mask and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both bits were cleared; for example {"list":[]} alone leaves
        // 0xfffffffe, so isFirstPull falls back to its default of false.
        return if (mask == 0xfffffffc.toInt()) {
            BookShelfPullDataModel(
                isFirstPull = isFirstPull as Boolean,
                data = data as List<AudioBookShelfModel>
            )
        } else {
            // The parameters are the boolean, the list, the Int mask and the marker; the trailing
            // null below fills the marker.
            val localConstructor = constructorRef ?: BookShelfPullDataModel::class.java
                .getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(
                isFirstPull,
                data,
                mask,
                null
            )
        }
    }

    /**
     * Always writes is_first_pull and list, even when they hold their default values.
     */
    override fun toJson(writer: JsonWriter, value: BookShelfPullDataModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("is_first_pull")
        booleanAdapter.toJson(writer, value.isFirstPull)
        writer.name("list")
        listOfAudioBookShelfModelAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BookShelfPullDataModel)"
}
