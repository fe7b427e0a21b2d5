/*
 * Converts between a JSON object and ChapterAuthorWordModel. Note that the JSON keys id and
 * chapter_note fill chapterId and authorWord. fromJson clears one mask bit for each key it reads.
 * If all four keys are present, it builds the model directly. Otherwise it calls the
 * default-arguments constructor, looked up once by reflection and kept in constructorRef, so
 * absent properties get their declared defaults. toJson writes the properties back in the same key
 * order.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

class ChapterAuthorWordModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChapterAuthorWordModel>() {
    @Volatile
    private var constructorRef: Constructor<ChapterAuthorWordModel>? = null
    /**
     * The index of each key is the branch number in fromJson, so this order must match the when
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "author_name", "author_avatar", "chapter_note")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "chapterId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "authorName")
    override fun fromJson(reader: JsonReader): ChapterAuthorWordModel {
        // These are placeholders; they reach the model only when the matching bit is cleared.
        var chapterId: Int? = 0
        var authorName: String? = null
        var authorAvatar: String? = null
        var authorWord: String? = null
        // A cleared bit marks a property read from the JSON; set bits take the constructor's defaults.
        var mask = -1
        reader.beginObject()
        // Unknown keys return -1 and are skipped with their values; a key given twice keeps its
        // later value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws through unexpectedNull, which is given both the property
                    // name and the JSON key.
                    chapterId = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("chapterId", "id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    authorName = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("authorName", "author_name", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    authorAvatar = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("authorAvatar", "author_avatar", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    authorWord = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("authorWord", "chapter_note", reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 means bits 0 to 3 are all cleared. For example, {"id": 7} leaves the mask at -2, so
        // authorName, authorAvatar and authorWord come from the defaults through the reflective
        // path.
        if (mask == -16) {
            return ChapterAuthorWordModel(
                chapterId = chapterId as Int,
                authorName = authorName as String,
                authorAvatar = authorAvatar as String,
                authorWord = authorWord as String
            )
        }
        // Parameter order: the four property types, then the mask Int, then the marker type. A
        // first-call race only repeats the lookup.
        val localConstructor: Constructor<ChapterAuthorWordModel> = this.constructorRef
            ?: ChapterAuthorWordModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask tells the constructor which arguments to replace with defaults; null fills the
        // marker slot.
        return localConstructor.newInstance(
            chapterId,
            authorName,
            authorAvatar,
            authorWord,
            mask,
            /* DefaultConstructorMarker */ null
        )
    }

    /**
     * A null model throws; nullSafe() is needed to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ChapterAuthorWordModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // The next key, author_name, is passed to JsonValueWriter here instead of through
        // writer.name.
        JsonValueWriter.writeNamedInt(value.chapterId, intAdapter, writer, "author_name")
        stringAdapter.toJson(writer, value.authorName)
        writer.name("author_avatar")
        stringAdapter.toJson(writer, value.authorAvatar)
        writer.name("chapter_note")
        stringAdapter.toJson(writer, value.authorWord)
        writer.endObject()
    }

    /**
     * 51 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("ChapterAuthorWordModel").append(')')
    }
}
