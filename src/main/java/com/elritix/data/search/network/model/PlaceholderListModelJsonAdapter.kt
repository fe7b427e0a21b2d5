/*
 * Converts PlaceholderListModel to and from a JSON object holding one list key, whose value goes
 * through a List<BookNameModel> adapter obtained from Moshi. fromJson records in a bit mask
 * whether list was seen. When it was, the public constructor runs; otherwise a cached reflective
 * constructor receives the mask, so the class's default empty list applies.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class PlaceholderListModelJsonAdapter(moshi: Moshi) : JsonAdapter<PlaceholderListModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list")
    private val listOfBookNameModelAdapter: JsonAdapter<List<BookNameModel>> =
        moshi.adapter(
                Types.newParameterizedType(
                        List::class.java,
                        BookNameModel::class.java
                ), emptySet(), "list"
        )

    /**
     * Cached after the first lookup and volatile, so a constructor stored by one thread is visible
     * to others; a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PlaceholderListModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"PlaceholderListModel"})"

    override fun fromJson(reader: JsonReader): PlaceholderListModel {
        reader.beginObject()

        var list: List<BookNameModel>? = null
        // A cleared bit marks a defaulted field that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    list = listOfBookNameModelAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("list", "list", reader)
                    // Clears bit 0, taking mask0 from -1 (0xffffffff) to 0xfffffffe, the exact
                    // value checked after the loop.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {} leaves mask0 at -1, so the else branch passes list as null with bit 0 still
        // set, and the constructor substitutes listOf().
        return if (mask0 == 0xfffffffe.toInt()) {
            PlaceholderListModel(list as List<BookNameModel>)
        } else {
            val localConstructor: Constructor<PlaceholderListModel> =
                    this.constructorRef ?: PlaceholderListModel::class.java.getDeclaredConstructor(
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            localConstructor.newInstance(
                    list,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PlaceholderListModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfBookNameModelAdapter.toJson(writer, value_.list)
        writer.endObject()
    }
}
