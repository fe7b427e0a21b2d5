/*
 * Converts between JSON objects and CloudShelfModel with Moshi, mapping snake_case keys such as
 * "book_id" to the model's properties. fromJson reads each known key through a shared per-type
 * adapter and records in a bit mask which defaulted properties arrived. It then either calls the
 * primary constructor directly or, when any of them were absent, calls a reflective constructor
 * that takes that mask and fills the rest from their defaults. toJson writes the keys in a fixed
 * order, handing int and long values to JsonValueWriter helpers along with the key that follows
 * them. The cached constructor is the adapter's only mutable state.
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

public class CloudShelfModelJsonAdapter(moshi: Moshi) : JsonAdapter<CloudShelfModel>() {
    @Volatile
    private var constructorRef: Constructor<CloudShelfModel>? = null

    /**
     * Key order fixes the indices that selectName returns, so index 0 is "book_id" and index 11 is
     * "book_status". Adding or reordering a key means renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_id", "fav_time", "book_name",
      "book_update", "last_chapter_id", "last_chapter_title", "book_cover", "isGive", "badge_text",
      "badge_color", "book_chapters", "book_status")

    /**
     * This adapter is shared by all six Int properties, even though the label passed is "bookId".
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "bookId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(java.lang.Long.TYPE, emptySet(), "favTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(java.lang.String::class.java,
      emptySet(), "bookName")

    /**
     * Nullable because cover is the only property for which fromJson accepts a JSON null.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
      moshi.adapter(ImageModel::class.java, emptySet(), "cover")

    /**
     * Unread properties keep placeholder values. These never end up as defaults, because the slow
     * path passes the mask and the constructor replaces every parameter whose bit is still set.
     */
    override fun fromJson(reader: JsonReader): CloudShelfModel {
        var bookId: Int? = 0
        var favTime: Long? = 0L
        var bookName: String? = null
        var bookUpdate: Long? = 0L
        var lastChapterId: Int? = 0
        var lastChapterTitle: String? = null
        var cover: ImageModel? = null
        var isGive: Int? = 0
        var badgeText: String? = null
        var badgeColor: String? = null
        var bookChapters: Int? = 0
        var status: Int? = 0
        // A cleared bit marks a parameter with a default value that was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for a non-null property throws instead of falling back to
                    // the default; only a missing key gets the default.
                    bookId = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("bookId",
                      "book_id", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    favTime = longAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("favTime",
                      "fav_time", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    bookName = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("bookName",
                      "book_name", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    bookUpdate = longAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("bookUpdate",
                      "book_update", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    lastChapterId = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                      "lastChapterId", "last_chapter_id", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    lastChapterTitle = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                      "lastChapterTitle", "last_chapter_title", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    // A null cover is stored as is and still clears bit 0x40, so a JSON null
                    // overrides the model's default for cover.
                    cover = nullableImageModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    isGive = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("isGive", "isGive",
                      reader)
                    mask0 = mask0 and 0x80.inv()
                }
                // badgeText and badgeColor clear no mask bit. They have no default and are checked
                // for presence only when the model is built.
                8 -> {
                    badgeText = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("badgeText",
                      "badge_text", reader)
                }
                9 -> {
                    badgeColor = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("badgeColor",
                      "badge_color", reader)
                }
                10 -> {
                    bookChapters = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                      "bookChapters", "book_chapters", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    status = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("status",
                      "book_status", reader)
                    mask0 = mask0 and 0x800.inv()
                }
            }
        }
        reader.endObject()
        // -3328 is -1 with the ten defaulted bits cleared (0xFF + 0x400 + 0x800 = 3327), meaning
        // every defaulted key was present. Bits 0x100 and 0x200 stay set because they belong to
        // the two required badge fields.
        if (mask0 == -3328) {
            // The casts cannot fail here, because every cast property was read from JSON; the
            // badge fields still throw missingProperty if their keys were absent.
            return CloudShelfModel(
                bookId = bookId as Int,
                favTime = favTime as Long,
                bookName = bookName as String,
                bookUpdate = bookUpdate as Long,
                lastChapterId = lastChapterId as Int,
                lastChapterTitle = lastChapterTitle as String,
                cover = cover,
                isGive = isGive as Int,
                badgeText = badgeText ?: throw JsonFieldErrors.missingProperty("badgeText", "badge_text", reader),
                badgeColor = badgeColor ?: throw JsonFieldErrors.missingProperty("badgeColor", "badge_color", reader),
                bookChapters = bookChapters as Int,
                status = status as Int
            )
        } else {
            // The synthetic constructor takes the twelve properties, then the mask as an int, then
            // a marker parameter, and a set bit makes it use that parameter's default. Example: a
            // payload missing only "book_status" leaves mask -3328 + 0x800 = -1280, so status gets
            // its default.
            val localConstructor: Constructor<CloudShelfModel> = this.constructorRef
              ?: CloudShelfModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, ImageModel::class.java,
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker slot, and the required badge fields are checked
            // before the reflective call.
            return localConstructor.newInstance(
                bookId,
                favTime,
                bookName,
                bookUpdate,
                lastChapterId,
                lastChapterTitle,
                cover,
                isGive,
                badgeText ?: throw JsonFieldErrors.missingProperty("badgeText", "badge_text", reader),
                badgeColor ?: throw JsonFieldErrors.missingProperty("badgeColor", "badge_color", reader),
                bookChapters,
                status,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CloudShelfModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // "book_id" is named here, but later keys such as "fav_time" and "book_name" appear only
        // as the last argument to JsonValueWriter calls. The line after such a call writes its
        // value with no name call of its own.
        writer.beginObject()
        writer.name("book_id")
        JsonValueWriter.writeNamedInt(value_.bookId, intAdapter, writer, "fav_time")
        JsonValueWriter.writeNamedLong(value_.favTime, longAdapter, writer, "book_name")
        stringAdapter.toJson(writer, value_.bookName)
        writer.name("book_update")
        JsonValueWriter.writeNamedLong(value_.bookUpdate, longAdapter, writer, "last_chapter_id")
        JsonValueWriter.writeNamedInt(value_.lastChapterId, intAdapter, writer,
          "last_chapter_title")
        stringAdapter.toJson(writer, value_.lastChapterTitle)
        writer.name("book_cover")
        nullableImageModelAdapter.toJson(writer, value_.cover)
        writer.name("isGive")
        JsonValueWriter.writeNamedInt(value_.isGive, intAdapter, writer, "badge_text")
        stringAdapter.toJson(writer, value_.badgeText)
        writer.name("badge_color")
        stringAdapter.toJson(writer, value_.badgeColor)
        writer.name("book_chapters")
        JsonValueWriter.writeNamedInt(value_.bookChapters, intAdapter, writer, "book_status")
        // The last property goes through writeLastInt, which is given no following key.
        JsonValueWriter.writeLastInt(value_.status, intAdapter, writer)
    }

    /**
     * Names the adapter for debug output; 44 is only the builder's initial capacity.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("CloudShelfModel")
        append(')')
    }
}
