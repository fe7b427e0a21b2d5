/*
 * Converts bookshelf sync entries between JSON and BookShelfSyncModel. fromJson always produces a
 * BookShelfSyncFolderModel: it tracks which keys are present in a bit mask and calls the folder's
 * synthetic default-argument constructor, looked up once by reflection and cached. toJson branches
 * on the runtime type, writing a book as a flat object and a folder as an object holding its
 * nested item list.
 */
package com.elritix.data.network.adapter

import com.elritix.data.network.request.BookShelfSyncModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.elritix.data.network.request.BookShelfSyncBookModel
import com.elritix.data.network.request.BookShelfSyncFolderModel
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class RequestBookShelfListModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookShelfSyncModel>() {
    /**
     * Index i of these keys is both the when branch and mask bit 1 shl i, in the same order as the
     * folder constructor's parameters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tid",
        "order",
        "order_file",
        "top",
        "items"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "tid"
    )

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.java, emptySet(),
        "order"
    )

    /**
     * Reads "order_file" and "top" as integers, and on writing also emits a book's bookId under
     * "tid".
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "orderFile"
    )

    /**
     * Handles the nested "items" list in both directions, one element per BookShelfSyncBookModel.
     */
    private val mutableListOfBookShelfSyncBookModelAdapter: JsonAdapter<MutableList<BookShelfSyncBookModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, BookShelfSyncBookModel::class.java
            ), emptySet(), "items"
        )

    /**
     * Cached folder constructor, null until the first fromJson call; volatile so other threads see
     * the stored value.
     */
    @Volatile
    private var constructorRef: Constructor<BookShelfSyncFolderModel>? = null

    /**
     * Rejects a null value for any known key, skips unknown keys with their values, and leaves
     * absent keys to the constructor defaults through the mask.
     */
    override fun fromJson(reader: JsonReader): BookShelfSyncModel {
        var tid: String? = null
        var order: Float? = 0.0f
        var orderFile: Int? = 0
        var top: Int? = 0
        var items: MutableList<BookShelfSyncBookModel>? = null
        // Example: {"tid":"a","items":[]} clears bits 1 and 16, giving -18, so order, orderFile
        // and top take their defaults. The zero locals only keep unboxing from failing.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tid = stringAdapter.fromJson(reader)
                    if (tid == null) {
                        throw JsonFieldErrors.unexpectedNull("tid", "tid", reader)
                    }
                    mask = mask and 1.inv()
                }

                1 -> {
                    order = floatAdapter.fromJson(reader)
                    if (order == null) {
                        throw JsonFieldErrors.unexpectedNull("order", "order", reader)
                    }
                    mask = mask and 2.inv()
                }

                2 -> {
                    orderFile = intAdapter.fromJson(reader)
                    if (orderFile == null) {
                        throw JsonFieldErrors.unexpectedNull("orderFile", "order_file", reader)
                    }
                    mask = mask and 4.inv()
                }

                3 -> {
                    top = intAdapter.fromJson(reader)
                    if (top == null) {
                        throw JsonFieldErrors.unexpectedNull("top", "top", reader)
                    }
                    mask = mask and 8.inv()
                }

                4 -> {
                    items =
                        mutableListOfBookShelfSyncBookModelAdapter.fromJson(reader)
                    if (items == null) {
                        throw JsonFieldErrors.unexpectedNull("items", "items", reader)
                    }
                    mask = mask and 16.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis reuses the cached constructor. On the first call, the lookup needs the exact
        // parameter types, with List as a raw class and the marker last.
        val localConstructor =
            constructorRef ?: BookShelfSyncFolderModel::class.java.getDeclaredConstructor(
                String::class.java,
                Float::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaPrimitiveType,
                JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // The arguments are the five values, then the mask, then null for the marker parameter.
        return localConstructor.newInstance(tid, order, orderFile, top, items, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: BookShelfSyncModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Any subtype other than BookShelfSyncBookModel is cast to the folder class, so any other
        // subtype fails with ClassCastException.
        when (value) {
            is BookShelfSyncBookModel -> {
                // A book object gets the keys tid, order, order_file and top, and no items key.
                writer.beginObject()
                writer.name("tid")
                intAdapter.toJson(
                    writer,
                    value.bookId
                )
                writer.name("order")
                floatAdapter.toJson(
                    writer,
                    value.order
                )
                writer.name("order_file")
                floatAdapter.toJson(
                    writer,
                    value.orderFile
                )
                writer.name("top")
                intAdapter.toJson(
                    writer,
                    value.top
                )
                writer.endObject()
            }
            else -> {
                val model = value as BookShelfSyncFolderModel
                // A folder object gets tid, order, top and the items array, and no order_file key.
                writer.beginObject()
                writer.name("tid")
                stringAdapter.toJson(
                    writer,
                    model.tid
                )
                writer.name("order")
                floatAdapter.toJson(
                    writer,
                    model.order
                )
                writer.name("top")
                intAdapter.toJson(
                    writer,
                    model.top
                )
                writer.name("items")
                mutableListOfBookShelfSyncBookModelAdapter.toJson(
                    writer,
                    model.items
                )
                writer.endObject()
            }
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BookShelfSyncFolderModel)"
    }
}
