/*
 * Reads and writes NewGenreGroupModel as a JSON object with an item array and a title string. The
 * list adapter is requested from Moshi for List<NewGenreItemModel>, so each array element is
 * decoded by whatever adapter Moshi supplies for NewGenreItemModel. fromJson tracks the keys it
 * sees in a bit mask, then chooses between a direct constructor call and a cached reflective
 * default-argument constructor.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

@Suppress("unused", "DEPRECATION")
class NewGenreGroupModelJsonAdapter(moshi: Moshi) : JsonAdapter<NewGenreGroupModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("item", "title")

    private val listOfNewGenreItemModelAdapter: JsonAdapter<List<NewGenreItemModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                NewGenreItemModel::class.java
            ), emptySet(), "item"
        )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<NewGenreGroupModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(NewGenreGroupModel)"

    override fun fromJson(reader: JsonReader): NewGenreGroupModel {
        reader.beginObject()
        // Both locals can start as null because neither parameter is primitive; for an absent key
        // that null is replaced by the default, an empty list or an empty string.
        var item: List<NewGenreItemModel>? = null
        var title: String? = null
        // Each cleared bit marks a field that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A null array is rejected, but an empty array is accepted and yields an empty
                    // list.
                    item = listOfNewGenreItemModelAdapter.fromJson(reader)
                    if (item == null) {
                        throw JsonFieldErrors.unexpectedNull("item", "item", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw JsonFieldErrors.unexpectedNull("title", "title", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()

        // With two fields the expected mask is 0xFFFFFFFC; if title is missing, bit 1 stays set,
        // mask0 is 0xFFFFFFFE, and the fallback constructor supplies an empty title.
        @Suppress("UNCHECKED_CAST") return if (mask0 == 0xFFFFFFFC.toInt()) {
            NewGenreGroupModel(
                item as List<NewGenreItemModel>,
                title as String
            )
        } else {
            // Missing fields are filled with defaults by the synthetic constructor
            val localConstructor: Constructor<NewGenreGroupModel> = this.constructorRef
                ?: NewGenreGroupModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }

            // mask0 tells the constructor which arguments to discard in favour of defaults, and
            // the trailing null fills the marker parameter.
            localConstructor.newInstance(
                item,
                title,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: NewGenreGroupModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Both keys are written every time, empty values included.
        writer.beginObject()
        writer.name("item")
        listOfNewGenreItemModelAdapter.toJson(writer, value.item)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
