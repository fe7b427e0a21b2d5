/*
 * Converts between JSON objects holding a "list" array of PreferModel items and
 * ReadingPrefersModel. Elements pass through the list adapter Moshi builds from the parameterized
 * List type, and a bit mask records whether "list" was present. With the key, the plain
 * constructor runs. Without it, a reflective call to Kotlin's default-argument constructor yields
 * the empty-list default, and that constructor is cached for later decodes.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class ReadingPrefersModelJsonAdapter(moshi: Moshi) : JsonAdapter<ReadingPrefersModel>() {
    @Volatile
    private var constructorRef: Constructor<ReadingPrefersModel>? = null
    private val options: JsonReader.Options = JsonReader.Options.of("list")
    /**
     * Types.newParameterizedType keeps the element type, so Moshi returns an adapter that decodes
     * each array entry as a PreferModel rather than as an untyped value.
     */
    private val listOfPreferModelAdapter: JsonAdapter<List<PreferModel>> =
            moshi.adapter<List<PreferModel>>(Types.newParameterizedType(List::class.java,
                    PreferModel::class.java), emptySet(), "list")

    override fun fromJson(reader: JsonReader): ReadingPrefersModel {
        var list: List<PreferModel>? = null
        // A cleared bit marks a property read from the JSON; set bits fall back to defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    list = listOfPreferModelAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("list", "list", reader)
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
        if (mask0 == -2) {
            return ReadingPrefersModel(
                    list = list as List<PreferModel>
            )
        } else {
            val localConstructor: Constructor<ReadingPrefersModel> = this.constructorRef
                    ?: ReadingPrefersModel::class.java.getDeclaredConstructor(List::class.java,
                            Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // A mask of -1 has bit 0 set, which tells the constructor to ignore the null list
            // argument and use the default.
            return localConstructor.newInstance(list, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ReadingPrefersModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfPreferModelAdapter.toJson(writer, value.list)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReadingPrefersModel)"
}
