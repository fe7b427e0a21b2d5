/*
 * Converts JSON objects with snake_case keys into RankBookModel instances and back, using Moshi's
 * streaming reader and writer. fromJson reads the object once. It stores each recognised value in
 * a local and clears that field's bit in a mask. After the object closes, the mask decides between
 * the primary constructor and a reflective defaults constructor, which is cached in
 * constructorRef. toJson writes the same 19 keys in the same order. Both directions share child
 * adapters built once from the Moshi instance, one per value type.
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
 * Moshi is used only here, to resolve the child adapters. After construction the adapter keeps no
 * per-call state except the cached constructor.
 */
class RankBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<RankBookModel>() {
    @Volatile
    private var constructorRef: Constructor<RankBookModel>? = null
    /**
     * A key's position in this list is the index selectName returns, and bit n of the mask belongs
     * to index n. Adding or reordering a key means updating the when branches, the bit constants,
     * the full-mask value and the reflective parameter list together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_id", "section_id", "book_name", "book_words", "read_num", "book_status", "book_intro", "class_name", "book_cover", "subclass_name", "book_tags", "book_short_intro", "author_name", "book_score", "total_pv", "vip_book_label", "data_id", "rank_group_id", "rank_type")
    /**
     * One adapter per value type is shared by every field of that type. The name argument names
     * only the first such property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "bookId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * This is the only child adapter typed as nullable, because book_cover is the only field
     * allowed to hold JSON null.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> = moshi.adapter(ImageModel::class.java, emptySet(), "bookCover")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "score")

    /**
     * Throws through unexpectedNull when a non-nullable key holds JSON null. A missing key is not
     * an error here; it is left to the defaults constructor.
     */
    override fun fromJson(reader: JsonReader): RankBookModel {
        // Int and Double locals start at 0 rather than null. On the reflective path they go into
        // primitive parameters, and reflection cannot unbox null into those.
        var bookId: Int? = 0
        var sectionId: Int? = 0
        var name: String? = null
        var wordCount: Int? = 0
        var readNum: Int? = 0
        var bookStatus: Int? = 0
        var intro: String? = null
        var category: String? = null
        var bookCover: ImageModel? = null
        var subCategory: String? = null
        var bookTags: String? = null
        var shortIntro: String? = null
        var authorName: String? = null
        var score: Double? = 0.0
        var totalPv: String? = null
        var vipBookLabel: Int? = 0
        var dataId: String? = null
        var rankGroupId: Int? = 0
        var rankType: String? = null
        // Each cleared bit marks a field read from JSON; fields whose bit stays set take the constructor default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for keys not in options. Such keys are skipped together with
            // their whole value, nested objects included, so extra keys never make parsing fail.
            when (reader.selectName(options)) {
       -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-nullable field throws at once, naming both the
                    // property and its JSON key. If a key appears twice, the later value
                    // overwrites the earlier one.
                    bookId = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("bookId", "book_id", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    sectionId = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("sectionId", "section_id", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("name", "book_name", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    wordCount = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("wordCount", "book_words", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    readNum = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("readNum", "read_num", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    bookStatus = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("bookStatus", "book_status", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    intro = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("intro", "book_intro", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    category = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("category", "class_name", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    // There is no null check here. An explicit JSON null still clears bit 0x100,
                    // so null reaches the constructor instead of the default.
                    bookCover = nullableImageModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    subCategory = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("subCategory", "subclass_name", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    bookTags = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("bookTags", "book_tags", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    shortIntro = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("shortIntro", "book_short_intro", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    authorName = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("authorName", "author_name", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    // book_score is read as a Double, so an integer in the JSON such as 4 becomes
                    // 4.0.
                    score = doubleAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("score", "book_score", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    totalPv = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("totalPv", "total_pv", reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    vipBookLabel = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("vipBookLabel", "vip_book_label", reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    dataId = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("dataId", "data_id", reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    rankGroupId = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("rankGroupId", "rank_group_id", reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    rankType = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("rankType", "rank_type", reader)
                    mask0 = mask0 and 0x40000.inv()
                }
           }
        }
        reader.endObject()
        // All 19 fields were present: use the primary constructor.
        if (mask0 == -524288) {
            // -524288 equals ~0x7FFFF, the mask with all 19 low bits cleared. The casts cannot
            // fail here, because each non-nullable local was assigned a non-null value or parsing
            // would already have thrown.
            return RankBookModel(
                bookId = bookId as Int,
                sectionId = sectionId as Int,
                name = name as String,
                wordCount = wordCount as Int,
                readNum = readNum as Int,
                bookStatus = bookStatus as Int,
                intro = intro as String,
                category = category as String,
                bookCover = bookCover,
                subCategory = subCategory as String,
                bookTags = bookTags as String,
                shortIntro = shortIntro as String,
                authorName = authorName as String,
                score = score as Double,
                totalPv = totalPv as String,
                vipBookLabel = vipBookLabel as Int,
                dataId = dataId as String,
                rankGroupId = rankGroupId as Int,
                rankType = rankType as String
            )
        } else {
            // Example: if only book_cover is absent, mask0 is -524288 + 0x100 = -524032, so this
            // branch runs. The parameter list is the 19 field types followed by the mask int and
            // the marker, the shape Kotlin gives its synthetic defaults constructor.
            val localConstructor: Constructor<RankBookModel> = this.constructorRef
                ?: RankBookModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    ImageModel::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Double::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The argument order must match the parameter types above. The trailing null fills the
            // marker slot.
            return localConstructor.newInstance(
                bookId, sectionId, name, wordCount, readNum, bookStatus, intro, category,
                bookCover, subCategory, bookTags, shortIntro, authorName, score, totalPv,
                vipBookLabel, dataId, rankGroupId, rankType, mask0, null
            )
        }
    }

    /**
     * Writes every field on each call, default values included, in the same order as the options
     * list.
     */
    override fun toJson(writer: JsonWriter, value_: RankBookModel?) {
   // A null model is rejected rather than written as JSON null. Nullable values go through
   // nullSafe().
   value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("book_id")
        // Each writeNamedInt call is given the key of the field that follows it, and that key gets
        // no writer.name call of its own. Moving a field therefore also means changing the key
        // passed to the call before it.
        JsonValueWriter.writeNamedInt(value_.bookId, intAdapter, writer, "section_id")
        JsonValueWriter.writeNamedInt(value_.sectionId, intAdapter, writer, "book_name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("book_words")
        JsonValueWriter.writeNamedInt(value_.wordCount, intAdapter, writer, "read_num")
        JsonValueWriter.writeNamedInt(value_.readNum, intAdapter, writer, "book_status")
        JsonValueWriter.writeNamedInt(value_.bookStatus, intAdapter, writer, "book_intro")
        stringAdapter.toJson(writer, value_.intro)
        writer.name("class_name")
        stringAdapter.toJson(writer, value_.category)
        writer.name("book_cover")
        nullableImageModelAdapter.toJson(writer, value_.bookCover)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value_.subCategory)
        writer.name("book_tags")
        stringAdapter.toJson(writer, value_.bookTags)
        writer.name("book_short_intro")
        stringAdapter.toJson(writer, value_.shortIntro)
        writer.name("author_name")
        stringAdapter.toJson(writer, value_.authorName)
        writer.name("book_score")
        doubleAdapter.toJson(writer, value_.score)
        writer.name("total_pv")
        stringAdapter.toJson(writer, value_.totalPv)
        writer.name("vip_book_label")
        // This call carries data_id, which is why dataId is written next without a name call.
        JsonValueWriter.writeNamedInt(value_.vipBookLabel, intAdapter, writer, "data_id")
        stringAdapter.toJson(writer, value_.dataId)
        writer.name("rank_group_id")
        JsonValueWriter.writeNamedInt(value_.rankGroupId, intAdapter, writer, "rank_type")
        stringAdapter.toJson(writer, value_.rankType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RankBookModel)"
}
