/*
 * Converts between JSON objects with keys item and title and BookLabelModel. Neither property has
 * a default, so fromJson needs no mask or reflection: it collects the two values and throws if
 * either is missing or null. toJson writes both keys in order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class BookLabelModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookLabelModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("item", "title")

    /**
     * Built from the parameterized List<ItemModel> type, so each element is read and written
     * through the ItemModel adapter that Moshi supplies.
     */
    private val listOfItemModelAdapter: JsonAdapter<List<ItemModel>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            ItemModel::class.java), emptySet(), "item")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("BookLabelModel").append(')')
    }

    override fun fromJson(reader: JsonReader): BookLabelModel {
        var item: List<ItemModel>? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> item = listOfItemModelAdapter.fromJson(reader) ?: throw unexpectedNull("item",
                        "item", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title",
                        "title", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws missingProperty here. A key
        // present with a JSON null has already thrown unexpectedNull in the loop. An empty list is
        // accepted.
        return BookLabelModel(item = item ?: throw missingProperty("item", "item", reader),
                title = title ?: throw missingProperty("title", "title", reader))
    }

    override fun toJson(writer: JsonWriter, value_: BookLabelModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("item")
        listOfItemModelAdapter.toJson(writer, value_.item)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
