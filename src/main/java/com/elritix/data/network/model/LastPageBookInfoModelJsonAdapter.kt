/*
 * Reads and writes LastPageBookInfoModel as a JSON object of four required Int keys, all through
 * one shared Int adapter. fromJson collects values, skips unknown keys and throws after the object
 * closes if any key was absent. toJson chains writeNamedInt calls, each handed the key of the
 * value that follows it.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors

class LastPageBookInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<LastPageBookInfoModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "user_id", "follow_status", "book_id", "is_original_book"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(), "userId"
    )

    override fun fromJson(reader: JsonReader): LastPageBookInfoModel {
        reader.beginObject()
        // The locals start null so a missing key can be told apart from an explicit 0.
        var userId: Int? = null
        var followStatus: Int? = null
        var bookId: Int? = null
        var isOriginalBook: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws through unexpectedNull rather than being read as absent.
                0 -> userId = intAdapter.fromJson(reader)
                    ?: throw JsonFieldErrors.unexpectedNull("userId", "user_id", reader)

                1 -> followStatus = intAdapter.fromJson(reader)
                    ?: throw JsonFieldErrors.unexpectedNull("followStatus", "follow_status", reader)

                2 -> bookId = intAdapter.fromJson(reader)
                    ?: throw JsonFieldErrors.unexpectedNull("bookId", "book_id", reader)

                3 -> isOriginalBook = intAdapter.fromJson(reader)
                    ?: throw JsonFieldErrors.unexpectedNull("isOriginalBook", "is_original_book", reader)

                -1 -> {
                    // Unknown keys and their values are skipped whole so parsing stays in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in constructor order, so JSON with only user_id and book_id reports
        // followStatus first.
        return LastPageBookInfoModel(
            userId = userId ?: throw JsonFieldErrors.missingProperty("userId", "user_id", reader),
            followStatus = followStatus
                ?: throw JsonFieldErrors.missingProperty("followStatus", "follow_status", reader),
            bookId = bookId ?: throw JsonFieldErrors.missingProperty("bookId", "book_id", reader),
            isOriginalBook = isOriginalBook
                ?: throw JsonFieldErrors.missingProperty("isOriginalBook", "is_original_book", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LastPageBookInfoModel?) {
        if (value == null) {
            // Null values are rejected; wrap the adapter with nullSafe() to write JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("user_id")
        JsonValueWriter.writeNamedInt(value.userId, intAdapter, writer, "follow_status")

        JsonValueWriter.writeNamedInt(value.followStatus, intAdapter, writer, "book_id")

        JsonValueWriter.writeNamedInt(value.bookId, intAdapter, writer, "is_original_book")

        // The previous call was handed is_original_book as its key, and this call writes
        // isOriginalBook with no key argument.
        JsonValueWriter.writeValue(value.isOriginalBook, intAdapter, writer)
    }

    override fun toString(): String = "GeneratedJsonAdapter(LastPageBookInfoModel)"
}
