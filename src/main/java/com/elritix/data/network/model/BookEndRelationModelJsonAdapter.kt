/*
 * Converts BookEndRelationModel to and from JSON with Moshi. fromJson reads the object in one
 * pass, matching keys by their position in options, and reads each value through a shared String
 * or Int adapter. Each key it sees clears one bit of a mask, and that mask then decides whether
 * the plain constructor or the cached default-filling constructor builds the result. toJson writes
 * the keys in a fixed order, partly through JsonValueWriter.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class BookEndRelationModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookEndRelationModel>() {
    /**
     * The key order fixes the index that selectName returns, so it must match the branch numbers
     * in fromJson and the bit each branch clears (index n clears bit 1 shl n).
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "relation_book_id",
            "deep_link",
            "book_name",
            "book_status",
            "total_pv",
            "source_total_pv",
            "title",
            "copywriting",
        )

    /**
     * One adapter serves all six string fields; the last argument only names the property in error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "relationBookId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bookStatus")

    @Volatile
    private var constructorRef: Constructor<BookEndRelationModel>? = null

    override fun fromJson(reader: JsonReader): BookEndRelationModel {
        var relationBookId: String? = null
        var deepLink: String? = null
        var bookName: String? = null
        // The 0 placeholders are never used as values, because a missing key leaves its mask bit
        // set and the constructor applies the declared default; a missing book_status therefore
        // yields 1, not 0.
        var bookStatus: Int? = 0
        var totalPv: String? = null
        var sourceTotalPv: Int? = 0
        var title: String? = null
        var copyWriting: String? = null
        // Starts with all bits set; bit n stays set while the key at options index n is absent.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws a JsonDataException naming the property and the key; it
                    // does not fall back to the default.
                    relationBookId =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("relationBookId", "relation_book_id", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    deepLink =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("deepLink", "deep_link", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    bookName =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("bookName", "book_name", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    bookStatus =
                        intAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("bookStatus", "book_status", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    totalPv =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("totalPv", "total_pv", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    sourceTotalPv =
                        intAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("sourceTotalPv", "source_total_pv", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    title =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("title", "title", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    copyWriting =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("copyWriting", "copywriting", reader)
                    mask = mask and 0x80.inv()
                }
                -1 -> {
                    // Unknown keys are consumed with their value so that the reader stays on the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When all eight keys are read, -1 with bits 0x1 through 0x80 cleared equals 0xffffff00,
        // so every local is set and the casts hold.
        if (mask == 0xffffff00.toInt()) {
            return BookEndRelationModel(
                relationBookId = relationBookId as String,
                deepLink = deepLink as String,
                bookName = bookName as String,
                bookStatus = bookStatus!!,
                totalPv = totalPv as String,
                sourceTotalPv = sourceTotalPv!!,
                title = title as String,
                copyWriting = copyWriting as String,
            )
        }
        // At least one key was missing. For example, a payload with only relation_book_id and
        // title gives mask 0xffffffbe, so the other six parameters take their defaults. The
        // parameter list is the properties, then the mask, then the marker.
        val localConstructor =
            this.constructorRef ?: BookEndRelationModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter, which only sets this constructor's
        // signature apart from the declared one.
        return localConstructor.newInstance(
            relationBookId,
            deepLink,
            bookName,
            bookStatus,
            totalPv,
            sourceTotalPv,
            title,
            copyWriting,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: BookEndRelationModel?,
    ) {
        // Callers that need null output must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("relation_book_id")
        this.stringAdapter.toJson(writer, value.relationBookId)
        writer.name("deep_link")
        this.stringAdapter.toJson(writer, value.deepLink)
        writer.name("book_name")
        this.stringAdapter.toJson(writer, value.bookName)
        writer.name("book_status")
        JsonValueWriter.writeNamedInt(value.bookStatus, this.intAdapter, writer, "total_pv")
        this.stringAdapter.toJson(writer, value.totalPv)
        writer.name("source_total_pv")
        JsonValueWriter.writeNamedInt(value.sourceTotalPv, this.intAdapter, writer, "title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("copywriting")
        this.stringAdapter.toJson(writer, value.copyWriting)
        writer.endObject()
    }

    /**
     * 41 is only a capacity hint; the result is GeneratedJsonAdapter(BookEndRelationModel).
     */
    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(")
            append("BookEndRelationModel")
            append(')')
        }
}
