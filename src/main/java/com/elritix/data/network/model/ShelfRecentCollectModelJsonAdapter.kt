/*
 * Converts ShelfRecentCollectModel to and from JSON with Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed options table and reads its value through one of four
 * shared value adapters. It clears one bit for each field it sees. When every field appeared it
 * calls the normal constructor; otherwise it calls Kotlin's defaults constructor by reflection,
 * cached in constructorRef, so missing keys take the class defaults. toJson writes all thirteen
 * keys in the same order as the table.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elritix.common.network.model.ImageModel
import java.lang.reflect.Constructor

/**
 * The internal constructor takes the Moshi instance that resolves each value adapter below once,
 * when the adapter is built.
 */
class ShelfRecentCollectModelJsonAdapter internal constructor(moshi: Moshi) :
    JsonAdapter<ShelfRecentCollectModel>() {
    /**
     * The position of each key is both the index selectName returns and the bit fromJson clears
     * for it, so reordering this list means changing the when branches and the masks together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_id",
        "section_id",
        "user_id",
        "book_name",
        "book_tags",
        "book_status",
        "class_name",
        "subclass_name",
        "book_cover",
        "book_score",
        "book_addon_icon",
        "vip_book_label",
        "total_pv"
    )

    /**
     * One Int adapter serves id, sectionId, userId, status and vipBookLabel; the last argument
     * names only the first of them.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "id"
    )

    /**
     * Shared by all six String properties, none of which accepts a JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    /**
     * The only value adapter whose result may be null, matching the nullable cover property.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> = moshi.adapter(
        ImageModel::class.java,
        emptySet(),
        "cover"
    )

    /**
     * Reads book_score; fromJson rejects a JSON null for it.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.javaPrimitiveType!!,
        emptySet(),
        "score"
    )

    /**
     * Caches the reflective defaults constructor. Concurrent first calls may each look it up, and
     * whichever write lands is reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<ShelfRecentCollectModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ShelfRecentCollectModel)"

    /**
     * Unknown keys are skipped. A JSON null for any non-null property throws the exception built
     * by Util.unexpectedNull. A repeated key simply overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): ShelfRecentCollectModel {
        reader.beginObject()
        // All 32 bits start set; a set bit among the low 13 means that property was not in the
        // JSON and should take its default.
        var bitSet = -1
        // Primitive slots start at zero rather than null because the reflective call passes them
        // into primitive parameters, which cannot take null; the value is ignored wherever its
        // mask bit is set.
        var id: Int? = 0
        var sectionId: Int? = 0
        var userId: Int? = 0
        // String and cover slots can stay null when absent, since reference parameters accept null
        // and the mask selects the default instead.
        var name: String? = null
        var tags: String? = null
        var status: Int? = 0
        var className: String? = null
        var subclassName: String? = null
        var cover: ImageModel? = null
        var score: Float? = 0f
        var bookTag: String? = null
        var vipBookLabel: Int? = 0
        var totalPv: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "book_id", reader
                    )
                    // -2 is ~1, so this clears bit 0; each later branch clears bit n with ~(1 shl
                    // n), up to -4097 for bit 12.
                    bitSet = bitSet and -2
                }
                1 -> {
                    sectionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sectionId", "section_id", reader
                    )
                    bitSet = bitSet and -3
                }
                2 -> {
                    userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userId", "user_id", reader
                    )
                    bitSet = bitSet and -5
                }
                3 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "book_name", reader
                    )
                    bitSet = bitSet and -9
                }
                4 -> {
                    tags = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tags", "book_tags", reader)
                    bitSet = bitSet and -17
                }
                5 -> {
                    status = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "book_status", reader)
                    bitSet = bitSet and -33
                }
                6 -> {
                    className = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("className", "class_name", reader)
                    bitSet = bitSet and -65
                }
                7 -> {
                    subclassName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subclassName", "subclass_name", reader)
                    bitSet = bitSet and -129
                }
                8 -> {
                    // No null check here: a JSON null stores null in cover, which the model
                    // allows.
                    cover = nullableImageModelAdapter.fromJson(reader)
                    bitSet = bitSet and -257
                }
                9 -> {
                    score = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("score", "book_score", reader)
                    bitSet = bitSet and -513
                }
                10 -> {
                    bookTag = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bookTag", "book_addon_icon", reader)
                    bitSet = bitSet and -1025
                }
                11 -> {
                    vipBookLabel = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("vipBookLabel", "vip_book_label", reader)
                    bitSet = bitSet and -2049
                }
                12 -> {
                    totalPv = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalPv", "total_pv", reader)
                    bitSet = bitSet and -4097
                }
            }
        }
        reader.endObject()

        // -8192 is ~8191, meaning all 13 low bits are cleared and every key appeared, so the
        // non-null assertions below cannot fail. Example: JSON with only book_id and book_name
        // clears bits 0 and 3, leaving ~9 = -10, so the reflective branch runs.
        return if (bitSet == -8192) {
            // All parameters with defaults are set, invoke the constructor directly
            ShelfRecentCollectModel(
                id = id!!,
                sectionId = sectionId!!,
                userId = userId!!,
                name = name as String,
                tags = tags as String,
                status = status!!,
                className = className as String,
                subclassName = subclassName as String,
                cover = cover,
                score = score!!,
                bookTag = bookTag as String,
                vipBookLabel = vipBookLabel!!,
                totalPv = totalPv as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef
                ?: ShelfRecentCollectModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    ImageModel::class.java,
                    Float::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments follow the synthetic constructor's order: the thirteen properties,
            // then bitSet as the default mask, whose set bits make Kotlin substitute the declared
            // defaults, then null for the DefaultConstructorMarker slot.
            localConstructor.newInstance(
                id,
                sectionId,
                userId,
                name,
                tags,
                status,
                className,
                subclassName,
                cover,
                score,
                bookTag,
                vipBookLabel,
                totalPv,
                bitSet,
                null
            )
        }
    }

    /**
     * Writes every property under its JSON key, in the same order as the options table.
     */
    override fun toJson(writer: JsonWriter, value: ShelfRecentCollectModel?) {
        if (value == null) {
            // A null model is rejected; callers that need to write nulls must wrap this adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.id)
        writer.name("section_id")
        intAdapter.toJson(writer, value.sectionId)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.name)
        writer.name("book_tags")
        stringAdapter.toJson(writer, value.tags)
        writer.name("book_status")
        intAdapter.toJson(writer, value.status)
        writer.name("class_name")
        stringAdapter.toJson(writer, value.className)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value.subclassName)
        writer.name("book_cover")
        nullableImageModelAdapter.toJson(writer, value.cover)
        writer.name("book_score")
        floatAdapter.toJson(writer, value.score)
        writer.name("book_addon_icon")
        stringAdapter.toJson(writer, value.bookTag)
        writer.name("vip_book_label")
        intAdapter.toJson(writer, value.vipBookLabel)
        writer.name("total_pv")
        stringAdapter.toJson(writer, value.totalPv)
        writer.endObject()
    }
}
