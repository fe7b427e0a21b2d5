/*
 * Converts FreeBookModel to and from a JSON object of ten snake_case keys, with one shared adapter
 * per value type: nullable BookCoverModel, Int, String, Double and Long. fromJson collects each
 * key into a nullable local and throws at once on a JSON null in a required field. After the
 * object closes, it builds the model and throws for the first required field that never appeared.
 * The model has no defaults, so there is no mask and no reflective constructor. toJson writes some
 * keys itself and passes the int and long fields after book_id to JsonValueWriter, together with
 * the key that follows them.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class FreeBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<FreeBookModel>() {
    /**
     * The positions here are the indices matched in fromJson, from 0 for book_cover to 9 for
     * update_time, so reordering this list means renumbering the when branches.
     */
    private val options = JsonReader.Options.of(
        "book_cover",
        "book_id",
        "book_name",
        "book_score",
        "book_update",
        "class_name",
        "limit_end_time",
        "section_id",
        "subclass_id",
        "update_time"
    )

    /**
     * Nullable, so a JSON null cover is accepted and stored as null.
     */
    private val nullableBookCoverModelAdapter =
        moshi.adapter<BookCoverModel?>(BookCoverModel::class.java, emptySet(), "bookCover")

    /**
     * Shared by bookId, sectionId and subclassId. Likewise, stringAdapter serves bookName and
     * className, and longAdapter serves bookUpdate, limitEndTime and updateTime.
     */
    private val intAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType, emptySet(),
        "bookId"
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(),
        "bookName"
    )

    private val doubleAdapter = moshi.adapter<Double>(
        Double::class.javaPrimitiveType, emptySet(),
        "bookScore"
    )

    private val longAdapter = moshi.adapter<Long>(
        Long::class.javaPrimitiveType, emptySet(),
        "bookUpdate"
    )


    override fun fromJson(reader: JsonReader): FreeBookModel {
        // Every local starts null, so after the loop a null means the key was absent; the required
        // ones are checked in the constructor call.
        var bookCover: BookCoverModel? = null
        var bookId: Int? = null
        var bookName: String? = null
        var bookScore: Double? = null
        var bookUpdate: Long? = null
        var className: String? = null
        var limitEndTime: Long? = null
        var sectionId: Int? = null
        var subclassId: Int? = null
        var updateTime: Long? = null
        reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // There is no null check here: book_cover may be null or missing, and either
                    // way bookCover ends as null.
                    bookCover = nullableBookCoverModelAdapter.fromJson(reader)
                }

                1 -> {
                    // Each required field throws unexpectedNull on a JSON null before any later
                    // key is read, naming both the property and its JSON key.
                    bookId = intAdapter.fromJson(reader)
                    if (bookId == null) {
                        throw Util.unexpectedNull(
                            "bookId",
                            "book_id", reader
                        )
                    }
                }

                2 -> {
                    bookName = stringAdapter.fromJson(reader)
                    if (bookName == null) {
                        throw Util.unexpectedNull(
                            "bookName",
                            "book_name", reader
                        )
                    }
                }

                3 -> {
                    bookScore = doubleAdapter.fromJson(reader)
                    if (bookScore == null) {
                        throw Util.unexpectedNull(
                            "bookScore",
                            "book_score", reader
                        )
                    }
                }

                4 -> {
                    bookUpdate = longAdapter.fromJson(reader)
                    if (bookUpdate == null) {
                        throw Util.unexpectedNull(
                            "bookUpdate",
                            "book_update", reader
                        )
                    }
                }

                5 -> {
                    className = stringAdapter.fromJson(reader)
                    if (className == null) {
                        throw Util.unexpectedNull(
                            "className",
                            "class_name", reader
                        )
                    }
                }

                6 -> {
                    limitEndTime = longAdapter.fromJson(reader)
                    if (limitEndTime == null) {
                        throw Util.unexpectedNull(
                            "limitEndTime",
                            "limit_end_time", reader
                        )
                    }
                }

                7 -> {
                    sectionId = intAdapter.fromJson(reader)
                    if (sectionId == null) {
                        throw Util.unexpectedNull(
                            "sectionId",
                            "section_id", reader
                        )
                    }
                }

                8 -> {
                    subclassId = intAdapter.fromJson(reader)
                    if (subclassId == null) {
                        throw Util.unexpectedNull(
                            "subclassId",
                            "subclass_id", reader
                        )
                    }
                }

                9 -> {
                    updateTime = longAdapter.fromJson(reader)
                    if (updateTime == null) {
                        throw Util.unexpectedNull(
                            "updateTime",
                            "update_time", reader
                        )
                    }
                }

                -1 -> {
                    // Unknown keys are skipped, name and value, so extra fields in the payload
                    // don't stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The ?: throws run in argument order, so if both book_id and class_name are missing, the
        // error names bookId. Example: {"book_id":1} passes the loop but fails here on bookName.
        return FreeBookModel(
            bookCover = bookCover,
            bookId = bookId ?: throw Util.missingProperty(
                "bookId",
                "book_id", reader
            ),
            bookName = bookName ?: throw Util.missingProperty(
                "bookName",
                "book_name", reader
            ),
            bookScore = bookScore ?: throw Util.missingProperty(
                "bookScore",
                "book_score", reader
            ),
            bookUpdate = bookUpdate ?: throw Util.missingProperty(
                "bookUpdate",
                "book_update", reader
            ),
            className = className ?: throw Util.missingProperty(
                "className",
                "class_name", reader
            ),
            limitEndTime = limitEndTime ?: throw Util.missingProperty(
                "limitEndTime",
                "limit_end_time", reader
            ),
            sectionId = sectionId ?: throw Util.missingProperty(
                "sectionId",
                "section_id", reader
            ),
            subclassId = subclassId ?: throw Util.missingProperty(
                "subclassId",
                "subclass_id", reader
            ),
            updateTime = updateTime ?: throw Util.missingProperty(
                "updateTime",
                "update_time", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: FreeBookModel?) {
        if (value == null) {
            // A null model is refused; callers that need to write null must wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_cover")
        nullableBookCoverModelAdapter.toJson(writer, value.bookCover)
        writer.name("book_id")
        // The keys book_name, class_name, section_id, subclass_id and update_time are not written
        // with writer.name in this method; each is passed as the last argument to a
        // JsonValueWriter call. The value write after each such call relies on that call having
        // left the writer ready for a value.
        JsonValueWriter.writeNamedInt(value.bookId, intAdapter, writer, "book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.name("book_score")
        doubleAdapter.toJson(writer, value.bookScore)
        writer.name("book_update")
        JsonValueWriter.writeNamedLong(value.bookUpdate, longAdapter, writer, "class_name")
        stringAdapter.toJson(writer, value.className)
        writer.name("limit_end_time")
        JsonValueWriter.writeNamedLong(value.limitEndTime, longAdapter, writer, "section_id")
        JsonValueWriter.writeNamedInt(value.sectionId, intAdapter, writer, "subclass_id")
        JsonValueWriter.writeNamedInt(value.subclassId, intAdapter, writer, "update_time")
        longAdapter.toJson(writer, value.updateTime)
        writer.endObject()
    }

    /**
     * Label shown when the adapter is printed, naming the model it handles.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(${"FreeBookModel"})"
    }
}
