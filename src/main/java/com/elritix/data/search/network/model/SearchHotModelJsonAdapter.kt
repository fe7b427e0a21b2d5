/*
 * Reads and writes SearchHotModel as a JSON object with a single key, words, that holds a list of
 * strings, using a list adapter taken from Moshi. fromJson tracks in a one-bit mask whether words
 * was read, so an absent key lets the model's empty-list default apply. toJson always writes the
 * key.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class SearchHotModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchHotModel>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("words")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "words")

    override fun toString(): String = "GeneratedJsonAdapter(SearchHotModel)"

    /**
     * Holds the defaults constructor once it is found, so each adapter does the reflective lookup
     * only once, except when threads race.
     */
    @Volatile
    private var constructorRef: Constructor<SearchHotModel>? =
        null

    override fun fromJson(reader: JsonReader): SearchHotModel {
        reader.beginObject()
        var words: List<String>? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for words throws instead of falling back to the empty
                    // default.
                    words = listOfStringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("words", "words",
                        reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // Reading words clears bit 0, which turns -1 into 0xfffffffe. If the key never appears,
        // mask0 stays -1, and passing that mask to the defaults constructor makes words the empty
        // list.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            SearchHotModel(
                words = words as List<String>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<SearchHotModel> =
                this.constructorRef ?:
                    SearchHotModel::class.java.getDeclaredConstructor(List::class.java,
                        Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(
                words,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SearchHotModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("words")
        listOfStringAdapter.toJson(writer, value.words)
        writer.endObject()
    }
}
