/*
 * Converts between JSON objects and BookModel for Moshi. fromJson reads keys in any order, maps
 * each known key to one constructor property through the options table, and records in a 32-bit
 * mask which properties arrived. If all 32 keys arrived, the public constructor is called
 * directly. Otherwise a reflective default-argument constructor is looked up once, cached in
 * constructorRef and given the mask, so the missing properties take their declared defaults.
 * toJson writes every property back under the same keys, and the per-type adapters it uses are
 * resolved from the Moshi instance once, when this adapter is built.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.elritix.common.network.model.ImageModel
import java.lang.reflect.Constructor

/**
 * The adapters for the nested ImageModel and AuthorModel objects come from the Moshi passed in, so
 * whatever it returns for those types decides how book_cover and author_info are read and written.
 */
class BookModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookModel>() {
    @Volatile
    private var constructorRef: Constructor<BookModel>? = null

    /**
     * selectName returns a key's position in this list, and that position is both the branch
     * number in fromJson and the mask bit the branch clears (position n clears bit n). So book_id
     * is 0 with bit 0x1, and vip_book_label is 31 with the sign bit. Adding, removing or
     * reordering a key means changing the branches, the mask bits, the constructor parameter list
     * and toJson together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_id", "section_id", "user_id",
        "book_name", "author_name", "book_label", "book_intro", "book_short_intro", "book_tags",
        "book_update", "book_chapters", "last_chapter_id", "last_chapter_title", "book_words",
        "book_status", "class_name", "subclass_name", "whole_subscribe", "vote_number", "read_num",
        "badge_text", "evaluation", "book_cover", "book_score", "book_addon_icon",
        "book_create_time", "copyright", "isOriginal", "age_class", "author_info", "total_pv",
        "vip_book_label")
    
    /**
     * One Int adapter serves all 11 Int properties. The name argument only labels the lookup in
     * Moshi's error messages and does not tie the adapter to id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    
    /**
     * Shared by the 15 String properties. A JSON null for any of them is turned into an error in
     * fromJson, not here.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")
    
    /**
     * Shared by updateTime and createTime, read from book_update and book_create_time.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "updateTime")
    
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "wholeSubscribe")
    
    /**
     * Declared nullable because fromJson keeps whatever this returns for book_cover, including
     * null, without the unexpectedNull check that the other properties get.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
        moshi.adapter(ImageModel::class.java, emptySet(), "cover")
    
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "score")
    
    /**
     * Nullable for the same reason as the cover adapter: author_info may be JSON null.
     */
    private val nullableAuthorModelAdapter: JsonAdapter<AuthorModel?> =
        moshi.adapter(AuthorModel::class.java, emptySet(), "author")
    
    /**
     * Reads one JSON object into a BookModel. The locals start as placeholders of the right type;
     * if a key is never read, its bit stays set and the default-argument constructor ignores the
     * placeholder in favour of the property's default. A JSON null for any property except
     * book_cover and author_info throws through Util.unexpectedNull, which names both the property
     * and the key. A key that appears twice is read twice, so the later value wins and its bit is
     * just cleared again.
     */
    override fun fromJson(reader: JsonReader): BookModel {
        var id: Int? = 0
        var sectionId: Int? = 0
        var userId: Int? = 0
        var name: String? = null
        var authorName: String? = null
        var label: String? = null
        var intro: String? = null
        var shortIntro: String? = null
        var tags: String? = null
        var updateTime: Long? = 0L
        var chapterCount: Int? = 0
        var lastChapterId: Int? = 0
        var lastChapterTitle: String? = null
        var wordCount: Int? = 0
        var status: Int? = 0
        var className: String? = null
        var subclassName: String? = null
        var wholeSubscribe: Boolean? = false
        var voteNumber: Int? = 0
        var readNumber: Int? = 0
        var badgeText: String? = null
        var evaluation: String? = null
        var cover: ImageModel? = null
        var score: Float? = 0f
        var bookTag: String? = null
        var createTime: Long? = 0L
        var copyright: String? = null
        var isOriginal: Int? = 0
        var ageClass: String? = null
        var author: AuthorModel? = null
        var totalPv: String? = null
        var vipBookLabel: Int? = 0
        // Each property read clears its bit; bits left set make the default constructor use defaults.
        var mask0 = -1
        // beginObject fails if the value at the reader is not a JSON object, so arrays or bare
        // values are rejected before any property is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // The result is the key's index in options, or -1 for a key that is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed, name and value both, so extra fields in the
                    // response are ignored rather than breaking the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Position 0 clears bit 0x1. Starting from -1 (all bits set), this leaves
                    // 0xFFFFFFFE, which is -2.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "book_id", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    sectionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sectionId",
                        "section_id", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                        "user_id", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "book_name", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    authorName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorName",
                        "author_name", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
                        "book_label", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    intro = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("intro",
                        "book_intro", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    shortIntro = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortIntro",
                        "book_short_intro", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    tags = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags",
                        "book_tags", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    updateTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime",
                        "book_update", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    chapterCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapterCount",
                        "book_chapters", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    lastChapterId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastChapterId",
                        "last_chapter_id", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    lastChapterTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastChapterTitle",
                        "last_chapter_title", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    wordCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wordCount",
                        "book_words", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "book_status", reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    className = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("className",
                        "class_name", reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    subclassName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subclassName",
                        "subclass_name", reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    wholeSubscribe = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "wholeSubscribe", "whole_subscribe", reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    voteNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voteNumber",
                        "vote_number", reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    readNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readNumber",
                        "read_num", reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    badgeText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badgeText",
                        "badge_text", reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    evaluation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("evaluation",
                        "evaluation", reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    // No null check: an explicit JSON null is stored and still clears bit
                    // 0x400000, so null replaces the constructor's default for cover instead of
                    // falling back to it.
                    cover = nullableImageModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    score = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score",
                        "book_score", reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    bookTag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookTag",
                        "book_addon_icon", reader)
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> {
                    createTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime",
                        "book_create_time", reader)
                    mask0 = mask0 and 0x2000000.inv()
                }
                26 -> {
                    copyright = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("copyright",
                        "copyright", reader)
                    mask0 = mask0 and 0x4000000.inv()
                }
                27 -> {
                    isOriginal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOriginal",
                        "isOriginal", reader)
                    mask0 = mask0 and 0x8000000.inv()
                }
                28 -> {
                    ageClass = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ageClass",
                        "age_class", reader)
                    mask0 = mask0 and 0x10000000.inv()
                }
                29 -> {
                    // Like cover, a JSON null here is kept, and it clears its bit, so it overrides
                    // the default author.
                    author = nullableAuthorModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000000.inv()
                }
                30 -> {
                    totalPv = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPv",
                        "total_pv", reader)
                    mask0 = mask0 and 0x40000000.inv()
                }
                31 -> {
                    vipBookLabel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vipBookLabel",
                        "vip_book_label", reader)
                    // Position 31 is the sign bit. Clearing 0x80000000 is the same as masking with
                    // Int.MAX_VALUE (0x7FFFFFFF), so when all 32 keys were read, mask0 ends at
                    // exactly 0.
                    mask0 = mask0 and Int.MAX_VALUE
                }
            }
        }
        // Consumes the closing brace, so the reader is positioned after this object before the
        // BookModel is built.
        reader.endObject()
        // Zero means every key appeared, so each non-null local holds a value read from the JSON
        // and the casts cannot fail; the public constructor is used and no reflection happens. For
        // example, if only book_id and book_name are present, bits 0x1 and 0x8 are cleared from
        // -1, giving 0xFFFFFFF6 (-10), and the reflective path below is taken.
        if (mask0 == 0) {
            return BookModel(
                id = id as Int,
                sectionId = sectionId as Int,
                userId = userId as Int,
                name = name as String,
                authorName = authorName as String,
                label = label as String,
                intro = intro as String,
                shortIntro = shortIntro as String,
                tags = tags as String,
                updateTime = updateTime as Long,
                chapterCount = chapterCount as Int,
                lastChapterId = lastChapterId as Int,
                lastChapterTitle = lastChapterTitle as String,
                wordCount = wordCount as Int,
                status = status as Int,
                className = className as String,
                subclassName = subclassName as String,
                wholeSubscribe = wholeSubscribe as Boolean,
                voteNumber = voteNumber as Int,
                readNumber = readNumber as Int,
                badgeText = badgeText as String,
                evaluation = evaluation as String,
                cover = cover,
                score = score as Float,
                bookTag = bookTag as String,
                createTime = createTime as Long,
                copyright = copyright as String,
                isOriginal = isOriginal as Int,
                ageClass = ageClass as String,
                author = author,
                totalPv = totalPv as String,
                vipBookLabel = vipBookLabel as Int
            )
        }
        // The default-argument constructor takes the 32 property types in declaration order, then
        // an Int mask and a marker parameter. Int::class.java, Long::class.java, Float::class.java
        // and Boolean::class.java resolve to the primitive types, matching primitive constructor
        // parameters. The lookup runs only when a key was missing, and its result is cached for
        // later calls.
        val localConstructor: Constructor<BookModel> = this.constructorRef
            ?: BookModel::class.java.getDeclaredConstructor(
                Int::class.java, Int::class.java, Int::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Long::class.java, Int::class.java,
                Int::class.java, String::class.java, Int::class.java, Int::class.java,
                String::class.java, String::class.java, Boolean::class.java, Int::class.java,
                Int::class.java, String::class.java, String::class.java, ImageModel::class.java,
                Float::class.java, String::class.java, Long::class.java, String::class.java,
                Int::class.java, String::class.java, AuthorModel::class.java, String::class.java,
                Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The arguments must line up one-to-one with the parameter list above. mask0 tells the
        // constructor which placeholders to replace with defaults, and the trailing null fills the
        // marker slot. An exception thrown inside BookModel's construction reaches the caller
        // wrapped by reflection rather than directly.
        return localConstructor.newInstance(
            id, sectionId, userId, name, authorName, label, intro, shortIntro, tags, updateTime,
            chapterCount, lastChapterId, lastChapterTitle, wordCount, status, className,
            subclassName, wholeSubscribe, voteNumber, readNumber, badgeText, evaluation, cover,
            score, bookTag, createTime, copyright, isOriginal, ageClass, author, totalPv,
            vipBookLabel, mask0, null
        )
    }
    
    /**
     * Writes all 32 keys in options order. Reading that output back with fromJson therefore finds
     * every key present and takes the direct-constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: BookModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value_.id)
        writer.name("section_id")
        intAdapter.toJson(writer, value_.sectionId)
        writer.name("user_id")
        intAdapter.toJson(writer, value_.userId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("author_name")
        stringAdapter.toJson(writer, value_.authorName)
        writer.name("book_label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("book_intro")
        stringAdapter.toJson(writer, value_.intro)
        writer.name("book_short_intro")
        stringAdapter.toJson(writer, value_.shortIntro)
        writer.name("book_tags")
        stringAdapter.toJson(writer, value_.tags)
        writer.name("book_update")
        longAdapter.toJson(writer, value_.updateTime)
        writer.name("book_chapters")
        intAdapter.toJson(writer, value_.chapterCount)
        writer.name("last_chapter_id")
        intAdapter.toJson(writer, value_.lastChapterId)
        writer.name("last_chapter_title")
        stringAdapter.toJson(writer, value_.lastChapterTitle)
        writer.name("book_words")
        intAdapter.toJson(writer, value_.wordCount)
        writer.name("book_status")
        intAdapter.toJson(writer, value_.status)
        writer.name("class_name")
        stringAdapter.toJson(writer, value_.className)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value_.subclassName)
        writer.name("whole_subscribe")
        booleanAdapter.toJson(writer, value_.wholeSubscribe)
        writer.name("vote_number")
        intAdapter.toJson(writer, value_.voteNumber)
        writer.name("read_num")
        intAdapter.toJson(writer, value_.readNumber)
        writer.name("badge_text")
        stringAdapter.toJson(writer, value_.badgeText)
        writer.name("evaluation")
        stringAdapter.toJson(writer, value_.evaluation)
        writer.name("book_cover")
        // cover and author may be null here. What is written for null then depends on the
        // ImageModel and AuthorModel adapters that Moshi supplied.
        nullableImageModelAdapter.toJson(writer, value_.cover)
        writer.name("book_score")
        floatAdapter.toJson(writer, value_.score)
        writer.name("book_addon_icon")
        stringAdapter.toJson(writer, value_.bookTag)
        writer.name("book_create_time")
        longAdapter.toJson(writer, value_.createTime)
        writer.name("copyright")
        stringAdapter.toJson(writer, value_.copyright)
        writer.name("isOriginal")
        intAdapter.toJson(writer, value_.isOriginal)
        writer.name("age_class")
        stringAdapter.toJson(writer, value_.ageClass)
        writer.name("author_info")
        nullableAuthorModelAdapter.toJson(writer, value_.author)
        writer.name("total_pv")
        stringAdapter.toJson(writer, value_.totalPv)
        writer.name("vip_book_label")
        intAdapter.toJson(writer, value_.vipBookLabel)
        // Closing the object completes one BookModel. No key is skipped, whatever the property
        // values are.
        writer.endObject()
    }
    
    /**
     * The label shown when this adapter is printed, for example in logs or in Moshi's error text.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(BookModel)"
    }
}
