/*
 * Converts a JSON object with snake_case keys into a BookModel and writes one back out. fromJson
 * reads each recognised key through a delegate adapter chosen by value type and throws on an
 * explicit null for a non-nullable property. It records which of the 37 properties appeared as
 * cleared bits in two masks. When every property appeared, it calls the primary constructor.
 * Otherwise it calls BookModel's default-arguments constructor through reflection, caches it in
 * constructorRef, and passes the masks so BookModel's defaults fill the gaps. toJson writes all 37
 * keys in the same fixed order.
 */
package com.elritix.data.useraction.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import java.lang.reflect.Constructor
import java.util.Objects
import com.squareup.moshi.internal.Util as JsonFieldErrors

internal class BookModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookModel>() {
    /**
     * The position of each key here is the index selectName returns, and it is also the property's
     * constructor parameter position and its mask bit. Indices 0–31 map to bits of mask0 and
     * indices 32–36 map to bits 0–4 of mask1. Inserting or reordering a key shifts every later
     * branch, bit and argument.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_id", "section_id", "user_id", "book_name", "author_name", "book_label", "book_intro", "book_short_intro", "book_tags", "book_update", "book_chapters", "last_chapter_id", "last_chapter_title", "book_words", "book_status", "class_name", "subclass_name", "whole_subscribe", "vote_number", "read_num", "badge_text", "evaluation", "book_cover", "book_score", "book_addon_icon", "book_create_time", "copyright", "isOriginal", "age_class", "author_info", "total_pv", "vip_book_label", "book_vip", "is_vip_preempt", "rank_group_id", "rank_type", "data_id")

    /**
     * One non-null Int adapter serves every Int property, from book_id to is_vip_preempt. The "id"
     * argument only names the first property that uses it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")
    /**
     * Non-null String adapter: a JSON null for any key read through it makes fromJson return null,
     * and the caller then throws unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "updateTime")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "wholeSubscribe")
    /**
     * The only three adapters that accept JSON null without throwing are this one, the AuthorModel
     * adapter and the boxed Int or String adapters below them.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> = moshi.adapter(ImageModel::class.java, emptySet(), "cover")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "score")
    private val nullableAuthorModelAdapter: JsonAdapter<AuthorModel?> = moshi.adapter(AuthorModel::class.java, emptySet(), "author")
    /**
     * javaObjectType gives a boxed Int, so rank_group_id can hold null, unlike the primitive
     * intAdapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "rankGroupId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "rankType")

    @Volatile
    private var constructorRef: Constructor<BookModel>? = null

    /**
     * Identifies the adapter in Moshi error messages and logs.
     */
    override fun toString(): String = "GeneratedJsonAdapter(BookModel)"

    /**
     * Keys may arrive in any order and unknown keys are ignored. A key that appears twice
     * overwrites the earlier value. A required key that is absent does not throw here; its default
     * comes from BookModel.
     */
    override fun fromJson(reader: JsonReader): BookModel {
        var intro: String? = null
        var shortIntro: String? = null
        var tags: String? = null
        // Primitive-typed properties start from a non-null placeholder because newInstance must
        // unbox them even when absent. The default mask tells the constructor to ignore these
        // placeholders and use BookModel's own defaults. Reference types may start as null.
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
        var score: Float? = 0.0f
        var bookTag: String? = null
        var copyright: String? = null
        var isOriginal: Int? = 0
        var ageClass: String? = null
        var author: AuthorModel? = null
        var totalPv: String? = null
        var vipBookLabel: Int? = 0
        var bookVip: Int? = 0
        var isVipPreempt: Int? = 0
        var rankGroupId: Int? = null
        var rankType: String? = null
        var dataId: String? = null
        // Throws if the next token is not an object, so an array or scalar at this position fails
        // before any field is read.
        reader.beginObject()
        // A cleared bit marks a property that was read from the JSON
        var mask0 = -1
        var mask1 = -1
        var id: Int? = 0
        var sectionId: Int? = 0
        var userId: Int? = 0
        var name: String? = null
        var authorName: String? = null
        var label: String? = null
        var updateTime: Long? = 0L
        var createTime: Long? = 0L
        while (reader.hasNext()) {
            // Returns the index of a matching key from options, or -1 for a key not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be consumed; skipping only the name would
                    // leave the reader positioned on an unread value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // Only an explicit JSON null reaches this throw. The exception names both the
                    // Kotlin property and the JSON key.
                    if (id == null) {
                        throw JsonFieldErrors.unexpectedNull("id", "book_id", reader)
                    }
                    // Example: starting from -1, clearing bit 0 gives -1 and -2 = -2, so only
                    // book_id is marked present.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    sectionId = intAdapter.fromJson(reader)
                    if (sectionId == null) {
                        throw JsonFieldErrors.unexpectedNull("sectionId", "section_id", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    userId = intAdapter.fromJson(reader)
                    if (userId == null) {
                        throw JsonFieldErrors.unexpectedNull("userId", "user_id", reader)
                    }
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw JsonFieldErrors.unexpectedNull("name", "book_name", reader)
                    }
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    authorName = stringAdapter.fromJson(reader)
                    if (authorName == null) {
                        throw JsonFieldErrors.unexpectedNull("authorName", "author_name", reader)
                    }
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    label = stringAdapter.fromJson(reader)
                    if (label == null) {
                        throw JsonFieldErrors.unexpectedNull("label", "book_label", reader)
                    }
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    intro = stringAdapter.fromJson(reader)
                    if (intro == null) {
                        throw JsonFieldErrors.unexpectedNull("intro", "book_intro", reader)
                    }
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    shortIntro = stringAdapter.fromJson(reader)
                    if (shortIntro == null) {
                        throw JsonFieldErrors.unexpectedNull("shortIntro", "book_short_intro", reader)
                    }
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    tags = stringAdapter.fromJson(reader)
                    if (tags == null) {
                        throw JsonFieldErrors.unexpectedNull("tags", "book_tags", reader)
                    }
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    updateTime = longAdapter.fromJson(reader)
                    if (updateTime == null) {
                        throw JsonFieldErrors.unexpectedNull("updateTime", "book_update", reader)
                    }
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    chapterCount = intAdapter.fromJson(reader)
                    if (chapterCount == null) {
                        throw JsonFieldErrors.unexpectedNull("chapterCount", "book_chapters", reader)
                    }
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    lastChapterId = intAdapter.fromJson(reader)
                    if (lastChapterId == null) {
                        throw JsonFieldErrors.unexpectedNull("lastChapterId", "last_chapter_id", reader)
                    }
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    lastChapterTitle = stringAdapter.fromJson(reader)
                    if (lastChapterTitle == null) {
                        throw JsonFieldErrors.unexpectedNull("lastChapterTitle", "last_chapter_title", reader)
                    }
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    wordCount = intAdapter.fromJson(reader)
                    if (wordCount == null) {
                        throw JsonFieldErrors.unexpectedNull("wordCount", "book_words", reader)
                    }
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        throw JsonFieldErrors.unexpectedNull("status", "book_status", reader)
                    }
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    className = stringAdapter.fromJson(reader)
                    if (className == null) {
                        throw JsonFieldErrors.unexpectedNull("className", "class_name", reader)
                    }
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    subclassName = stringAdapter.fromJson(reader)
                    if (subclassName == null) {
                        throw JsonFieldErrors.unexpectedNull("subclassName", "subclass_name", reader)
                    }
                    mask0 = mask0 and 65536.inv()
                }
                17 -> {
                    wholeSubscribe = booleanAdapter.fromJson(reader)
                    if (wholeSubscribe == null) {
                        throw JsonFieldErrors.unexpectedNull("wholeSubscribe", "whole_subscribe", reader)
                    }
                    mask0 = mask0 and 131072.inv()
                }
                18 -> {
                    voteNumber = intAdapter.fromJson(reader)
                    if (voteNumber == null) {
                        throw JsonFieldErrors.unexpectedNull("voteNumber", "vote_number", reader)
                    }
                    mask0 = mask0 and 262144.inv()
                }
                19 -> {
                    readNumber = intAdapter.fromJson(reader)
                    if (readNumber == null) {
                        throw JsonFieldErrors.unexpectedNull("readNumber", "read_num", reader)
                    }
                    mask0 = mask0 and 524288.inv()
                }
                20 -> {
                    badgeText = stringAdapter.fromJson(reader)
                    if (badgeText == null) {
                        throw JsonFieldErrors.unexpectedNull("badgeText", "badge_text", reader)
                    }
                    mask0 = mask0 and 1048576.inv()
                }
                21 -> {
                    evaluation = stringAdapter.fromJson(reader)
                    if (evaluation == null) {
                        throw JsonFieldErrors.unexpectedNull("evaluation", "evaluation", reader)
                    }
                    mask0 = mask0 and 2097152.inv()
                }
                22 -> {
                    // A JSON null here is kept as null and the bit is still cleared. An explicit
                    // null therefore replaces BookModel's default for cover rather than falling
                    // back to it.
                    cover = nullableImageModelAdapter.fromJson(reader)
                    mask0 = mask0 and 4194304.inv()
                }
                23 -> {
                    score = floatAdapter.fromJson(reader)
                    if (score == null) {
                        throw JsonFieldErrors.unexpectedNull("score", "book_score", reader)
                    }
                    mask0 = mask0 and 8388608.inv()
                }
                24 -> {
                    bookTag = stringAdapter.fromJson(reader)
                    if (bookTag == null) {
                        throw JsonFieldErrors.unexpectedNull("bookTag", "book_addon_icon", reader)
                    }
                    mask0 = mask0 and 16777216.inv()
                }
                25 -> {
                    createTime = longAdapter.fromJson(reader)
                    if (createTime == null) {
                        throw JsonFieldErrors.unexpectedNull("createTime", "book_create_time", reader)
                    }
                    mask0 = mask0 and 33554432.inv()
                }
                26 -> {
                    copyright = stringAdapter.fromJson(reader)
                    if (copyright == null) {
                        throw JsonFieldErrors.unexpectedNull("copyright", "copyright", reader)
                    }
                    mask0 = mask0 and 67108864.inv()
                }
                27 -> {
                    isOriginal = intAdapter.fromJson(reader)
                    if (isOriginal == null) {
                        throw JsonFieldErrors.unexpectedNull("isOriginal", "isOriginal", reader)
                    }
                    mask0 = mask0 and 134217728.inv()
                }
                28 -> {
                    ageClass = stringAdapter.fromJson(reader)
                    if (ageClass == null) {
                        throw JsonFieldErrors.unexpectedNull("ageClass", "age_class", reader)
                    }
                    mask0 = mask0 and 268435456.inv()
                }
                29 -> {
                    author = nullableAuthorModelAdapter.fromJson(reader)
                    // Same as cover: an explicit null author is stored and counts as present.
                    mask0 = mask0 and 536870912.inv()
                }
                30 -> {
                    totalPv = stringAdapter.fromJson(reader)
                    if (totalPv == null) {
                        throw JsonFieldErrors.unexpectedNull("totalPv", "total_pv", reader)
                    }
                    mask0 = mask0 and 1073741824.inv()
                }
                31 -> {
                    vipBookLabel = intAdapter.fromJson(reader)
                    if (vipBookLabel == null) {
                        throw JsonFieldErrors.unexpectedNull("vipBookLabel", "vip_book_label", reader)
                    }
                    // Bit 31 is the sign bit, so and-ing with Int.MAX_VALUE clears it. This is the
                    // same as and-ing with (1 shl 31).inv(), and after it mask0 is 0 only if all
                    // of bits 0–30 were cleared too.
                    mask0 = mask0 and Int.MAX_VALUE
                }
                32 -> {
                    bookVip = intAdapter.fromJson(reader)
                    if (bookVip == null) {
                        throw JsonFieldErrors.unexpectedNull("bookVip", "book_vip", reader)
                    }
                    // mask0 is full at index 31, so properties from bookVip on are tracked in
                    // mask1 starting again at bit 0.
                    mask1 = mask1 and 1.inv()
                }
                33 -> {
                    isVipPreempt = intAdapter.fromJson(reader)
                    if (isVipPreempt == null) {
                        throw JsonFieldErrors.unexpectedNull("isVipPreempt", "is_vip_preempt", reader)
                    }
                    mask1 = mask1 and 2.inv()
                }
                34 -> {
                    // A null rank_group_id is accepted and still marks the property present.
                    rankGroupId = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 4.inv()
                }
                35 -> {
                    rankType = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 8.inv()
                }
                36 -> {
                    // The last tracked property clears bit 4, the highest bit mask1 uses.
                    dataId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 16.inv()
                }
            }
        }
        // Consumes the closing brace so a caller reading an enclosing array or object continues at
        // the next token.
        reader.endObject()
        // mask1 == -32 means bits 0–4 are all cleared while the untouched upper bits stay set (-32
        // is all ones except the low five bits). Example: if only data_id is missing, mask1 is -16
        // and the default path is taken. The !! calls below cannot fail because every present
        // non-null property was checked while reading.
        if (mask0 == 0 && mask1 == -32) {
            // Every property was present, so the primary constructor can be called directly
            return BookModel(id!!, sectionId!!, userId!!, name!!, authorName!!, label!!, intro!!, shortIntro!!, tags!!, updateTime!!, chapterCount!!, lastChapterId!!, lastChapterTitle!!, wordCount!!, status!!, className!!, subclassName!!, wholeSubscribe!!, voteNumber!!, readNumber!!, badgeText!!, evaluation!!, cover, score!!, bookTag!!, createTime!!, copyright!!, isOriginal!!, ageClass!!, author, totalPv!!, vipBookLabel!!, bookVip!!, isVipPreempt!!, rankGroupId, rankType, dataId)
        } else {
            // Missing properties take their defaults through the synthetic constructor
            val localConstructor: Constructor<BookModel> = this.constructorRef ?: BookModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, String::class.java, ImageModel::class.java, Float::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, String::class.java, AuthorModel::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The lookup above asks for the 37 property types, then two Int masks, then Moshi's
            // default-constructor marker; that is the shape of the default-arguments constructor
            // for this class. Arguments are passed in the same order, followed by both masks and
            // null for the marker. A set bit in a mask makes the constructor substitute the
            // default for that position, so the placeholders and nulls passed for absent
            // properties are discarded.
            return localConstructor.newInstance(id, sectionId, userId, name, authorName, label, intro, shortIntro, tags, updateTime, chapterCount, lastChapterId, lastChapterTitle, wordCount, status, className, subclassName, wholeSubscribe, voteNumber, readNumber, badgeText, evaluation, cover, score, bookTag, createTime, copyright, isOriginal, ageClass, author, totalPv, vipBookLabel, bookVip, isVipPreempt, rankGroupId, rankType, dataId, mask0, mask1, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BookModel?) {
        // Passing null throws NullPointerException with this message. Callers that need to write a
        // null BookModel must wrap the adapter with nullSafe().
        val nonNull: BookModel = Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written in the same order as options, and every property is always written,
        // whether or not it still holds a default.
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, nonNull.id)
        writer.name("section_id")
        intAdapter.toJson(writer, nonNull.sectionId)
        writer.name("user_id")
        intAdapter.toJson(writer, nonNull.userId)
        writer.name("book_name")
        stringAdapter.toJson(writer, nonNull.name)
        writer.name("author_name")
        stringAdapter.toJson(writer, nonNull.authorName)
        writer.name("book_label")
        stringAdapter.toJson(writer, nonNull.label)
        writer.name("book_intro")
        stringAdapter.toJson(writer, nonNull.intro)
        writer.name("book_short_intro")
        stringAdapter.toJson(writer, nonNull.shortIntro)
        writer.name("book_tags")
        stringAdapter.toJson(writer, nonNull.tags)
        writer.name("book_update")
        longAdapter.toJson(writer, nonNull.updateTime)
        writer.name("book_chapters")
        intAdapter.toJson(writer, nonNull.chapterCount)
        writer.name("last_chapter_id")
        intAdapter.toJson(writer, nonNull.lastChapterId)
        writer.name("last_chapter_title")
        stringAdapter.toJson(writer, nonNull.lastChapterTitle)
        writer.name("book_words")
        intAdapter.toJson(writer, nonNull.wordCount)
        writer.name("book_status")
        intAdapter.toJson(writer, nonNull.status)
        writer.name("class_name")
        stringAdapter.toJson(writer, nonNull.className)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, nonNull.subclassName)
        writer.name("whole_subscribe")
        booleanAdapter.toJson(writer, nonNull.wholeSubscribe)
        writer.name("vote_number")
        intAdapter.toJson(writer, nonNull.voteNumber)
        writer.name("read_num")
        intAdapter.toJson(writer, nonNull.readNumber)
        writer.name("badge_text")
        stringAdapter.toJson(writer, nonNull.badgeText)
        writer.name("evaluation")
        stringAdapter.toJson(writer, nonNull.evaluation)
        writer.name("book_cover")
        // Cover goes through the nullable ImageModel adapter, so a null cover is handed to the
        // writer instead of failing.
        nullableImageModelAdapter.toJson(writer, nonNull.cover)
        writer.name("book_score")
        floatAdapter.toJson(writer, nonNull.score)
        writer.name("book_addon_icon")
        stringAdapter.toJson(writer, nonNull.bookTag)
        writer.name("book_create_time")
        longAdapter.toJson(writer, nonNull.createTime)
        writer.name("copyright")
        stringAdapter.toJson(writer, nonNull.copyright)
        writer.name("isOriginal")
        intAdapter.toJson(writer, nonNull.isOriginal)
        writer.name("age_class")
        stringAdapter.toJson(writer, nonNull.ageClass)
        writer.name("author_info")
        // Author, like cover, is written through a nullable adapter.
        nullableAuthorModelAdapter.toJson(writer, nonNull.author)
        writer.name("total_pv")
        stringAdapter.toJson(writer, nonNull.totalPv)
        writer.name("vip_book_label")
        intAdapter.toJson(writer, nonNull.vipBookLabel)
        writer.name("book_vip")
        intAdapter.toJson(writer, nonNull.bookVip)
        writer.name("is_vip_preempt")
        intAdapter.toJson(writer, nonNull.isVipPreempt)
        writer.name("rank_group_id")
        // The last three properties are nullable and use the nullable Int and String adapters.
        nullableIntAdapter.toJson(writer, nonNull.rankGroupId)
        writer.name("rank_type")
        nullableStringAdapter.toJson(writer, nonNull.rankType)
        writer.name("data_id")
        nullableStringAdapter.toJson(writer, nonNull.dataId)
        // Closes the object opened by beginObject; every name written above must be followed by
        // exactly one value for this to succeed.
        writer.endObject()
    }
}
