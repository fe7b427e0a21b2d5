/*
 * Converts BookLabelModel to and from JSON objects keyed "item" and "title". It hands the list to
 * a Moshi adapter for List<ItemModel> and the title to Moshi's String adapter. Reading accepts
 * keys in any order and ignores unknown ones. A missing key becomes an empty value, but an
 * explicit JSON null throws. Writing always emits both keys, item first.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors

class BookLabelModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookLabelModel>() {
    /**
     * Index order here (0 item, 1 title) must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("item", "title")
    private val listOfItemModelAdapter: JsonAdapter<List<ItemModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ItemModel::class.java), emptySet(), "item")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")
    
    override fun fromJson(reader: JsonReader): BookLabelModel {
        // Nullable locals record whether a key was seen; a repeated key keeps the last value read.
        var item: List<ItemModel>? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> item =
                    listOfItemModelAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("item", "item", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("title", "title",
                    reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"title":"A"} yields item = empty list and title = "A".
        return BookLabelModel(item ?: listOf(), title ?: "")
    }
    
    override fun toJson(writer: JsonWriter, value: BookLabelModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("item")
        listOfItemModelAdapter.toJson(writer, value.item)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
    
    override fun toString(): String {
        return "GeneratedJsonAdapter(BookLabelModel)"
    }
}
