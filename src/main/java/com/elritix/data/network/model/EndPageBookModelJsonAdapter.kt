/*
 * Converts between JSON objects and EndPageBookModel with Moshi, mapping 24 snake_case keys to
 * constructor parameters. fromJson reads keys in any order through the options table, keeps each
 * value in a local and clears one bit of mask0 for every key it sees. Every key except book_cover
 * is rejected if its value is an explicit null. When every key was present it calls the
 * constructor directly; otherwise it calls a cached, reflected constructor that takes the mask, so
 * absent parameters get their defaults. The child adapters are built once from the Moshi instance
 * and used by both directions, and toJson writes all 24 keys in table order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.internal.Util as JsonFieldErrors
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.util.Objects

class EndPageBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<EndPageBookModel>() {

    /**
     * The position of each name here is what selectName returns, what the when in fromJson
     * branches on, and which bit of mask0 that branch clears. For example, total_pv is index 23,
     * branch 23 and bit 0x800000. Adding, removing or reordering names must be matched in all
     * three places.
     */
    private val options = JsonReader.Options.of(
        "book_id",
        "book_words",
        "book_label",
        "book_status",
        "subclass_id",
        "author_name",
        "book_short_intro",
        "section_id",
        "last_chapter_id",
        "last_chapter_title",
        "book_name",
        "book_addon_icon",
        "book_intro",
        "subclass_name",
        "read_num",
        "book_cover",
        "total_rows",
        "pos_id",
        "continue_chapter_id",
        "badge_text",
        "recommend_text",
        "chapters",
        "book_score",
        "total_pv"
    )

    /**
     * This one Int adapter serves every integer key, not only book_id, despite its bookId label.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bookId")

    /**
     * This one String adapter is shared by every text key, label included.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

    /**
     * This adapter is typed as nullable because book_cover is the one key whose null value
     * fromJson accepts instead of rejecting.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
        moshi.adapter(ImageModel::class.java, emptySet(), "cover")

    /**
     * The adapter is built from a parameterized List type, so each element is decoded by the
     * adapter Moshi resolves for EndPageChapterContentModel.
     */
    private val listOfEndPageChapterContentModelAdapter: JsonAdapter<List<EndPageChapterContentModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                EndPageChapterContentModel::class.java
            ), emptySet(), "chapters"
        )

    /**
     * Used only for book_score.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "score")

    @Volatile
    private var constructorRef: Constructor<EndPageBookModel>? = null

    /**
     * Reads one JSON object into an EndPageBookModel. The whole object, including unknown keys, is
     * consumed before anything is constructed.
     */
    override fun fromJson(reader: JsonReader): EndPageBookModel {
        // Numeric locals start at 0 and the others at null only as placeholders. If a key never
        // appears, the placeholder is still passed to the reflective constructor, but the set mask
        // bit makes that parameter's default apply instead.
        var bookId: Int? = 0
        var wordCount: Int? = 0
        var label: String? = null
        var status: Int? = 0
        var subclassId: Int? = 0
        var authorName: String? = null
        var shortIntro: String? = null
        var sectionId: Int? = 0
        var lastChapterId: Int? = 0
        var lastChapterTitle: String? = null
        var name: String? = null
        var bookAddonIcon: String? = null
        var intro: String? = null
        var subclassName: String? = null
        var readNumber: Int? = 0
        var cover: ImageModel? = null
        var totalRows: Int? = 0
        var posId: Int? = 0
        var continueChapterId: Int? = 0
        var badgeText: String? = null
        var recommendText: String? = null
        var chapters: List<EndPageChapterContentModel>? = null
        var score: Float? = 0f
        var totalPv: String? = null
        // All 32 bits start set and the branches clear only bits 0 to 23. The top 8 bits therefore
        // stay set, so a complete object ends at 0xff000000.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key simply overwrites the earlier value, and its bit stays cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and the value of an unknown key are skipped together so the reader
                    // lands on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bookId = intAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null field throws here with both the
                    // property and JSON names, rather than falling back to a default.
                    if (bookId == null) throw unexpectedNull("bookId", "book_id", reader)
                    // 0x1.inv() is all ones except bit 0, so the and clears only book_id's bit.
                    // Each later branch uses the next power of two.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    wordCount = intAdapter.fromJson(reader)
                    if (wordCount == null) throw unexpectedNull("wordCount", "book_words", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    label = stringAdapter.fromJson(reader)
                    if (label == null) throw unexpectedNull("label", "book_label", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) throw unexpectedNull("status", "book_status", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    subclassId = intAdapter.fromJson(reader)
                    if (subclassId == null) throw unexpectedNull("subclassId", "subclass_id", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    authorName = stringAdapter.fromJson(reader)
                    if (authorName == null) throw unexpectedNull("authorName", "author_name", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    shortIntro = stringAdapter.fromJson(reader)
                    if (shortIntro == null) throw unexpectedNull("shortIntro", "book_short_intro", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    sectionId = intAdapter.fromJson(reader)
                    if (sectionId == null) throw unexpectedNull("sectionId", "section_id", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    lastChapterId = intAdapter.fromJson(reader)
                    if (lastChapterId == null) throw unexpectedNull("lastChapterId", "last_chapter_id", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    lastChapterTitle = stringAdapter.fromJson(reader)
                    if (lastChapterTitle == null) throw unexpectedNull(
                        "lastChapterTitle",
                        "last_chapter_title",
                        reader
                    )
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) throw unexpectedNull("name", "book_name", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    bookAddonIcon = stringAdapter.fromJson(reader)
                    if (bookAddonIcon == null) throw unexpectedNull("bookAddonIcon", "book_addon_icon", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    intro = stringAdapter.fromJson(reader)
                    if (intro == null) throw unexpectedNull("intro", "book_intro", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    subclassName = stringAdapter.fromJson(reader)
                    if (subclassName == null) throw unexpectedNull("subclassName", "subclass_name", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    readNumber = intAdapter.fromJson(reader)
                    if (readNumber == null) throw unexpectedNull("readNumber", "read_num", reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    // There is no null check here. A null or object cover is stored and its bit is
                    // still cleared, so an explicit null reaches the constructor instead of the
                    // default.
                    cover = nullableImageModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    totalRows = intAdapter.fromJson(reader)
                    if (totalRows == null) throw unexpectedNull("totalRows", "total_rows", reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    posId = intAdapter.fromJson(reader)
                    if (posId == null) throw unexpectedNull("posId", "pos_id", reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    continueChapterId = intAdapter.fromJson(reader)
                    if (continueChapterId == null) throw unexpectedNull(
                        "continueChapterId",
                        "continue_chapter_id",
                        reader
                    )
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    badgeText = stringAdapter.fromJson(reader)
                    if (badgeText == null) throw unexpectedNull("badgeText", "badge_text", reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    recommendText = stringAdapter.fromJson(reader)
                    if (recommendText == null) throw unexpectedNull("recommendText", "recommend_text", reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    chapters = listOfEndPageChapterContentModelAdapter.fromJson(reader)
                    if (chapters == null) throw unexpectedNull("chapters", "chapters", reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    score = floatAdapter.fromJson(reader)
                    if (score == null) throw unexpectedNull("score", "book_score", reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    totalPv = stringAdapter.fromJson(reader)
                    if (totalPv == null) throw unexpectedNull("totalPv", "total_pv", reader)
                    mask0 = mask0 and 0x800000.inv()
                }
            }
        }
        // After the closing brace is consumed, the set bits in mask0 name exactly the keys that
        // were absent.
        reader.endObject()
        // With every key present, mask0 equals 0xff000000 and the direct call runs. If only
        // book_words is missing, mask0 is 0xff000002, this test fails, and the reflective path
        // runs with bit 1 set.
        if (mask0 == 0xff000000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return EndPageBookModel(
                bookId as Int,
                wordCount as Int,
                label as String,
                status as Int,
                subclassId as Int,
                authorName as String,
                shortIntro as String,
                sectionId as Int,
                lastChapterId as Int,
                lastChapterTitle as String,
                name as String,
                bookAddonIcon as String,
                intro as String,
                subclassName as String,
                readNumber as Int,
                cover,
                totalRows as Int,
                posId as Int,
                continueChapterId as Int,
                badgeText as String,
                recommendText as String,
                chapters as List<EndPageChapterContentModel>,
                score as Float,
                totalPv as String
            )
        } else {
            // The parameter list must mirror the model's constructor order and types, followed by
            // one Int mask (enough for 24 parameters) and the marker type. That is how Kotlin
            // exposes a constructor with default arguments, and any mismatch makes
            // getDeclaredConstructor throw NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<EndPageBookModel> =
                constructorRef ?: EndPageBookModel::class.java.getDeclaredConstructor(
                    Int::class.java,
                    Int::class.java,
                    String::class.java,
                    Int::class.java,
                    Int::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    Int::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    ImageModel::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Float::class.java,
                    String::class.java,
                    Int::class.java,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Placeholders for absent keys are passed along with mask0. A set bit tells this
            // constructor to use the default at that position, and the trailing null fills the
            // marker slot.
            return localConstructor.newInstance(
                bookId,
                wordCount,
                label,
                status,
                subclassId,
                authorName,
                shortIntro,
                sectionId,
                lastChapterId,
                lastChapterTitle,
                name,
                bookAddonIcon,
                intro,
                subclassName,
                readNumber,
                cover,
                totalRows,
                posId,
                continueChapterId,
                badgeText,
                recommendText,
                chapters,
                score,
                totalPv,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property under its JSON name in options order. A null value_ throws
     * NullPointerException through requireNonNull instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: EndPageBookModel?) {
        val value = Objects.requireNonNull<EndPageBookModel>(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("book_words")
        intAdapter.toJson(writer, value.wordCount)
        writer.name("book_label")
        stringAdapter.toJson(writer, value.label)
        writer.name("book_status")
        intAdapter.toJson(writer, value.status)
        writer.name("subclass_id")
        intAdapter.toJson(writer, value.subclassId)
        writer.name("author_name")
        stringAdapter.toJson(writer, value.authorName)
        writer.name("book_short_intro")
        stringAdapter.toJson(writer, value.shortIntro)
        writer.name("section_id")
        intAdapter.toJson(writer, value.sectionId)
        writer.name("last_chapter_id")
        intAdapter.toJson(writer, value.lastChapterId)
        writer.name("last_chapter_title")
        stringAdapter.toJson(writer, value.lastChapterTitle)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.name)
        writer.name("book_addon_icon")
        stringAdapter.toJson(writer, value.bookAddonIcon)
        writer.name("book_intro")
        stringAdapter.toJson(writer, value.intro)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value.subclassName)
        writer.name("read_num")
        intAdapter.toJson(writer, value.readNumber)
        writer.name("book_cover")
        // The cover goes through the nullable adapter because it is the only property typed as
        // nullable.
        nullableImageModelAdapter.toJson(writer, value.cover)
        writer.name("total_rows")
        intAdapter.toJson(writer, value.totalRows)
        writer.name("pos_id")
        intAdapter.toJson(writer, value.posId)
        writer.name("continue_chapter_id")
        intAdapter.toJson(writer, value.continueChapterId)
        writer.name("badge_text")
        stringAdapter.toJson(writer, value.badgeText)
        writer.name("recommend_text")
        stringAdapter.toJson(writer, value.recommendText)
        writer.name("chapters")
        // Each chapter is written by the element adapter resolved for the list type.
        listOfEndPageChapterContentModelAdapter.toJson(writer, value.chapters)
        writer.name("book_score")
        floatAdapter.toJson(writer, value.score)
        writer.name("total_pv")
        stringAdapter.toJson(writer, value.totalPv)
        writer.endObject()
    }

    /**
     * Returns GeneratedJsonAdapter(EndPageBookModel). 42 is only the builder's starting capacity,
     * which is above the 38 characters produced.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("EndPageBookModel").append(')')
    }
}
