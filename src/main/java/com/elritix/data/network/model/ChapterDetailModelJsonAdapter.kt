/*
 * Reads and writes ChapterDetailModel as JSON with one adapter per value type and a key table
 * whose order gives each key its index. fromJson stores each known value in a local and clears
 * that key's bit in a presence mask. The mask then picks either the plain constructor or Kotlin's
 * defaults constructor, which is found by reflection when first needed and kept in constructorRef.
 * toJson writes all eight keys in table order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util as JsonFieldErrors

import java.lang.reflect.Constructor

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal class ChapterDetailModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChapterDetailModel>() {

    @Volatile
    private var constructorRef: Constructor<ChapterDetailModel>? = null

    /**
     * selectName returns a key's position in this list, so this order must match the when branches
     * and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "vip",
        "prev_chapter",
        "next_chapter",
        "content",
        "utime",
        "chapter_code"
    )

    /**
     * Shared by id, vip, hash and chapterCode; name and content share the string adapter below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "name"
    )

    /**
     * Serves both prevChapter and nextChapter, so nested neighbours follow the same rules; unlike
     * the other branches, no null check follows its reads.
     */
    private val nullableChapterDetailModelAdapter: JsonAdapter<ChapterDetailModel?> =
        moshi.adapter(ChapterDetailModel::class.java, emptySet(), "prevChapter")

    override fun fromJson(reader: JsonReader): ChapterDetailModel {
        // These starting values never reach the result: a present key overwrites them, and for a
        // missing key the mask makes the defaults constructor ignore them.
        var id: Int? = 0
        var name: String? = null
        var vip: Int? = 0
        var prevChapter: ChapterDetailModel? = null
        var nextChapter: ChapterDetailModel? = null
        var content: String? = null
        var hash: Int? = 0
        var chapterCode: Int? = 0
        // Starts with every bit set; branch i clears bit i, so all eight keys present leave the
        // low eight bits clear, giving -256.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Index -1 is a key not in options; both its name and value must be consumed
                    // so the loop lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here with both the property name and the JSON
                    // key, since id is non-null.
                    id = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    vip = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("vip", "vip", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    prevChapter = nullableChapterDetailModelAdapter.fromJson(reader)
                    // Cleared even when the value is null, so an explicit null counts as present.
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    nextChapter = nullableChapterDetailModelAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    content = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("content", "content", reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    hash = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("hash", "utime", reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    chapterCode = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("chapterCode", "chapter_code", reader)
                    mask0 = mask0 and 128.inv()
                }
            }
        }
        reader.endObject()
        // With every bit cleared, each non-null local was assigned, so the casts hold.
        return if (mask0 == -256) {
            ChapterDetailModel(
                id as Int,
                name as String,
                vip as Int,
                prevChapter,
                nextChapter,
                content as String,
                hash as Int,
                chapterCode as Int
            )
        } else {
            // Some properties were absent: use the synthetic defaults constructor with the presence mask.
            val localConstructor: Constructor<ChapterDetailModel> = this.constructorRef
                ?: ChapterDetailModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    ChapterDetailModel::class.java,
                    ChapterDetailModel::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask follows the eight values and null fills the marker slot; each set bit makes
            // that parameter take its default. Example: reading only "id" and "name" gives -1 and
            // not 1, then and not 2, which is -4, so vip through chapterCode take defaults.
            localConstructor.newInstance(
                id,
                name,
                vip,
                prevChapter,
                nextChapter,
                content,
                hash,
                chapterCode,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ChapterDetailModel?) {
        if (value == null) {
            // A null model is rejected rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the hash property under "utime", matching the key read in fromJson.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("vip")
        intAdapter.toJson(writer, value.vip)
        writer.name("prev_chapter")
        nullableChapterDetailModelAdapter.toJson(writer, value.prevChapter)
        writer.name("next_chapter")
        nullableChapterDetailModelAdapter.toJson(writer, value.nextChapter)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("utime")
        intAdapter.toJson(writer, value.hash)
        writer.name("chapter_code")
        intAdapter.toJson(writer, value.chapterCode)
        writer.endObject()
    }

    override fun toString(): String {
        // Produces "GeneratedJsonAdapter(ChapterDetailModel)".
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("ChapterDetailModel").append(')')
        }
    }
}
