/*
 * Converts between JSON objects that hold a "list" array and PreferenceModel instances. fromJson
 * walks the object's names and decodes "list" through a list adapter that Moshi resolves once,
 * when this adapter is built. A bit mask records whether the key was seen. When the key is absent,
 * the object is built through Kotlin's default-argument constructor, found by reflection and
 * cached for later decodes. toJson writes the single key back.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class PreferenceModelJsonAdapter(moshi: Moshi) : JsonAdapter<PreferenceModel>() {
    /**
     * Cached lazily and volatile, so a constructor stored by one thread is seen by others.
     * Concurrent first decodes may each look it up and store an equal result.
     */
    @Volatile
    private var constructorRef: Constructor<PreferenceModel>? = null
    /**
     * The prepared name set lets selectName return 0 for "list" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list")
    private val listOfBookLabelModelAdapter: JsonAdapter<List<BookLabelModel>> =
            moshi.adapter<List<BookLabelModel>>(Types.newParameterizedType(List::class.java, BookLabelModel::class.java),
                    emptySet(), "list")

    override fun fromJson(reader: JsonReader): PreferenceModel {
        var list: List<BookLabelModel>? = null
        // A cleared bit marks a property read from the JSON; set bits fall back to defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    list = listOfBookLabelModelAdapter.fromJson(reader)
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
        // -2 is -1 with only bit 0 cleared, meaning "list" was read, so the plain constructor can
        // be called. An object without "list" leaves the mask at -1 and takes the reflective path.
        if (mask0 == -2) {
            return PreferenceModel(
                    list = list as List<BookLabelModel>
            )
        } else {
            // The arguments are the list (null when absent), the mask whose set bit tells Kotlin
            // to use the default, and a null marker that only selects this constructor's
            // signature.
            val localConstructor: Constructor<PreferenceModel> = this.constructorRef
                    ?: PreferenceModel::class.java.getDeclaredConstructor(List::class.java,
                            Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            return localConstructor.newInstance(list, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PreferenceModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfBookLabelModelAdapter.toJson(writer, value.list)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PreferenceModel)"
}
