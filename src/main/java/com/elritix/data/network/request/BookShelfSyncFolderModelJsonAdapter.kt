/*
 * Converts a bookshelf folder to and from a JSON object with the keys tid, order, top and items,
 * where items is a nested list of book entries. fromJson marks each key it sees in a bit mask. It
 * builds the folder directly when all four keys are present and otherwise uses a cached reflective
 * constructor that applies the defaults. toJson writes the four keys in order and closes the
 * object.
 */
package com.elritix.data.network.request

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class BookShelfSyncFolderModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookShelfSyncFolderModel>() {

    /**
     * Each position here is a case number in fromJson, so reordering one without the other assigns
     * values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tid", "order", "top", "items")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tid")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "order")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "top")

    /**
     * The adapter is requested as a List of BookShelfSyncBookModel, so how each element is decoded
     * depends on the adapter this Moshi instance provides for that class.
     */
    private val mutableListOfBookShelfSyncBookModelAdapter: JsonAdapter<MutableList<BookShelfSyncBookModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BookShelfSyncBookModel::class.java),
            emptySet(),
            "items"
        )

    @Volatile
    private var constructorRef: Constructor<BookShelfSyncFolderModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BookShelfSyncFolderModel)"

    override fun fromJson(reader: JsonReader): BookShelfSyncFolderModel {
        var order = 0.0f
        var top = 0
        reader.beginObject()
        // tid and items start as null rather than at a default, because on a partial read the
        // constructor's own defaults, "" and an empty list, replace them.
        var tid: String? = null
        var items: MutableList<BookShelfSyncBookModel>? = null
        // Each property read clears its bit; -16 means every property was present
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for tid is rejected here even though the property has a default;
                    // only a missing key falls back to "".
                    tid = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "tid",
                        "tid",
                        reader
                    )
                    mask = mask and 1.inv()
                }
                1 -> {
                    order = floatAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "order",
                        "order",
                        reader
                    )
                    mask = mask and 2.inv()
                }
                2 -> {
                    top = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "top",
                        "top",
                        reader
                    )
                    mask = mask and 4.inv()
                }
                3 -> {
                    // A null items value also throws, while an empty array gives an empty list and
                    // clears bit 3 like any other value.
                    items = mutableListOfBookShelfSyncBookModelAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "items",
                        "items",
                        reader
                    )
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // A mask of -16 means every case ran, so tid and items hold non-null values and the casts
        // below succeed.
        if (mask == -16) {
            return BookShelfSyncFolderModel(tid as String, order, top, items as MutableList<BookShelfSyncBookModel>)
        }
        // The parameter types must match the synthetic default constructor: the four properties,
        // then the Int mask and the marker class. If they do not match, getDeclaredConstructor
        // throws.
        val constructor: Constructor<BookShelfSyncFolderModel> = this.constructorRef
            ?: BookShelfSyncFolderModel::class.java.getDeclaredConstructor(
                String::class.java,
                Float::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaPrimitiveType,
                JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: JSON with only tid and items leaves a mask of -10, with bits 1 and 2 still set,
        // so order and top become 0f and 0.
        return constructor.newInstance(
            tid,
            order,
            top,
            items, mask,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        bookShelfSyncFolderModel: BookShelfSyncFolderModel?
    ) {
        if (bookShelfSyncFolderModel == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tid")
        stringAdapter.toJson(writer, bookShelfSyncFolderModel.tid)
        writer.name("order")
        JsonValueWriter.writeValueThenName(bookShelfSyncFolderModel.order, floatAdapter, writer, "top")
        JsonValueWriter.writeValueThenName(bookShelfSyncFolderModel.top, intAdapter, writer, "items")
        mutableListOfBookShelfSyncBookModelAdapter.toJson(writer, bookShelfSyncFolderModel.items)
        writer.endObject()
    }
}
