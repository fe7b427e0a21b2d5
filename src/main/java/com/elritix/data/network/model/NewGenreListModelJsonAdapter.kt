/*
 * Converts between NewGenreListModel and a JSON object with a single "list" key, handing the
 * element list to a Moshi adapter for List<NewGenreGroupModel>. fromJson records in a bit mask
 * whether the key was seen. If it was, fromJson calls the primary constructor; otherwise it uses a
 * reflectively found synthetic constructor that applies defaults. toJson always writes the key.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class NewGenreListModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NewGenreListModel>() {

    /**
     * Index 0 is "list"; selectName returns it on a match and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list")

    private val listOfNewGenreGroupModelAdapter: JsonAdapter<List<NewGenreGroupModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, NewGenreGroupModel::class.java),
            emptySet(),
            "list",
        )

    @Volatile
    private var constructorRef: Constructor<NewGenreListModel>? = null

    override fun fromJson(reader: JsonReader): NewGenreListModel {
        reader.beginObject()
        // Bit 0 stays set until list is read, so a complete object leaves -2 and an object without
        // "list" leaves -1.
        var mask = -1
        var list: List<NewGenreGroupModel>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null here throws instead of falling back to the default.
                    list = listOfNewGenreGroupModelAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("list", "list", reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()
        return if (mask == -2) {
            NewGenreListModel(list as List<NewGenreGroupModel>)
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            val ctor = constructorRef ?:
                NewGenreListModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }
            ctor.newInstance(list, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: NewGenreListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfNewGenreGroupModelAdapter.toJson(writer, value.list)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NewGenreListModel)"
}
