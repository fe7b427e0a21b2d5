/*
 * Reads and writes TopicBookModel as JSON using three shared delegate adapters, one each for Int,
 * String and ImageModel. fromJson collects each recognized key into a nullable local. Once the
 * object ends, it builds the model, using zero or empty for keys that never appeared. toJson opens
 * the object and passes the eighteen key names in the same order as options, partly through
 * JsonValueWriter helpers that receive the next key's name along with the current value.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.internal.Util as JsonFieldErrors

class TopicBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<TopicBookModel>() {

    /**
     * These positions are the indices that selectName returns, so index 0 is id and index 17 is
     * user_num. Inserting or reordering a name means renumbering every when branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "topic_id", "book_id", "topic_book_name", "class_id",
        "book_intro", "book_short_intro", "sequence", "label", "book_name",
        "class_name", "book_subclass", "book_status", "wordCount", "book_cover",
        "vote_number", "read_num", "user_num"
    )

    /**
     * Shared by all ten Int fields.
     */
    private val nonNullIntAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * Shared by all seven String fields.
     */
    private val nonNullStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "topicBookName")

    /**
     * Used only for book_cover, the one field whose null is kept rather than rejected.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel> =
        moshi.adapter(ImageModel::class.java, emptySet(), "cover")

    override fun fromJson(reader: JsonReader): TopicBookModel {
        reader.beginObject()

        // Each local starts as null so the build step can tell a missing key from a decoded value.
        // If a key repeats, the last occurrence overwrites earlier ones.
        var id: Int? = null
        var topicId: Int? = null
        var bookId: Int? = null
        var topicBookName: String? = null
        var classId: Int? = null
        var intro: String? = null
        var shortIntro: String? = null
        var sequence: Int? = null
        var label: String? = null
        var name: String? = null
        var className: String? = null
        var bookSubclass: String? = null
        var status: Int? = null
        var wordCount: Int? = null
        var cover: ImageModel? = null
        var voteNumber: Int? = null
        var readNumber: Int? = null
        var userNum: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key whose adapter yields null throws, and the error names both the
                // Kotlin property and the JSON key. An absent key instead falls back to zero
                // later, so {"id":5} gives topicId 0.
                0 -> id = nonNullIntAdapter.fromJson(
                    reader
                ) ?: throw JsonFieldErrors.missingProperty("id", "id", reader)

                1 -> topicId = nonNullIntAdapter.fromJson(
                    reader
                ) ?: throw JsonFieldErrors.missingProperty("topicId", "topic_id", reader)

                2 -> bookId = nonNullIntAdapter.fromJson(
                    reader
                ) ?: throw JsonFieldErrors.missingProperty("bookId", "book_id", reader)

                3 -> topicBookName = nonNullStringAdapter.fromJson(
                    reader
                ) ?: throw JsonFieldErrors.missingProperty(
                    "topicBookName",
                    "topic_book_name",
                    reader
                )

                4 -> classId = nonNullIntAdapter.fromJson(
                    reader
                ) ?: throw JsonFieldErrors.missingProperty("classId", "class_id", reader)

                5 -> intro = nonNullStringAdapter.fromJson(
                    reader
                ) ?: throw JsonFieldErrors.missingProperty("intro", "book_intro", reader)

                6 -> shortIntro = nonNullStringAdapter.fromJson(
                    reader
                ) ?: throw JsonFieldErrors.missingProperty(
                    "shortIntro",
                    "book_short_intro",
                    reader
                )

                7 -> sequence = nonNullIntAdapter.fromJson(
                    reader
                ) ?: throw JsonFieldErrors.missingProperty("sequence", "sequence", reader)

                8 -> label = nonNullStringAdapter.fromJson(
                    reader
                ) ?: throw JsonFieldErrors.missingProperty("label", "label", reader)

                9 -> name = nonNullStringAdapter.fromJson(
                    reader
                ) ?: throw JsonFieldErrors.missingProperty("name", "book_name", reader)

                10 -> className = nonNullStringAdapter.fromJson(
                    reader
                ) ?: throw JsonFieldErrors.missingProperty("className", "class_name", reader)

                11 -> bookSubclass = nonNullStringAdapter.fromJson(
                    reader
                ) ?: throw JsonFieldErrors.missingProperty(
                    "bookSubclass",
                    "book_subclass",
                    reader
                )

                12 -> status = nonNullIntAdapter.fromJson(
                    reader
                ) ?: throw JsonFieldErrors.missingProperty("status", "book_status", reader)

                13 -> wordCount = nonNullIntAdapter.fromJson(
                    reader
                ) ?: throw JsonFieldErrors.missingProperty("wordCount", "wordCount", reader)

                // This branch has no elvis, so a null or absent cover stays null in the model.
                14 -> cover = nullableImageModelAdapter.fromJson(reader)

                15 -> voteNumber = nonNullIntAdapter.fromJson(
                    reader
                ) ?: throw JsonFieldErrors.missingProperty("voteNumber", "vote_number", reader)

                16 -> readNumber = nonNullIntAdapter.fromJson(
                    reader
                ) ?: throw JsonFieldErrors.missingProperty("readNumber", "read_num", reader)

                17 -> userNum = nonNullIntAdapter.fromJson(
                    reader
                ) ?: throw JsonFieldErrors.missingProperty("userNum", "user_num", reader)

                -1 -> {
                    // Unknown keys are dropped. selectName leaves an unmatched name unread, so
                    // skipName must come before skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Arguments are positional and must follow TopicBookModel's parameter order. The fallbacks
        // mirror that class's defaults, so an empty object {} yields id 0, name "" and cover null.
        return TopicBookModel(
            id ?: 0,
            topicId ?: 0,
            bookId ?: 0,
            topicBookName ?: "",
            classId ?: 0,
            intro ?: "",
            shortIntro ?: "",
            sequence ?: 0,
            label ?: "",
            name ?: "",
            className ?: "",
            bookSubclass ?: "",
            status ?: 0,
            wordCount ?: 0,
            cover,
            voteNumber ?: 0,
            readNumber ?: 0,
            userNum ?: 0
        )
    }

    override fun toJson(writer: JsonWriter, value: TopicBookModel?) {
        // A null model is refused here, so callers that need to write nulls must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Only the first key is named directly. After this, each helper call is handed the
        // following key, so removing or moving one call shifts every later name onto the wrong
        // value.
        writer.name("id")
        // Each call writes the value, then the name of the property that follows it.
        JsonValueWriter.writeNamedInt(value.id, nonNullIntAdapter, writer, "topic_id")
        JsonValueWriter.writeNamedInt(value.topicId, nonNullIntAdapter, writer, "book_id")
        JsonValueWriter.writeNamedInt(value.bookId, nonNullIntAdapter, writer, "topic_book_name")
        // No name call precedes this value because the previous writeNamedInt call was given
        // topic_book_name.
        nonNullStringAdapter.toJson(writer, value.topicBookName)
        writer.name("class_id")
        JsonValueWriter.writeNamedInt(value.classId, nonNullIntAdapter, writer, "book_intro")
        // The preceding writeNamedInt call was handed book_intro, which is why only the value is
        // written here.
        nonNullStringAdapter.toJson(writer, value.intro)
        writer.name("book_short_intro")
        nonNullStringAdapter.toJson(writer, value.shortIntro)
        writer.name("sequence")
        JsonValueWriter.writeNamedInt(value.sequence, nonNullIntAdapter, writer, "label")
        // The key label was supplied by the previous writeNamedInt call.
        nonNullStringAdapter.toJson(writer, value.label)
        writer.name("book_name")
        nonNullStringAdapter.toJson(writer, value.name)
        writer.name("class_name")
        nonNullStringAdapter.toJson(writer, value.className)
        writer.name("book_subclass")
        nonNullStringAdapter.toJson(writer, value.bookSubclass)
        writer.name("book_status")
        // This and the next call chain book_status into wordCount and then into book_cover.
        JsonValueWriter.writeNamedInt(value.status, nonNullIntAdapter, writer, "wordCount")
        JsonValueWriter.writeNamedInt(value.wordCount, nonNullIntAdapter, writer, "book_cover")
        // The preceding call was handed book_cover, so the cover value comes next, and a null
        // cover is passed to the ImageModel adapter as it is.
        nullableImageModelAdapter.toJson(writer, value.cover)
        writer.name("vote_number")
        // These calls chain vote_number into read_num and then into user_num.
        JsonValueWriter.writeNamedInt(value.voteNumber, nonNullIntAdapter, writer, "read_num")
        JsonValueWriter.writeNamedInt(value.readNumber, nonNullIntAdapter, writer, "user_num")
        // user_num is the last key in options, so its value goes through writeInt, which takes no
        // following name.
        JsonValueWriter.writeInt(value.userNum, nonNullIntAdapter, writer)
    }

    override fun toString(): String = "GeneratedJsonAdapter(TopicBookModel)"
}
