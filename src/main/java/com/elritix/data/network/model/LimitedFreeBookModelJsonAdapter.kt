/*
 * Converts between JSON objects keyed like book_id and LimitedFreeBookModel instances using Moshi.
 * fromJson walks the object once, matches each key against the options table, hands each value to
 * a per-type adapter, and clears one bit in an int mask for each field it reads. If every field
 * except book_cover was read, fromJson calls the primary constructor directly. Otherwise it finds
 * the Kotlin synthetic default constructor by reflection, caches it, and passes it the mask so
 * that absent fields take their declared defaults. toJson writes all eleven keys back in a fixed
 * order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import com.elritix.common.network.model.ImageModel
import java.lang.reflect.Constructor

class LimitedFreeBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<LimitedFreeBookModel>() {
    @Volatile
    private var constructorRef: Constructor<LimitedFreeBookModel>? = null

    /**
     * The position of each name here is the case number that selectName returns in fromJson, so
     * reordering these strings means renumbering the when branches; a key that matches none of
     * them yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_id", "limit_time", "book_name",
        "book_cover", "subclass_name", "section_id", "book_words", "book_status",
        "book_intro", "limit_end_time", "book_score"
    )

    /**
     * Each value type has one adapter, shared by every field of that type; for example,
     * stringAdapter serves book_name, subclass_name and book_intro.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "id")
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "limitTime")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")
    private val nullableImageModelAdapter =
        moshi.adapter<ImageModel?>(ImageModel::class.java, emptySet(), "cover")
    private val floatAdapter = moshi.adapter<Float>(Float::class.java, emptySet(), "score")

    override fun fromJson(reader: JsonReader): LimitedFreeBookModel? {
        // The locals start at placeholders (0, 0L, 0f or null). A placeholder reaches the
        // constructor only for an absent field, and there the default constructor replaces it
        // because that field's mask bit is still set.
        var id: Int? = 0
        var limitTime: Long? = 0L
        var name: String? = null
        var cover: ImageModel? = null
        var subcategory: String? = null
        var sectionId: Int? = 0
        var wordCount: Int? = 0
        var status: Int? = 0
        var intro: String? = null
        var limitEndTime: Long? = 0L
        var score: Float? = 0f

        reader.beginObject()
        // A set bit means the field has not been read; -1 starts with all 32 bits set. Reading
        // only book_id and book_name gives -1 & ~1 & ~4 = 0xfffffffa.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1, selectName does not consume the name, so both the name and its value
                    // must be skipped to keep the reader positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is rejected: unexpectedNull builds a JsonDataException that
                    // names the property, the key and the reader's path. If a key repeats, the
                    // later value overwrites the earlier one and clearing the bit again changes
                    // nothing.
                    id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "book_id", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    limitTime = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "limitTime", "limit_time",
                        reader
                    )
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("name", "book_name", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    // book_cover may be null, so this branch has no null check; it also clears no
                    // mask bit.
                    cover = nullableImageModelAdapter.fromJson(reader)
                }
                4 -> {
                    subcategory = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("subcategory", "subclass_name", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    sectionId = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("sectionId", "section_id", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    wordCount = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("wordCount", "book_words", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    status = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("status", "book_status", reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    intro = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("intro", "book_intro", reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    limitEndTime = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "limitEndTime",
                        "limit_end_time", reader
                    )
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    score = floatAdapter.fromJson(reader)
                        ?: throw unexpectedNull("score", "book_score", reader)
                    mask = mask and 0xfffffbff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffff808 is -1 with bits 0–2 and 4–10 cleared, and the mask reaches it only when all
        // ten keys other than book_cover appeared. In that case each of those locals holds a
        // non-null value, so the !! operators cannot throw.
        return if (mask == 0xfffff808.toInt()) {
            LimitedFreeBookModel(
                id!!, limitTime!!, name!!, cover, subcategory!!,
                sectionId!!, wordCount!!, status!!, intro!!, limitEndTime!!, score!!
            )
        } else {
            // Some properties were absent: the synthetic default constructor fills them from the mask.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<LimitedFreeBookModel> =
                this.constructorRef ?: LimitedFreeBookModel::class.java.getDeclaredConstructor(
                    Integer.TYPE, java.lang.Long.TYPE,
                    String::class.java, ImageModel::class.java, String::class.java, Integer.TYPE,
                    Integer.TYPE, Integer.TYPE, String::class.java, java.lang.Long.TYPE,
                    java.lang.Float.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments are the eleven fields, then the mask, then null for the
            // DefaultConstructorMarker slot. Example: if only book_score is missing, bit 10 stays
            // set, so the 0f placeholder for score is replaced by the declared default.
            localConstructor.newInstance(
                id,
                limitTime,
                name,
                cover,
                subcategory,
                sectionId,
                wordCount,
                status,
                intro,
                limitEndTime,
                score,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: LimitedFreeBookModel?) {
        // A null model is refused rather than written as JSON null; a caller that needs null
        // output must use the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written, in the same order as options, even when its value equals the
        // default.
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("limit_time")
        longAdapter.toJson(writer, value.limitTime)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.name)
        writer.name("book_cover")
        nullableImageModelAdapter.toJson(writer, value.bookCover)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value.subcategory)
        writer.name("section_id")
        intAdapter.toJson(writer, value.sectionId)
        writer.name("book_words")
        intAdapter.toJson(writer, value.bookWords)
        writer.name("book_status")
        intAdapter.toJson(writer, value.bookStatus)
        writer.name("book_intro")
        stringAdapter.toJson(writer, value.intro)
        writer.name("limit_end_time")
        longAdapter.toJson(writer, value.limitEndTime)
        writer.name("book_score")
        floatAdapter.toJson(writer, value.bookScore)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LimitedFreeBookModel)"
    }
}
