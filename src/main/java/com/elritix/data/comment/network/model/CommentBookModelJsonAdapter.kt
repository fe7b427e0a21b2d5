/*
 * Converts CommentBookModel to and from a JSON object with Moshi. fromJson matches each key
 * against a fixed option table and records in a bitmask which of the six properties appeared. If
 * all six appeared it calls the normal constructor; if any key was absent it calls Kotlin's
 * synthetic defaults constructor, found by reflection and cached. toJson writes the six keys in a
 * fixed order and hands the integer values to JsonValueWriter. One Int adapter and one String
 * adapter serve every property of those types.
 */
package com.elritix.data.comment.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

internal class CommentBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<CommentBookModel>() {

    @Volatile
    private var constructorRef: Constructor<CommentBookModel>? = null

    /**
     * The position of each key here is the index selectName returns, so this order must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_id",
        "book_name",
        "book_status",
        "class_name",
        "book_words",
        "book_cover"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "bookId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "bookName"
    )

    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> = moshi.adapter(
        ImageModel::class.java,
        emptySet(),
        "cover"
    )

    override fun fromJson(reader: JsonReader): CommentBookModel {
        // The ints start as placeholders. When a key is missing, the mask tells the synthetic
        // constructor to ignore the passed value and use the default.
        var bookId: Int? = 0
        var bookName: String? = null
        var bookStatus: Int? = 0
        var className: String? = null
        var bookWords: Int? = 0
        var bookCover: ImageModel? = null
        // A cleared bit marks a property that was present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped. A repeated key is read again, and the later
            // value wins.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a non-nullable property throws, even though the property has
                    // a default. Only an absent key gets the default.
                    bookId = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("bookId", "book_id", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    bookName = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("bookName", "book_name", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    bookStatus = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("bookStatus", "book_status", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    className = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("className", "class_name", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    bookWords = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("bookWords", "book_words", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    // The cover is nullable, so an explicit null is kept and still clears bit
                    // 0x20.
                    bookCover = nullableImageModelAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The value -1 with bits 0x1 through 0x20 cleared is -64, which means every key was seen.
        // If only book_id and book_name arrive, the mask is -4. Bits 0x4 to 0x20 are then still
        // set, so bookStatus, className, bookWords and cover take their defaults.
        if (mask == -64) {
            return CommentBookModel(
                bookId = bookId as Int,
                bookName = bookName as String,
                bookStatus = bookStatus as Int,
                className = className as String,
                bookWords = bookWords as Int,
                cover = bookCover
            )
        }
        // Some properties are missing: the synthetic constructor fills in their defaults
        val localConstructor: Constructor<CommentBookModel> = this.constructorRef
            ?: CommentBookModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                ImageModel::class.java,
                Int::class.javaPrimitiveType,
                JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask and the null marker are the extra parameters Kotlin adds to constructors with
        // default arguments. The marker is always passed as null.
        return localConstructor.newInstance(
            bookId,
            bookName,
            bookStatus,
            className,
            bookWords,
            bookCover,
            mask,
            /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommentBookModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("book_id")
        // book_name gets no writer.name call of its own; that name is passed into writeNamedInt
        // together with bookId. class_name and book_cover below are paired with the preceding int
        // in the same way.
        JsonValueWriter.writeNamedInt(value_.bookId, intAdapter, writer, "book_name")

        stringAdapter.toJson(writer, value_.bookName)

        writer.name("book_status")
        JsonValueWriter.writeNamedInt(value_.bookStatus, intAdapter, writer, "class_name")

        stringAdapter.toJson(writer, value_.className)

        writer.name("book_words")
        JsonValueWriter.writeNamedInt(value_.bookWords, intAdapter, writer, "book_cover")

        nullableImageModelAdapter.toJson(writer, value_.cover)

        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CommentBookModel").append(')')
    }
}
