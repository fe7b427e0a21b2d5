/*
 * Converts between a JSON object with twelve known keys and a BookExtensionModel. fromJson reads
 * each key into a local and clears one mask bit per key seen. If all twelve keys were read, it
 * calls the constructor directly. Otherwise it calls a cached reflective constructor and passes
 * the mask, so the absent values fall back. toJson writes every property under the same names, in
 * a fixed order. The shared value adapters and the cached constructor are the only state kept
 * between calls.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class BookExtensionModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookExtensionModel>() {
    /**
     * The position of each name is the index selectName returns, so this list must stay in step
     * with the when branches in fromJson and with the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bookId", "chapterId", "chapterPosition",
            "indexPosition", "chapterTitle", "readTime", "favorite", "autoSubscribe", "userId",
            "isGive", "badgeText", "badgeColor")

    /**
     * One adapter per value type serves every property of that type: intAdapter handles bookId,
     * chapterId, chapterPosition and indexPosition alike.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "bookId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "chapterTitle")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "readTime")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "favorite")

    /**
     * Boxed Int adapter, so a JSON null for userId comes back as null instead of throwing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "userId")

    /**
     * Filled on the first slow-path call and reused afterwards. Volatile makes a constructor
     * stored by one thread visible to others; threads racing on the first call may each look it up
     * and store it.
     */
    @Volatile
    private var constructorRef: Constructor<BookExtensionModel>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("BookExtensionModel").append(')')
    }

    override fun fromJson(reader: JsonReader): BookExtensionModel {
        var result = 0
        var bookId = 0
        var chapterId = 0
        var chapterPosition = 0
        var indexPosition = 0
        var chapterTitle: String? = null
        var readTime = 0L
        var favorite = false
        var autoSubscribe = false
        var userId: Int? = null
        var isGive = false
        var badgeText: String? = null
        var badgeColor: String? = null
        // Every bit starts set, and bit i is cleared when the key at options index i is read, so a
        // bit still set after the loop marks a key that never appeared.
        result = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for a name not in options, and that name and its whole value are
            // skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-null property throws through unexpectedNull. A
                    // repeated key overwrites the earlier value and clears the same bit again.
                    bookId = intAdapter.fromJson(reader) ?: throw unexpectedNull("bookId", "bookId", reader)
                    result = result and 0xfffffffe.toInt()
                }
                1 -> {
                    chapterId = intAdapter.fromJson(reader) ?: throw unexpectedNull("chapterId", "chapterId", reader)
                    result = result and 0xfffffffd.toInt()
                }
                2 -> {
                    chapterPosition = intAdapter.fromJson(reader) ?: throw unexpectedNull("chapterPosition", "chapterPosition", reader)
                    result = result and 0xfffffffb.toInt()
                }
                3 -> {
                    indexPosition = intAdapter.fromJson(reader) ?: throw unexpectedNull("indexPosition", "indexPosition", reader)
                    result = result and 0xfffffff7.toInt()
                }
                4 -> {
                    chapterTitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull("chapterTitle", "chapterTitle", reader)
                    result = result and 0xffffffef.toInt()
                }
                5 -> {
                    readTime = longAdapter.fromJson(reader) ?: throw unexpectedNull("readTime", "readTime", reader)
                    result = result and 0xffffffdf.toInt()
                }
                6 -> {
                    favorite = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("favorite", "favorite", reader)
                    result = result and 0xffffffbf.toInt()
                }
                7 -> {
                    autoSubscribe = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("autoSubscribe", "autoSubscribe", reader)
                    result = result and 0xffffff7f.toInt()
                }
                8 -> {
                    // An explicit null still clears bit 8, so a present null keeps userId null,
                    // while an absent key leaves the bit set for the slow path.
                    userId = nullableIntAdapter.fromJson(reader)
                    result = result and 0xfffffeff.toInt()
                }
                9 -> {
                    isGive = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isGive", "isGive", reader)
                    result = result and 0xfffffdff.toInt()
                }
                10 -> {
                    badgeText = stringAdapter.fromJson(reader) ?: throw unexpectedNull("badgeText", "badgeText", reader)
                    result = result and 0xfffffbff.toInt()
                }
                11 -> {
                    badgeColor = stringAdapter.fromJson(reader) ?: throw unexpectedNull("badgeColor", "badgeColor", reader)
                    result = result and 0xfffff7ff.toInt()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // 0xfffff000 has the low twelve bits all cleared, meaning each key was read. That is also
        // why the !! on the three strings holds: each was assigned a non-null value.
        if (result == 0xfffff000.toInt()) {
            // All parameters present, just return the object
            return BookExtensionModel(bookId = bookId, chapterId = chapterId,
                    chapterPosition = chapterPosition, indexPosition = indexPosition,
                    chapterTitle = chapterTitle!!, readTime = readTime, favorite = favorite,
                    autoSubscribe = autoSubscribe, userId = userId, isGive = isGive,
                    badgeText = badgeText!!, badgeColor = badgeColor!!)
        } else {
            // There's something missing, we take a slow path using reflection
            val localConstructor: Constructor<BookExtensionModel> = this.constructorRef ?:
                    BookExtensionModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Int::class.javaObjectType, Boolean::class.javaPrimitiveType, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The mask follows the twelve values, and null fills the marker parameter. In Kotlin's
            // default-argument constructor each set bit makes that parameter take its declared
            // default, so placeholders such as 0 or a null string are ignored. Example: reading
            // only bookId and userId leaves result at 0xfffffefe, so every parameter except bits 0
            // and 8 takes its default.
            return localConstructor.newInstance(bookId, chapterId, chapterPosition, indexPosition,
                    chapterTitle, readTime, favorite, autoSubscribe, userId, isGive, badgeText,
                    badgeColor, result, null)
        }
    }

    /**
     * A null model is rejected before anything is written. Otherwise all twelve keys are written
     * in the order of options, and userId goes through the boxed adapter, which accepts null.
     */
    override fun toJson(writer: JsonWriter, value_: BookExtensionModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookId")
        intAdapter.toJson(writer, value_.bookId)
        writer.name("chapterId")
        intAdapter.toJson(writer, value_.chapterId)
        writer.name("chapterPosition")
        intAdapter.toJson(writer, value_.chapterPosition)
        writer.name("indexPosition")
        intAdapter.toJson(writer, value_.indexPosition)
        writer.name("chapterTitle")
        stringAdapter.toJson(writer, value_.chapterTitle)
        writer.name("readTime")
        longAdapter.toJson(writer, value_.readTime)
        writer.name("favorite")
        booleanAdapter.toJson(writer, value_.favorite)
        writer.name("autoSubscribe")
        booleanAdapter.toJson(writer, value_.autoSubscribe)
        writer.name("userId")
        nullableIntAdapter.toJson(writer, value_.userId)
        writer.name("isGive")
        booleanAdapter.toJson(writer, value_.isGive)
        writer.name("badgeText")
        stringAdapter.toJson(writer, value_.badgeText)
        writer.name("badgeColor")
        stringAdapter.toJson(writer, value_.badgeColor)
        writer.endObject()
    }
}
