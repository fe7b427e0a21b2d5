/*
 * Reads and writes PremiumBookModel as a JSON object for Moshi, handing each value to an adapter
 * for its type. fromJson walks the object once and stores each known key's value in a local. For
 * each defaulted property it sees, it clears that property's bit in a mask. It then builds the
 * model through the primary constructor when every defaulted key was present, and otherwise
 * through the reflected default-arguments constructor, which fills the missing values from the
 * mask. toJson writes all five keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PremiumBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<PremiumBookModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_cover",
        "book_id",
        "book_name",
        "premium",
        "status"
    )

    private val nullableBookCoverModelAdapter: JsonAdapter<BookCoverModel?> =
        moshi.adapter(BookCoverModel::class.java, emptySet(), "bookCover")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "bookId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bookName")

    /**
     * Caches the reflected default-arguments constructor after its first lookup. It is volatile so
     * other threads see the cached value, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PremiumBookModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PremiumBookModel)"

    override fun fromJson(reader: JsonReader): PremiumBookModel {
        var bookCover = null as BookCoverModel?
        // Each field with a default clears its bit once it has been read.
        var mask = -1

        var bookId = 0

        var bookName = null as String?

        var premium = 0

        var status = 0

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The cover has no default and no mask bit, so an absent key leaves it null.
                0 -> bookCover = nullableBookCoverModelAdapter.fromJson(reader)

                1 -> {
                    // A JSON null for a non-null Int throws a JsonDataException naming both the
                    // property and the key, rather than falling back to the default.
                    bookId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                    mask = mask and -3
                }


                2 -> {
                    bookName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookName", "book_name", reader)
                    mask = mask and -5
                }


                3 -> {
                    premium = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premium", "premium", reader)
                    mask = mask and -9
                }


                4 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                    mask = mask and -17
                }
            }
        }

        reader.endObject()

        // Every defaulted field was present, so the primary constructor can be used directly.
        if (mask == -31) {
            return PremiumBookModel(
                bookCover = bookCover,
                bookId = bookId,
                bookName = bookName as String,
                premium = premium,
                status = status
            )
        }

        // Example: a payload without status leaves mask at -1 & -3 & -5 & -9 = -15, with bit 4
        // still set, so this constructor gives status its default 0. An absent book_name likewise
        // passes null here and gets an empty string.
        val localConstructor = constructorRef ?: PremiumBookModel::class.java.getDeclaredConstructor(
            BookCoverModel::class.java,
            Int::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // The argument order must match the lookup above: the five properties, then the mask, then
        // null for the marker parameter.
        return localConstructor.newInstance(
            bookCover,
            bookId,
            bookName,
            premium,
            status,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: PremiumBookModel?) {
        // A null model throws at once, before anything is written.
        val model = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("book_cover")
        nullableBookCoverModelAdapter.toJson(writer, model.bookCover)

        writer.name("book_id")
        intAdapter.toJson(writer, model.bookId)

        writer.name("book_name")
        stringAdapter.toJson(writer, model.bookName)

        writer.name("premium")
        intAdapter.toJson(writer, model.premium)

        writer.name("status")
        intAdapter.toJson(writer, model.status)

        writer.endObject()
    }
}
