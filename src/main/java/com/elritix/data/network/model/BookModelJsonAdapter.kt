/*
 * Converts book JSON objects to and from BookModel using Moshi. Reading walks the object key by
 * key and matches each key against one options table. Each value goes to a per-type adapter, and
 * two bitmasks record which properties arrived. If every property arrived, the primary constructor
 * is called directly. Otherwise a cached reflective constructor receives the masks, so absent
 * properties take their declared defaults. Writing emits the keys in the table's order, and
 * several values are written through helper calls that also receive the key of the entry after
 * them.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

/**
 * One instance holds one adapter per value type plus the cached constructor. Both fromJson and
 * toJson depend on the key order fixed in options.
 */
class BookModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookModel>() {
    /**
     * Starts empty and is filled on the first object that lacks a property. Volatile makes a
     * reference stored by one thread visible to others. Two threads racing here each do the lookup
     * and store a constructor for the same signature.
     */
    @Volatile
    private var constructorRef: Constructor<BookModel>? = null

    /**
     * A key's position in this list is its branch number in fromJson and its bit. Indexes 0 to 31
     * map to bit i of mask0, and 32 to 36 map to bit i − 32 of mask1. For example, "book_vip" is
     * index 32, which is bit 0 of mask1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_id", "section_id", "user_id", "book_name", "author_name", "book_label",
        "book_intro", "book_short_intro", "book_tags", "book_update", "book_chapters",
        "last_chapter_id", "last_chapter_title", "book_words", "book_status", "class_name",
        "subclass_name", "whole_subscribe", "vote_number", "read_num", "badge_text",
        "evaluation", "book_cover", "book_score", "book_addon_icon", "book_create_time",
        "copyright", "isOriginal", "age_class", "author_info", "total_pv",
        "vip_book_label", "book_vip", "is_vip_preempt", "rank_group_id", "rank_type", "data_id"
    )

    /**
     * Each adapter is shared by every property of its type. The third argument names only the
     * first property that uses it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "updateTime")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "wholeSubscribe")
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> = moshi.adapter(ImageModel::class.java, emptySet(), "cover")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "score")
    private val nullableAuthorModelAdapter: JsonAdapter<AuthorModel?> = moshi.adapter(AuthorModel::class.java, emptySet(), "author")
    /**
     * javaObjectType asks for the boxed Integer adapter, so rankGroupId can hold null, unlike the
     * primitive intAdapter above.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "rankGroupId")
    /**
     * This comes from the same call as stringAdapter apart from the name argument. The only
     * difference is the declared Kotlin type, so null is rejected or accepted by the code in
     * fromJson, not by the adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "rankType")

    /**
     * Reads one JSON object. Each recognised key is parsed and assigned to its local variable, and
     * one mask bit is cleared. Unknown keys are skipped. The BookModel is then built by the direct
     * or the reflective path, depending on the masks.
     */
    override fun fromJson(reader: JsonReader): BookModel {
        // These zero and null starting values are placeholders. On the reflective path, any
        // property whose bit is still set gets its declared default instead of the placeholder.
        var id: Int = 0; var sectionId: Int = 0; var userId: Int = 0
        var name: String? = null; var authorName: String? = null
        var label: String? = null; var intro: String? = null; var shortIntro: String? = null
        var tags: String? = null; var updateTime: Long = 0L
        var chapterCount: Int = 0; var lastChapterId: Int = 0
        var lastChapterTitle: String? = null; var wordCount: Int = 0; var status: Int = 0
        var className: String? = null; var subclassName: String? = null
        var wholeSubscribe: Boolean = false; var voteNumber: Int = 0; var readNumber: Int = 0
        var badgeText: String? = null; var evaluation: String? = null
        var cover: ImageModel? = null; var score: Float = 0f
        var bookTag: String? = null; var createTime: Long = 0L
        var copyright: String? = null; var isOriginal: Int = 0
        var ageClass: String? = null; var author: AuthorModel? = null
        var totalPv: String? = null; var vipBookLabel: Int = 0
        var bookVip: Int = 0; var isVipPreempt: Int = 0
        var rankGroupId: Int? = null; var rankType: String? = null; var dataId: String? = null
        // A cleared bit marks a property that was read; set bits get their default value.
        var mask0 = -1
        // Only the low five bits of mask1 are ever cleared. Its upper bits stay set, which is why
        // the full-read check compares it with −32 rather than 0.
        var mask1 = -1

        reader.beginObject()
        // Keys may come in any order. If a key repeats, the later value overwrites the earlier one
        // and its bit simply stays cleared.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // For non-null properties, a null from the adapter throws the missing-property
                    // error, naming both the Kotlin property and the JSON key. A JSON null
                    // therefore fails the parse instead of falling back to a default.
                    id = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("id", "book_id", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    sectionId = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("sectionId", "section_id", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    userId = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("userId", "user_id", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("name", "book_name", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    authorName = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("authorName", "author_name", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    label = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("label", "book_label", reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    intro = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("intro", "book_intro", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    shortIntro = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("shortIntro", "book_short_intro", reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    tags = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("tags", "book_tags", reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    updateTime = longAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("updateTime", "book_update", reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    chapterCount = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("chapterCount", "book_chapters", reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    lastChapterId = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("lastChapterId", "last_chapter_id", reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    lastChapterTitle = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("lastChapterTitle", "last_chapter_title", reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    wordCount = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("wordCount", "book_words", reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    status = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("status", "book_status", reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    className = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("className", "class_name", reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    subclassName = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("subclassName", "subclass_name", reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    wholeSubscribe = booleanAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("wholeSubscribe", "whole_subscribe", reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    voteNumber = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("voteNumber", "vote_number", reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    readNumber = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("readNumber", "read_num", reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    badgeText = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("badgeText", "badge_text", reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    evaluation = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("evaluation", "evaluation", reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    // A nullable property clears its bit even when the JSON value is null. An
                    // explicit null therefore replaces the declared default, while an absent key
                    // keeps the default.
                    cover = nullableImageModelAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    score = floatAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("score", "book_score", reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    bookTag = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("bookTag", "book_addon_icon", reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    createTime = longAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("createTime", "book_create_time", reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    copyright = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("copyright", "copyright", reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                27 -> {
                    isOriginal = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("isOriginal", "isOriginal", reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }
                28 -> {
                    ageClass = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("ageClass", "age_class", reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }
                29 -> {
                    author = nullableAuthorModelAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }
                30 -> {
                    totalPv = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("totalPv", "total_pv", reader)
                    mask0 = mask0 and (1 shl 30).inv()
                }
                31 -> {
                    vipBookLabel = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("vipBookLabel", "vip_book_label", reader)
                    // Bit 31 is the sign bit. If it alone were cleared, mask0 would be 2147483647,
                    // so mask0 reaches 0 only when all 32 bits are cleared.
                    mask0 = mask0 and (1 shl 31).inv()
                }
                32 -> {
                    bookVip = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("bookVip", "book_vip", reader)
                    // Index 32 moves to mask1. One Int holds only 32 bits, and mask0 is full.
                    mask1 = mask1 and (1 shl 0).inv()
                }
                33 -> {
                    isVipPreempt = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("isVipPreempt", "is_vip_preempt", reader)
                    mask1 = mask1 and (1 shl 1).inv()
                }
                34 -> {
                    // Unlike the primitive properties above, a missing or null rank_group_id can
                    // leave this null, and no error is thrown.
                    rankGroupId = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 2).inv()
                }
                35 -> {
                    rankType = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 3).inv()
                }
                36 -> {
                    dataId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 4).inv()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        // Consumes the closing brace, so the reader is positioned after this object for whatever
        // the caller reads next.
        reader.endObject()

        // All 32 properties of the first mask and the 5 of the second were present.
        if (mask0 == 0 && mask1 == -32) {
            // Every bit was cleared, so every non-null string went through a branch that throws on
            // null. Each cast therefore holds, and no default is needed.
            return BookModel(
                id, sectionId, userId, name as String, authorName as String, label as String,
                intro as String, shortIntro as String, tags as String,
                updateTime, chapterCount, lastChapterId, lastChapterTitle as String, wordCount, status,
                className as String, subclassName as String, wholeSubscribe, voteNumber, readNumber,
                badgeText as String, evaluation as String, cover, score, bookTag as String, createTime,
                copyright as String, isOriginal, ageClass as String, author, totalPv as String,
                vipBookLabel, bookVip, isVipPreempt, rankGroupId, rankType, dataId
            )
        } else {
            // This looks up the constructor Kotlin adds for default arguments. Its parameters are
            // the 37 properties, the two Int masks and a trailing marker parameter. The lookup
            // happens once and is reused for later partial objects.
            val localConstructor: Constructor<BookModel> = this.constructorRef
                ?: BookModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, ImageModel::class.java, Float::class.javaPrimitiveType,
                    String::class.java, Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    String::class.java, AuthorModel::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaObjectType, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The masks tell the constructor which arguments to replace with declared defaults.
            // For example, if only "book_id" is absent, mask0 is 1 and mask1 is −32, so only id
            // takes its default. The final null fills the marker parameter.
            return localConstructor.newInstance(
                id, sectionId, userId, name, authorName, label, intro, shortIntro, tags,
                updateTime, chapterCount, lastChapterId, lastChapterTitle, wordCount, status,
                className, subclassName, wholeSubscribe, voteNumber, readNumber, badgeText,
                evaluation, cover, score, bookTag, createTime, copyright, isOriginal,
                ageClass, author, totalPv, vipBookLabel, bookVip, isVipPreempt,
                rankGroupId, rankType, dataId, mask0, mask1, null
            )
        }
    }

    /**
     * Writes every property under its JSON key, in the same order as options. Null properties are
     * passed to the nullable adapters; other properties go through the non-null adapters.
     */
    override fun toJson(writer: JsonWriter, value: BookModel?) {
        if (value == null) {
            // A null BookModel is rejected here rather than written as JSON null. The caller must
            // wrap this adapter with nullSafe() to allow that.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each helper call is given the key of the following entry. Some following lines write a
        // value with no writer.name call of their own. A key added, removed or reordered must
        // therefore be changed both in the helper argument and in the next line.
        writer.name("book_id"); JsonValueWriter.writeNamedInt(value.id, intAdapter, writer, "section_id")
        JsonValueWriter.writeNamedInt(value.sectionId, intAdapter, writer, "user_id")
        JsonValueWriter.writeNamedInt(value.userId, intAdapter, writer, "book_name")
        stringAdapter.toJson(writer, value.name)
        writer.name("author_name"); stringAdapter.toJson(writer, value.authorName)
        writer.name("book_label"); stringAdapter.toJson(writer, value.label)
        writer.name("book_intro"); stringAdapter.toJson(writer, value.intro)
        writer.name("book_short_intro"); stringAdapter.toJson(writer, value.shortIntro)
        writer.name("book_tags"); stringAdapter.toJson(writer, value.tags)
        writer.name("book_update"); JsonValueWriter.writeNamedLong(value.updateTime, longAdapter, writer, "book_chapters")
        JsonValueWriter.writeNamedInt(value.chapterCount, intAdapter, writer, "last_chapter_id")
        JsonValueWriter.writeNamedInt(value.lastChapterId, intAdapter, writer, "last_chapter_title")
        stringAdapter.toJson(writer, value.lastChapterTitle)
        writer.name("book_words"); JsonValueWriter.writeNamedInt(value.wordCount, intAdapter, writer, "book_status")
        JsonValueWriter.writeNamedInt(value.status, intAdapter, writer, "class_name")
        stringAdapter.toJson(writer, value.className)
        writer.name("subclass_name"); stringAdapter.toJson(writer, value.subclassName)
        // The Boolean and Float properties go through a different helper from the Int and Long
        // ones. The key of the next entry is still passed as the last argument.
        writer.name("whole_subscribe"); JsonValueWriter.writeValueThenName(value.wholeSubscribe, booleanAdapter, writer, "vote_number")
        JsonValueWriter.writeNamedInt(value.voteNumber, intAdapter, writer, "read_num")
        JsonValueWriter.writeNamedInt(value.readNumber, intAdapter, writer, "badge_text")
        stringAdapter.toJson(writer, value.badgeText)
        writer.name("evaluation"); stringAdapter.toJson(writer, value.evaluation)
        // cover and author are written through the nullable adapters, so a null property is handed
        // to the writer instead of throwing.
        writer.name("book_cover"); nullableImageModelAdapter.toJson(writer, value.cover)
        writer.name("book_score"); JsonValueWriter.writeValueThenName(value.score, floatAdapter, writer, "book_addon_icon")
        stringAdapter.toJson(writer, value.bookTag)
        writer.name("book_create_time"); JsonValueWriter.writeNamedLong(value.createTime, longAdapter, writer, "copyright")
        stringAdapter.toJson(writer, value.copyright)
        writer.name("isOriginal"); JsonValueWriter.writeNamedInt(value.isOriginal, intAdapter, writer, "age_class")
        stringAdapter.toJson(writer, value.ageClass)
        writer.name("author_info"); nullableAuthorModelAdapter.toJson(writer, value.author)
        writer.name("total_pv"); stringAdapter.toJson(writer, value.totalPv)
        writer.name("vip_book_label"); JsonValueWriter.writeNamedInt(value.vipBookLabel, intAdapter, writer, "book_vip")
        JsonValueWriter.writeNamedInt(value.bookVip, intAdapter, writer, "is_vip_preempt")
        JsonValueWriter.writeNamedInt(value.isVipPreempt, intAdapter, writer, "rank_group_id")
        // The rank_group_id key was passed to the helper on the line above, so this line writes
        // only the boxed value, which may be null.
        nullableIntAdapter.toJson(writer, value.rankGroupId)
        writer.name("rank_type"); nullableStringAdapter.toJson(writer, value.rankType)
        writer.name("data_id"); nullableStringAdapter.toJson(writer, value.dataId)
        writer.endObject()
    }

    /**
     * Fixed text that names the model type. It helps tell this adapter apart when adapters are
     * logged or inspected.
     */
    override fun toString(): String = "GeneratedJsonAdapter(BookModel)"
}
