/*
 * Converts between a JSON search-result book object and SearchBookModel using Moshi. fromJson
 * walks the object key by key and sends each known key through a per-type adapter into a local
 * variable, clearing that key's bit in a mask. If all sixteen keys appeared, it calls the
 * constructor directly. Otherwise it passes the mask to the reflective Kotlin defaults
 * constructor, so missing properties get their declared defaults. toJson writes all sixteen keys
 * back under the same names and in the same order.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

/**
 * Needs a Moshi instance that can supply Int, String, Float and ImageModel adapters. All four are
 * looked up once, when the adapter is built, and reused on every call.
 */
class SearchBookModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchBookModel>() {

    @Volatile
    private var constructorRef: Constructor<SearchBookModel>? = null

    /**
     * A key's position here is the index that selectName returns. Index n selects branch n in
     * fromJson and mask bit 1 shl n, so reordering keys means renumbering both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "book_id", "section_id", "book_name", "author_name", "book_label", "book_intro",
            "book_words", "book_status", "book_tags", "book_addon_icon", "class_name",
            "subclass_name", "book_cover", "book_score", "total_pv", "vip_book_label"
        )

    /**
     * Each adapter is shared by every property of its type; intAdapter also reads section_id,
     * book_words, book_status and vip_book_label. The last argument only names the property for
     * Moshi's lookup error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Unlike the other adapters, its result is stored without a null check, so a JSON null for
     * book_cover gives a null bookCover.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel> = moshi.adapter(ImageModel::class.java, emptySet(), "cover")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "bookScore")

    override fun toString(): String = "GeneratedJsonAdapter(SearchBookModel)"

    /**
     * Missing keys fall back to the model's defaults and unknown keys are skipped. A JSON null for
     * any key except book_cover makes unexpectedNull throw an exception naming both the property
     * and the JSON key.
     */
    override fun fromJson(reader: JsonReader): SearchBookModel? {
        // These zero and null starting values are only placeholders. A property that is never read
        // keeps its mask bit set, so the defaults constructor replaces whatever value is passed
        // for it.
        var id: Int? = 0
        var sectionId: Int? = 0
        var name: String? = null
        var authorName: String? = null
        var label: String? = null
        var intro: String? = null
        var wordCount: Int? = 0
        var status: Int? = 0
        var tags: String? = null
        var bookTag: String? = null
        var className: String? = null
        var subclassName: String? = null
        var cover: ImageModel? = null
        var bookScore: Float? = 0.0f
        var totalPv: String? = null
        var vipBookLabel: Int? = 0
        // A cleared bit marks a property read from JSON; properties left set take the constructor defaults
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns a key's index in options, or -1 for any other key. A repeated key
            // is simply read again, and the later value wins.
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("id", "book_id", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    sectionId = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("sectionId", "section_id", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("name", "book_name", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    authorName = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("authorName", "author_name", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    label = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("label", "book_label", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    intro = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("intro", "book_intro", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    wordCount = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("wordCount", "book_words", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    status = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("status", "book_status", reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    tags = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("tags", "book_tags", reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    bookTag = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("bookTag", "book_addon_icon", reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    className = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("className", "class_name", reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    subclassName = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("subclassName", "subclass_name", reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    // A JSON null still clears bit 0x1000 here, so an explicit null overrides any
                    // default cover.
                    cover = nullableImageModelAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    bookScore = floatAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("bookScore", "book_score", reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    totalPv = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("totalPv", "total_pv", reader)
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    vipBookLabel = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("vipBookLabel", "vip_book_label", reader)
                    mask = mask and 0x8000.inv()
                }
                -1 -> {
                    // selectName does not consume a name it fails to match, so the name has to be
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -65536 is 0xFFFF0000: all sixteen low bits are cleared, so every key was present. Every
        // local therefore holds a read value and the casts below cannot fail.
        if (mask == -65536) {
            return SearchBookModel(
                bookId = id as Int,
                sectionId = sectionId as Int,
                name = name as String,
                authorName = authorName as String,
                label = label as String,
                intro = intro as String,
                bookWords = wordCount as Int,
                bookStatus = status as Int,
                tags = tags as String,
                bookTag = bookTag as String,
                className = className as String,
                subclassName = subclassName as String,
                bookCover = cover,
                bookScore = bookScore as Float,
                totalPv = totalPv as String,
                vipBookLabel = vipBookLabel as Int
            )
        }
        // With any key missing, the mask goes to the defaults constructor, whose signature is the
        // sixteen property types, then the Int mask, then the marker type. For
        // {"book_id":7,"book_name":"x"} the mask is -1 with bits 0x1 and 0x4 cleared, which is -6.
        // So bookId and name take 7 and "x", and the fourteen set bits select defaults.
        val localConstructor = constructorRef ?: SearchBookModel::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            ImageModel::class.java,
            Float::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Arguments follow the parameter order above, and the trailing null fills the marker slot.
        // Reflection unboxes the boxed Int and Float locals for the primitive parameters.
        return localConstructor.newInstance(
            id, sectionId, name, authorName, label, intro, wordCount, status, tags, bookTag,
            className, subclassName, cover, bookScore, totalPv, vipBookLabel, mask, null
        )
    }

    /**
     * Writes every key on each call, using the same names as options, so a written object reads
     * back through the direct-constructor path of fromJson.
     */
    override fun toJson(writer: JsonWriter, value: SearchBookModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("section_id")
        intAdapter.toJson(writer, value.sectionId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.name)
        writer.name("author_name")
        stringAdapter.toJson(writer, value.authorName)
        writer.name("book_label")
        stringAdapter.toJson(writer, value.label)
        writer.name("book_intro")
        stringAdapter.toJson(writer, value.intro)
        writer.name("book_words")
        intAdapter.toJson(writer, value.bookWords)
        writer.name("book_status")
        intAdapter.toJson(writer, value.bookStatus)
        writer.name("book_tags")
        stringAdapter.toJson(writer, value.tags)
        writer.name("book_addon_icon")
        stringAdapter.toJson(writer, value.bookTag)
        writer.name("class_name")
        stringAdapter.toJson(writer, value.className)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value.subclassName)
        writer.name("book_cover")
        nullableImageModelAdapter.toJson(writer, value.bookCover)
        writer.name("book_score")
        floatAdapter.toJson(writer, value.bookScore)
        writer.name("total_pv")
        stringAdapter.toJson(writer, value.totalPv)
        writer.name("vip_book_label")
        intAdapter.toJson(writer, value.vipBookLabel)
        writer.endObject()
    }
}
