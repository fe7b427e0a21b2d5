/*
 * Converts CloudBookShelfModel to and from JSON with Moshi. fromJson reads the object once and
 * matches each key against options by index. It decodes the value with one of five shared per-type
 * adapters and clears that key's bit in an int mask. Afterwards the mask chooses between the plain
 * constructor and a cached reflective constructor that fills in Kotlin defaults for absent keys.
 * toJson writes the keys in the same order, partly directly and partly through JsonValueWriter
 * helpers that are also given the next key's name.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class CloudBookShelfModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<CloudBookShelfModel>() {

    @Volatile
    private var constructorRef: Constructor<CloudBookShelfModel>? = null

    /**
     * The position of each name is the index selectName returns. fromJson uses that index as its
     * when branch and as its mask bit (index i clears 1 shl i), so any reordering here must be
     * mirrored in both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tid",
        "name",
        "section_id",
        "book_status",
        "book_update",
        "book_chapters",
        "last_chapter_id",
        "last_chapter_title",
        "isGive",
        "book_cover",
        "book_score",
        "badge_text",
        "badge_color",
        "order",
        "order_file",
        "top"
    )

    /**
     * One String adapter serves all six string fields. The last argument only names a property for
     * Moshi's error reporting, so "tId" appears even when another string field is being read.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "tId"
    )

    /**
     * The Int, Long and Float adapters below are each shared by every property of that primitive
     * type, for example six Int fields use this one.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "sectionId"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "bookUpdate"
    )

    /**
     * This is the only adapter typed as nullable, and branch 9 stores its result without a null
     * check.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> = moshi.adapter(
        ImageModel::class.java,
        emptySet(),
        "cover"
    )

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.javaPrimitiveType,
        emptySet(),
        "order"
    )

    override fun toString(): String = "GeneratedJsonAdapter(CloudBookShelfModel)"

    /**
     * Strings and cover start as null and numbers as zero. These values only stand for absent
     * keys, because the defaults constructor replaces any argument whose mask bit is still set.
     */
    override fun fromJson(reader: JsonReader): CloudBookShelfModel {
        var tId: String? = null
        var bookName: String? = null
        var sectionId: Int? = 0
        var bookStatus: Int? = 0
        var bookUpdate: Long? = 0L
        var bookChapters: Int? = 0
        var lastChapterId: Int? = 0
        var lastChapterTitle: String? = null
        var isGive: Int? = 0
        var cover: ImageModel? = null
        var bookScore: String? = null
        var badgeText: String? = null
        var badgeColor: String? = null
        var order: Float? = 0f
        var orderFile: Float? = 0f
        var top: Int? = 0
        // -1 has all 32 bits set. Each decoded key clears its own bit, so the low 16 bits end up
        // marking exactly the keys that were absent.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicate key overwrites the earlier value, and clearing its already-cleared bit
            // again changes nothing.
            when (reader.selectName(options)) {
                -1 -> {
                    // For a key not in options, both the name and its whole value (including
                    // nested objects or arrays) are skipped, so unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here aborts decoding with the exception from missingProperty,
                    // which names both the Kotlin property and the JSON key. Every branch except
                    // cover follows this same pattern.
                    tId = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty(
                        "tId",
                        "tid",
                        reader
                    )
                    // Bit 0 is cleared for "tid". Each later branch clears 1 shl its index, for
                    // example "book_update" at index 4 clears 16.
                    mask = mask and 1.inv()
                }
                1 -> {
                    bookName = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty("bookName", "name", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    sectionId = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty("sectionId", "section_id", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    bookStatus = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty(
                            "bookStatus", "book_status",
                            reader
                        )
                    mask = mask and 8.inv()
                }
                4 -> {
                    bookUpdate = longAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty("bookUpdate", "book_update", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    bookChapters = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty(
                            "bookChapters", "book_chapters",
                            reader
                        )
                    mask = mask and 32.inv()
                }
                6 -> {
                    lastChapterId = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty(
                            "lastChapterId",
                            "last_chapter_id",
                            reader
                        )
                    mask = mask and 64.inv()
                }
                7 -> {
                    lastChapterTitle = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty(
                            "lastChapterTitle",
                            "last_chapter_title",
                            reader
                        )
                    mask = mask and 128.inv()
                }
                8 -> {
                    isGive = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty(
                        "isGive",
                        "isGive",
                        reader
                    )
                    mask = mask and 256.inv()
                }
                9 -> {
                    cover = nullableImageModelAdapter.fromJson(reader)
                    // Bit 9 (512) is cleared even for an explicit null, so "book_cover": null
                    // leaves cover null.
                    mask = mask and 512.inv()
                }
                10 -> {
                    bookScore = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty(
                            "bookScore",
                            "book_score",
                            reader
                        )
                    mask = mask and 1024.inv()
                }
                11 -> {
                    badgeText = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty(
                            "badgeText",
                            "badge_text",
                            reader
                        )
                    mask = mask and 2048.inv()
                }
                12 -> {
                    badgeColor = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty(
                            "badgeColor",
                            "badge_color",
                            reader
                        )
                    mask = mask and 4096.inv()
                }
                13 -> {
                    order = floatAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty("order", "order", reader)
                    mask = mask and 8192.inv()
                }
                14 -> {
                    orderFile = floatAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.missingProperty("orderFile", "order_file", reader)
                    mask = mask and 16384.inv()
                }
                15 -> {
                    top = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty(
                        "top",
                        "top",
                        reader
                    )
                    mask = mask and 32768.inv()
                }
            }
        }
        reader.endObject()
        // All 16 fields present: call the primary constructor, otherwise fall back to the defaults constructor
        val localVarresult = if (mask == -65536) {
            // -65536 is 0xFFFF0000, meaning all 16 low bits were cleared. The !! assertions hold
            // because every branch except cover either assigned a non-null value or threw.
            CloudBookShelfModel(
                tId = tId!!,
                bookName = bookName!!,
                sectionId = sectionId!!,
                bookStatus = bookStatus!!,
                bookUpdate = bookUpdate!!,
                bookChapters = bookChapters!!,
                lastChapterId = lastChapterId!!,
                lastChapterTitle = lastChapterTitle!!,
                isGive = isGive!!,
                cover = cover,
                bookScore = bookScore!!,
                badgeText = badgeText!!,
                badgeColor = badgeColor!!,
                order = order!!,
                orderFile = orderFile!!,
                top = top!!
            )
        } else {
            // For example, a payload with only "tid" and "name" leaves mask = -1 and 1.inv() and
            // 2.inv() = -4, so this path runs with -4 as the default mask.
            val constructor: Constructor<CloudBookShelfModel> = this.constructorRef ?: run {
                // The list mirrors the data class properties in order, followed by the int mask
                // and the DefaultConstructorMarker type that Kotlin appends to the synthetic
                // constructor of a class with default arguments. getDeclaredConstructor throws if
                // this list and the properties drift apart.
                CloudBookShelfModel::class.java.getDeclaredConstructor(
                    String::class.java, // 0: tId
                    String::class.java, // 1: bookName
                    Int::class.javaPrimitiveType, // 2: sectionId
                    Int::class.javaPrimitiveType, // 3: bookStatus
                    Long::class.javaPrimitiveType, // 4: bookUpdate
                    Int::class.javaPrimitiveType, // 5: bookChapters
                    Int::class.javaPrimitiveType, // 6: lastChapterId
                    String::class.java, // 7: lastChapterTitle
                    Int::class.javaPrimitiveType, // 8: isGive
                    ImageModel::class.java, // 9: cover
                    String::class.java, // 10: bookScore
                    String::class.java, // 11: badgeText
                    String::class.java, // 12: badgeColor
                    Float::class.javaPrimitiveType, // 13: order
                    Float::class.javaPrimitiveType, // 14: orderFile
                    Int::class.javaPrimitiveType, // 15: top
                    Int::class.javaPrimitiveType, // 16: DEFAULT_MASK
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            }

            // The synthetic constructor ignores any argument whose mask bit is still set and uses
            // the declared default instead. In the -4 example, every field except tId and bookName
            // takes its default. The boxed Int?, Long? and Float? values are unboxed by
            // reflection, and the trailing null fills the marker parameter.
            constructor.newInstance(
                tId,
                bookName,
                sectionId,
                bookStatus,
                bookUpdate,
                bookChapters,
                lastChapterId,
                lastChapterTitle,
                isGive,
                cover,
                bookScore,
                badgeText,
                badgeColor,
                order,
                orderFile,
                top,
                mask,
                null
            )
        }
        return localVarresult
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CloudBookShelfModel?
    ) {
        // A null model is rejected rather than written, because toJson only handles a present
        // value.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and cover is passed to its adapter even
        // when it is null.
        writer.beginObject()
        writer.name("tid")
        stringAdapter.toJson(writer, value_.tId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.bookName)
        writer.name("section_id")
        // From here on, each helper call gets the value for the key just named plus the name of
        // the key that follows. So "section_id" is named above while "book_status" is handed to
        // this call. The local copies only hold the shared adapter for that call.
        val intAdapter = this@CloudBookShelfModelJsonAdapter.intAdapter
        JsonValueWriter.writeNamedInt(value_.sectionId, intAdapter, writer, "book_status")
        val intAdapter2 = this@CloudBookShelfModelJsonAdapter.intAdapter
        JsonValueWriter.writeNamedInt(value_.bookStatus, intAdapter2, writer, "book_update")
        val longAdapter = this@CloudBookShelfModelJsonAdapter.longAdapter
        JsonValueWriter.writeNamedLong(value_.bookUpdate, longAdapter, writer, "book_chapters")
        val intAdapter3 = this@CloudBookShelfModelJsonAdapter.intAdapter
        JsonValueWriter.writeNamedInt(value_.bookChapters, intAdapter3, writer, "last_chapter_id")
        val intAdapter4 = this@CloudBookShelfModelJsonAdapter.intAdapter
        JsonValueWriter.writeNamedInt(value_.lastChapterId, intAdapter4, writer, "last_chapter_title")
        // No name is written before lastChapterTitle because "last_chapter_title" was passed to
        // the previous helper call. The cover value below follows the same pattern after the
        // "book_cover" call.
        stringAdapter.toJson(writer, value_.lastChapterTitle)
        writer.name("isGive")
        val intAdapter5 = this@CloudBookShelfModelJsonAdapter.intAdapter
        JsonValueWriter.writeNamedInt(value_.isGive, intAdapter5, writer, "book_cover")
        nullableImageModelAdapter.toJson(writer, value_.cover)
        writer.name("book_score")
        stringAdapter.toJson(writer, value_.bookScore)
        writer.name("badge_text")
        stringAdapter.toJson(writer, value_.badgeText)
        writer.name("badge_color")
        stringAdapter.toJson(writer, value_.badgeColor)
        writer.name("order")
        val floatAdapter = this@CloudBookShelfModelJsonAdapter.floatAdapter
        // writeValueThenName receives the float for "order" together with the following key
        // "order_file".
        JsonValueWriter.writeValueThenName(value_.order, floatAdapter, writer, "order_file")
        val floatAdapter2 = this@CloudBookShelfModelJsonAdapter.floatAdapter
        JsonValueWriter.writeValueThenName(value_.orderFile, floatAdapter2, writer, "top")
        val intAdapter6 = this@CloudBookShelfModelJsonAdapter.intAdapter
        // The last field uses writeInt, which, unlike the earlier helpers, is given no further key
        // name.
        JsonValueWriter.writeInt(value_.top, intAdapter6, writer)
    }
}
