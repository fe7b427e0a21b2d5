/*
 * Reads and writes a ReadLogItemModel as a JSON object with eleven keys. fromJson matches each key
 * by index and decodes it with a shared Int, Long, String or nullable ImageModel adapter, then
 * clears that key's bit in a mask. If all eleven keys are present it calls the primary
 * constructor. Otherwise it reflects once onto the constructor that takes the mask plus a marker,
 * so the model's declared defaults fill the gaps. toJson writes every property, including a null
 * cover, in the same key order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.elritix.common.network.model.ImageModel
import java.lang.reflect.Constructor

class ReadLogItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<ReadLogItemModel>() {
    /**
     * A key's position in this list is the index selectName returns and the exponent of the mask
     * bit it clears; for example, readtime is index 6 and bit 64, and last_chapter_code is index
     * 10 and bit 1024.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_id", "book_name", "chapter_id", "chapter_title", "chapter_code", "position", "readtime", "book_cover", "section_id", "book_update", "last_chapter_code")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet<Annotation>(), "bookId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "bookName")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet<Annotation>(), "readTime")
    /**
     * This adapter is declared nullable, so a JSON null for book_cover decodes to null instead of
     * throwing.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> = moshi.adapter(ImageModel::class.java, emptySet<Annotation>(), "bookCover")
    @Volatile
    private var constructorRef: Constructor<ReadLogItemModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ReadLogItemModel)"

    override fun fromJson(reader: JsonReader): ReadLogItemModel {
        // Numeric locals start at 0 or 0L, not null, so the reflective call never passes null into
        // a primitive slot when a key is absent.
        var bookId: Int? = 0
        var bookName: String? = null
        var chapterId: Int? = 0
        var chapterTitle: String? = null
        var chapterCode: Int? = 0
        var position: Int? = 0
        var readTime: Long? = 0L
        var bookCover: ImageModel? = null
        var sectionId: Int? = 0
        var bookUpdate: Long? = 0L
        var lastChapterCode: Int? = 0
        // Starts with all bits set; after the loop, each low bit that is still set marks a key the
        // object lacked.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a non-nullable property throws here, naming both the
                    // property and the key, before any model is built.
                    bookId = intAdapter.fromJson(reader) ?: throw unexpectedNull("bookId", "book_id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    bookName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("bookName", "book_name", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    chapterId = intAdapter.fromJson(reader) ?: throw unexpectedNull("chapterId", "chapter_id", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    chapterTitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull("chapterTitle", "chapter_title", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    chapterCode = intAdapter.fromJson(reader) ?: throw unexpectedNull("chapterCode", "chapter_code", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    position = intAdapter.fromJson(reader) ?: throw unexpectedNull("position", "position", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    readTime = longAdapter.fromJson(reader) ?: throw unexpectedNull("readTime", "readtime", reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    // There is no null check here: an explicit null clears bit 128 and is stored
                    // as is, matching the default null.
                    bookCover = nullableImageModelAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    sectionId = intAdapter.fromJson(reader) ?: throw unexpectedNull("sectionId", "section_id", reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    bookUpdate = longAdapter.fromJson(reader) ?: throw unexpectedNull("bookUpdate", "book_update", reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    lastChapterCode = intAdapter.fromJson(reader) ?: throw unexpectedNull("lastChapterCode", "last_chapter_code", reader)
                    mask = mask and 1024.inv()
                }
                -1 -> {
                    // Keys not in options yield -1 and are skipped whole, nested values included,
                    // so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2048 is -1 with bits 0 through 10 cleared, meaning all eleven keys were read; an object
        // with only book_id and readtime clears bits 0 and 6, leaving -66, so the reflective
        // branch runs and gives bookName "", chapterId 0, bookCover null, and so on.
        return if (mask == -2048) {
            ReadLogItemModel(bookId!!, bookName!!, chapterId!!, chapterTitle!!, chapterCode!!, position!!, readTime!!, bookCover, sectionId!!, bookUpdate!!, lastChapterCode!!)
        } else {
            // The first eleven types are the properties in declaration order, then an int for the
            // mask, then the marker type; adding or reordering a property in ReadLogItemModel
            // means updating this list, options, the when branches and the -2048 check together.
            val localConstructor: Constructor<ReadLogItemModel> = constructorRef ?: ReadLogItemModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, ImageModel::class.java, Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Properties whose bits are still set get their declared defaults in place of the
            // placeholders passed here; the final null fills the marker parameter.
            localConstructor.newInstance(bookId, bookName, chapterId, chapterTitle, chapterCode, position, readTime, bookCover, sectionId, bookUpdate, lastChapterCode, mask, null)
        }
    }

    /**
     * Keys are written in the same order as options and none are left out, so even a model holding
     * only defaults produces all eleven keys.
     */
    override fun toJson(writer: JsonWriter, value: ReadLogItemModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.name("chapter_id")
        intAdapter.toJson(writer, value.chapterId)
        writer.name("chapter_title")
        stringAdapter.toJson(writer, value.chapterTitle)
        writer.name("chapter_code")
        intAdapter.toJson(writer, value.chapterCode)
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.name("readtime")
        longAdapter.toJson(writer, value.readTime)
        writer.name("book_cover")
        nullableImageModelAdapter.toJson(writer, value.bookCover)
        writer.name("section_id")
        intAdapter.toJson(writer, value.sectionId)
        writer.name("book_update")
        longAdapter.toJson(writer, value.bookUpdate)
        writer.name("last_chapter_code")
        intAdapter.toJson(writer, value.lastChapterCode)
        writer.endObject()
    }
}
