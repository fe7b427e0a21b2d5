/*
 * Converts JSON objects into BookListModel instances and back through Moshi. fromJson walks the
 * object once, sends each key by its position in options to a shared delegate adapter, and clears
 * a bit in a mask for each defaulted constructor parameter it reads. Once the object closes, the
 * mask decides whether the primary constructor or a reflective constructor that fills in defaults
 * builds the result. toJson writes the keys in a fixed order and hands the book_id and section_id
 * values to JsonValueWriter helpers.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

/**
 * JsonAdapter for [BookListModel].
 */
class BookListModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookListModel>() {

    /**
     * Looked up on first need and volatile so other threads see the cached value; a race between
     * threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BookListModel>? = null

    /**
     * Positions in this list are the numbers selectName returns and the when branches below match;
     * keys not listed come back as -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_cover", // Index 0
        "book_id", // Index 1
        "book_name", // Index 2
        "section_id", // Index 3
    )

    private val coverModelAdapter: JsonAdapter<CoverModel> =
        moshi.adapter(CoverModel::class.java, emptySet(), "cover")

    /**
     * Shared by both book_id and section_id.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "bookId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "bookName")

    override fun fromJson(reader: JsonReader): BookListModel {
        var cover: CoverModel? = null
        // These are non-null placeholders; when a key is absent, the defaults constructor ignores
        // the value and applies the class's own default.
        var bookId: Int? = 0
        var bookName: String? = null
        var sectionId: Int? = 0
        // Each bit still set marks a constructor parameter that keeps its default value
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here at once, while an absent key leaves cover null and fails
                // later as a missing property, because cover has no mask bit to clear.
                0 -> cover = coverModelAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("cover", "book_cover", reader)
                1 -> {
                    bookId = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("bookId", "book_id", reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    bookName = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("bookName", "book_name", reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    sectionId = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("sectionId", "section_id", reader)
                    mask = mask and (1 shl 3).inv()
                }
                -1 -> {
                    // Unknown keys are consumed along with their values so the loop can continue
                    // with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All parameters with defaults were read, so the primary constructor can be used
        if (mask == -15) {
            return BookListModel(
                cover = cover ?: throw JsonFieldErrors.missingProperty("cover", "book_cover", reader),
                bookId = bookId as Int,
                bookName = bookName as String,
                sectionId = sectionId as Int
            )
        } else {
            // Fetches the synthetic defaults constructor: the four fields, an int mask whose set
            // bits select defaults, and a marker parameter that receives null.
            val localConstructor: Constructor<BookListModel> = this.constructorRef
                ?: BookListModel::class.java.getDeclaredConstructor(
                    CoverModel::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                cover ?: throw JsonFieldErrors.missingProperty("cover", "book_cover", reader),
                bookId,
                bookName,
                sectionId,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BookListModel?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("book_cover")
        coverModelAdapter.toJson(writer, value.cover)
        writer.name("book_id")
        JsonValueWriter.writeNamedInt(value.bookId, intAdapter, writer, "book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.name("section_id")
        JsonValueWriter.writeValue(value.sectionId, intAdapter, writer)
    }

    override fun toString(): String = "GeneratedJsonAdapter(BookListModel)"
}
