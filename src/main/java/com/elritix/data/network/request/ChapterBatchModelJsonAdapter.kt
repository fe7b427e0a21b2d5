/*
 * Converts a JSON object with book_id, chapter_id, spread_shield and batch into a
 * ChapterBatchModel, and writes a model back out under the same four keys. fromJson reads the keys
 * in any order into locals and records in a bit mask which ones it saw. If all four appeared, it
 * calls the plain constructor. Otherwise it calls a default-argument constructor, found by
 * reflection and then cached. Adapters from the given Moshi instance are shared by both
 * directions.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class ChapterBatchModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChapterBatchModel>() {

    /**
     * The index of each name is the case number that selectName returns in fromJson, so reordering
     * these names means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_id", "chapter_id", "spread_shield", "batch")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "bookId")
    private val intArrayAdapter: JsonAdapter<IntArray> = moshi.adapter(IntArray::class.java, emptySet(), "chapterIds")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "shield")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "batch")
    /**
     * Filled on the first fromJson call that misses a key and reused after that; it is volatile so
     * a constructor stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<ChapterBatchModel>? = null

    override fun fromJson(reader: JsonReader): ChapterBatchModel {
        // Starts at 0 rather than null so the primitive Int slot of the reflective call never
        // receives null; while bit 1 is still set, the constructor replaces that 0 with the
        // default.
        var localBookId: Int? = 0
        var localChapterIds: IntArray? = null
        var mask = -1 // each field read clears its bit; set bits make the constructor use defaults
        var localBatch: Int? = null
        var localShield: Boolean? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here instead of falling back to a default; only
                    // an absent key takes the default path.
                    localBookId = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("bookId", "book_id", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    localChapterIds = intArrayAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("chapterIds", "chapter_id", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    // A JSON null is accepted and still clears bit 4, so the model gets null
                    // rather than the default that an absent key would give.
                    localShield = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    localBatch = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()

        // -16 is -1 with its low four bits cleared, meaning all four keys were seen; for example,
        // a body with only book_id and chapter_id gives -4 and takes the reflective path.
        if (mask == -16) {
            return ChapterBatchModel(localBookId!!, localChapterIds as IntArray, localShield, localBatch)
        } else {
            return (constructorRef ?: ChapterBatchModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, IntArray::class.java, Boolean::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }).newInstance(localBookId, localChapterIds, localShield, localBatch, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ChapterBatchModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("chapter_id")
        intArrayAdapter.toJson(writer, value.chapterIds)
        writer.name("spread_shield")
        // When the writer does not serialize nulls, a null spreadShield leaves this key out of the
        // output.
        nullableBooleanAdapter.toJson(writer, value.spreadShield)
        writer.name("batch")
        nullableIntAdapter.toJson(writer, value.batch)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChapterBatchModel)"
}
