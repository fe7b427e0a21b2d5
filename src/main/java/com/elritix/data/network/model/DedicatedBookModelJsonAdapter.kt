package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * Reads and writes DedicatedBookModel JSON. fromJson collects the four required fields as
 * nullables and keeps the score as a float that starts at 0. Only reading book_score clears a mask
 * bit, because the score is the only field with a default. After the object ends, any required
 * field that is still null raises a missing-property error. With the score present it calls the
 * constructor directly; otherwise it calls the cached reflective defaults constructor with the
 * mask. toJson writes the fields in declaration order.
 */
class DedicatedBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<DedicatedBookModel>() {
    @Volatile
    private var constructorRef: Constructor<DedicatedBookModel>? = null

    /**
     * The index order here sets the when cases: book_cover 0, book_id 1, book_name 2,
     * subclass_name 3, book_score 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("book_cover", "book_id", "book_name", "subclass_name", "book_score")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "bookCover")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bookId")

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, emptySet(), "bookScore")

    override fun fromJson(reader: JsonReader): DedicatedBookModel {
        // Starts at the same 0F as the default, so the argument is valid even when the mask tells
        // the constructor to apply the default.
        var bookScore: Float = 0F
        var bookCover: String? = null
        var bookId: Int? = null
        var bookName: String? = null
        var subclassName: String? = null
        // A cleared bit marks a property read from JSON; the others take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The required fields leave the mask alone because they have no default to select;
                // a JSON null for any of them throws at once.
                0 -> bookCover = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "bookCover", "book_cover", reader
                )
                1 -> bookId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "bookId", "book_id", reader
                )
                2 -> bookName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "bookName", "book_name", reader
                )
                3 -> subclassName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "subclassName", "subclass_name", reader
                )
                4 -> {
                    bookScore = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "bookScore", "book_score", reader
                    )
                    // 0x10 is bit 4, the slot of bookScore as the fifth constructor parameter.
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 4 cleared is -17, meaning book_score was read; an absent score leaves the
        // mask at -1.
        if (mask0 == -17) {
            return DedicatedBookModel(
                bookCover = bookCover ?: throw Util.missingProperty("bookCover", "book_cover", reader),
                bookId = bookId ?: throw Util.missingProperty("bookId", "book_id", reader),
                bookName = bookName ?: throw Util.missingProperty("bookName", "book_name", reader),
                subclassName = subclassName
                    ?: throw Util.missingProperty("subclassName", "subclass_name", reader),
                bookScore = bookScore
            )
        } else {
            // bookId and bookScore are looked up as primitive int and float, followed by the int
            // mask and the marker type.
            val localConstructor: Constructor<DedicatedBookModel> = this.constructorRef
                ?: DedicatedBookModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Float::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The boxed bookId and bookScore are passed to newInstance, which unboxes them to the
            // primitive parameters.
            return localConstructor.newInstance(
                bookCover ?: throw Util.missingProperty("bookCover", "book_cover", reader),
                bookId ?: throw Util.missingProperty("bookId", "book_id", reader),
                bookName ?: throw Util.missingProperty("bookName", "book_name", reader),
                subclassName ?: throw Util.missingProperty("subclassName", "subclass_name", reader),
                bookScore,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DedicatedBookModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_cover")
        stringAdapter.toJson(writer, value.bookCover)
        writer.name("book_id")
        // Passes bookId, intAdapter and the key book_name to JsonValueWriter.writeIntAndName; the
        // next line writes the bookName value with no separate name call here.
        JsonValueWriter.writeIntAndName(value.bookId, intAdapter, writer, "book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value.subclassName)
        writer.name("book_score")
        floatAdapter.toJson(writer, value.bookScore)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DedicatedBookModel)"
}
