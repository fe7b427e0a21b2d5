/*
 * Converts AudioBookShelfModel to and from a JSON object through Moshi's streaming reader and
 * writer. Construction fetches one adapter per value type from the Moshi instance, and fromJson
 * and toJson reuse each of them for every property of that type. Reading matches each key against
 * a fixed option list, fills local variables seeded with the model's defaults, and builds the
 * model once the object ends. Writing emits all nineteen keys in the same order as that list.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.internal.Util.unexpectedNull

class AudioBookShelfModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AudioBookShelfModel>() {
    /**
     * The positions here are the indexes that selectName returns, so branch 0 in fromJson is
     * badge_color and branch 18 is read_chapter_code. Inserting a name shifts every later index,
     * and the when branches must be renumbered to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("badge_color",
        "badge_text", "book_chapters", "book_cover", "book_score", "book_status", "book_update",
        "isGive", "last_chapter_id", "last_chapter_title", "name", "order", "order_file",
        "section_id", "tid", "top", "total_pv", "last_chapter_code", "read_chapter_code")

    /**
     * Adapters are looked up once with no qualifier annotations and shared by all properties of
     * the same type. The string adapter serves badge_color, badge_text, last_chapter_title, name
     * and total_pv.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "badgeColor")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "bookChapters")

    /**
     * This is the only adapter whose result may be null, so book_cover is the single key that
     * accepts a JSON null.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
        moshi.adapter(ImageModel::class.java, emptySet(), "cover")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "bookUpdate")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "order")

    override fun toString(): String = "GeneratedJsonAdapter(AudioBookShelfModel)"

    /**
     * Expects the reader at the start of an object and leaves it just past the matching end.
     * Example: {"name":"A","tid":7,"extra":1} yields bookName "A" and tId 7, skips extra, and
     * keeps every other default, including totalPv "0".
     */
    override fun fromJson(reader: JsonReader): AudioBookShelfModel {
        // Absent properties keep the model's default values
        var badgeColor: String = ""
        var badgeText: String = ""
        var bookChapters: Int = 0
        var cover: ImageModel? = null
        var bookScore: Int = 0
        var bookStatus: Int = 0
        var bookUpdate: Long = 0L
        var isGive: Int = 0
        var lastChapterId: Int = 0
        var lastChapterTitle: String = ""
        var bookName: String = ""
        var order: Double = 0.0
        var orderFile: Int = 0
        var sectionId: Int = 0
        var tId: Int = 0
        var top: Int = 0
        var totalPv: String = "0"
        var lastChapterCode: Int = 0
        var readChapterCode: Int = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its value, so extra server fields do
                    // not break parsing. If that value is an object or array, skipValue skips it
                    // whole.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null on any non-nullable key throws through unexpectedNull, which names
                // both the Kotlin property and the JSON key, instead of falling back to the
                // default. A repeated key overwrites the earlier value, so the last one wins.
                0 -> badgeColor = stringAdapter.fromJson(reader) ?: throw unexpectedNull("badgeColor",
                        "badge_color", reader)
                1 -> badgeText = stringAdapter.fromJson(reader) ?: throw unexpectedNull("badgeText",
                        "badge_text", reader)
                2 -> bookChapters = intAdapter.fromJson(reader) ?: throw unexpectedNull("bookChapters",
                        "book_chapters", reader)
                // There is no null check here, so an explicit null and an absent key both leave
                // cover null.
                3 -> cover = nullableImageModelAdapter.fromJson(reader)
                4 -> bookScore = intAdapter.fromJson(reader) ?: throw unexpectedNull("bookScore",
                        "book_score", reader)
                5 -> bookStatus = intAdapter.fromJson(reader) ?: throw unexpectedNull("bookStatus",
                        "book_status", reader)
                6 -> bookUpdate = longAdapter.fromJson(reader) ?: throw unexpectedNull("bookUpdate",
                        "book_update", reader)
                7 -> isGive = intAdapter.fromJson(reader) ?: throw unexpectedNull("isGive", "isGive",
                        reader)
                8 -> lastChapterId = intAdapter.fromJson(reader) ?: throw unexpectedNull("lastChapterId",
                        "last_chapter_id", reader)
                9 -> lastChapterTitle = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("lastChapterTitle", "last_chapter_title", reader)
                10 -> bookName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("bookName",
                        "name", reader)
                11 -> order = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("order", "order",
                        reader)
                12 -> orderFile = intAdapter.fromJson(reader) ?: throw unexpectedNull("orderFile",
                        "order_file", reader)
                13 -> sectionId = intAdapter.fromJson(reader) ?: throw unexpectedNull("sectionId",
                        "section_id", reader)
                14 -> tId = intAdapter.fromJson(reader) ?: throw unexpectedNull("tId", "tid", reader)
                15 -> top = intAdapter.fromJson(reader) ?: throw unexpectedNull("top", "top", reader)
                16 -> totalPv = stringAdapter.fromJson(reader) ?: throw unexpectedNull("totalPv",
                        "total_pv", reader)
                17 -> lastChapterCode = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("lastChapterCode", "last_chapter_code", reader)
                18 -> readChapterCode = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("readChapterCode", "read_chapter_code", reader)
            }
        }
        // Consumes the closing brace. Without this call the reader would stay inside this object
        // when control returns to the caller.
        reader.endObject()
        return AudioBookShelfModel(
            badgeColor = badgeColor,
            badgeText = badgeText,
            bookChapters = bookChapters,
            cover = cover,
            bookScore = bookScore,
            bookStatus = bookStatus,
            bookUpdate = bookUpdate,
            isGive = isGive,
            lastChapterId = lastChapterId,
            lastChapterTitle = lastChapterTitle,
            bookName = bookName,
            order = order,
            orderFile = orderFile,
            sectionId = sectionId,
            tId = tId,
            top = top,
            totalPv = totalPv,
            lastChapterCode = lastChapterCode,
            readChapterCode = readChapterCode
        )
    }

    override fun toJson(writer: JsonWriter, value: AudioBookShelfModel?) {
        // Callers that may hold a null model must wrap this adapter with nullSafe(), as the
        // message says. This method never writes a JSON null in place of the whole object.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written, defaults included, so the output carries all nineteen names even
        // when the model came from sparse JSON.
        writer.beginObject()
        writer.name("badge_color")
        stringAdapter.toJson(writer, value.badgeColor)
        writer.name("badge_text")
        stringAdapter.toJson(writer, value.badgeText)
        writer.name("book_chapters")
        intAdapter.toJson(writer, value.bookChapters)
        writer.name("book_cover")
        // cover may be null. How that null appears in the output is left to the nullable adapter
        // and the writer's settings.
        nullableImageModelAdapter.toJson(writer, value.cover)
        writer.name("book_score")
        intAdapter.toJson(writer, value.bookScore)
        writer.name("book_status")
        intAdapter.toJson(writer, value.bookStatus)
        writer.name("book_update")
        longAdapter.toJson(writer, value.bookUpdate)
        writer.name("isGive")
        intAdapter.toJson(writer, value.isGive)
        writer.name("last_chapter_id")
        intAdapter.toJson(writer, value.lastChapterId)
        writer.name("last_chapter_title")
        stringAdapter.toJson(writer, value.lastChapterTitle)
        writer.name("name")
        stringAdapter.toJson(writer, value.bookName)
        writer.name("order")
        doubleAdapter.toJson(writer, value.order)
        writer.name("order_file")
        intAdapter.toJson(writer, value.orderFile)
        writer.name("section_id")
        intAdapter.toJson(writer, value.sectionId)
        writer.name("tid")
        intAdapter.toJson(writer, value.tId)
        writer.name("top")
        intAdapter.toJson(writer, value.top)
        writer.name("total_pv")
        stringAdapter.toJson(writer, value.totalPv)
        writer.name("last_chapter_code")
        intAdapter.toJson(writer, value.lastChapterCode)
        writer.name("read_chapter_code")
        intAdapter.toJson(writer, value.readChapterCode)
        writer.endObject()
    }
}
