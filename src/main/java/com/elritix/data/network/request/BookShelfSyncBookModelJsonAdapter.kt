/*
 * Converts one bookshelf sync book entry to and from a JSON object with the keys tid, order,
 * order_file and top. fromJson accepts the keys in any order and marks each one it reads in a bit
 * mask. When all four are present it calls the constructor directly; otherwise it uses a cached
 * reflective constructor that fills in the defaults. toJson writes the keys in a fixed order
 * through the shared int and float adapters.
 */
package com.elritix.data.network.request

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class BookShelfSyncBookModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<BookShelfSyncBookModel>() {
    /**
     * The position of each name here is the index selectName returns, so cases 0 to 3 in fromJson
     * must stay in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tid", "order", "order_file", "top")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "tid")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "order")

    @Volatile
    private var constructorRef: Constructor<BookShelfSyncBookModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BookShelfSyncBookModel)"

    override fun fromJson(reader: JsonReader): BookShelfSyncBookModel {
        var tid = 0
        var order = 0.0f
        reader.beginObject()
        var orderFile = order
        // Each property read clears its bit; -16 means every property was present
        var mask = -1
        var top = tid

        while (reader.hasNext()) {
            // An unknown key gives -1, and its name and value are skipped, so extra fields do not
            // make parsing fail.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a primitive throws through unexpectedNull, which
                    // names both the Kotlin property and the JSON key.
                    tid = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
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
                    orderFile = floatAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "orderFile",
                        "order_file",
                        reader
                    )
                    mask = mask and 4.inv()
                }
                3 -> {
                    top = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "top",
                        "top",
                        reader
                    )
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // Example: input with only tid and top clears bits 0 and 3, leaving a mask of -10, so this
        // check fails and order and orderFile take their constructor defaults below.
        if (mask == -16) {
            return BookShelfSyncBookModel(tid, order, orderFile, top)
        }
        val constructor: Constructor<BookShelfSyncBookModel> = this.constructorRef
            ?: BookShelfSyncBookModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Float::class.javaPrimitiveType,
                Float::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing mask tells the synthetic default constructor which arguments to replace
        // with defaults; the zero-initialised locals passed in those slots are ignored.
        return constructor.newInstance(
            tid,
            order,
            orderFile,
            top, mask,
            null
        )
    }

    /**
     * A null value throws here instead of being written as JSON null, so nullable values must go
     * through nullSafe().
     */
    override fun toJson(writer: JsonWriter, bookShelfSyncBookModel: BookShelfSyncBookModel?) {
        if (bookShelfSyncBookModel == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tid")
        JsonValueWriter.writeValueThenName(bookShelfSyncBookModel.bookId, intAdapter, writer, "order")
        JsonValueWriter.writeValueThenName(bookShelfSyncBookModel.order, floatAdapter, writer, "order_file")
        JsonValueWriter.writeValueThenName(bookShelfSyncBookModel.orderFile, floatAdapter, writer, "top")
        JsonValueWriter.writeValue(bookShelfSyncBookModel.top, intAdapter, writer)
    }
}
