/*
 * Converts BatchSubscribeDetailModel to and from a JSON object keyed book_id, chapter_id,
 * cost_time and chapter_title. fromJson reads the keys in any order into locals and clears one bit
 * of mask0 for each key it sees. It builds the model through the plain constructor when all four
 * keys appeared; otherwise it uses a cached reflective constructor that lets Kotlin supply default
 * arguments. toJson writes the four keys back in that fixed order.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class BatchSubscribeDetailModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<BatchSubscribeDetailModel>() {

    /**
     * Each key's index here is both the case number selectName returns in fromJson and the mask0
     * bit that key clears, so reordering the keys means changing both.
     */
    private val options = JsonReader.Options.of("book_id", "chapter_id", "cost_time", "chapter_title")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bookId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "time")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "chapterTitle")

    /**
     * Looked up on the first object that lacks a key and reused after that; if two threads race,
     * both only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BatchSubscribeDetailModel>? = null

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): BatchSubscribeDetailModel {
        var bookId: Int = 0
        var chapterId: Int = 0
        var costTime: Long = 0L
        var chapterTitle: String? = null

        reader.beginObject()
        // All bits start set. book_id clears bit 0, chapter_id bit 1, cost_time bit 2 and
        // chapter_title bit 3. A repeated key only overwrites its local, because its bit is
        // already clear.
        var mask0: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws the exception built by unexpectedNull instead
                    // of keeping the default of 0.
                    bookId = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "bookId", "book_id", reader
                    )
                    mask0 = mask0 and -2
                }

                1 -> {
                    chapterId = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "chapterId", "chapter_id", reader
                    )
                    mask0 = mask0 and -3
                }

                2 -> {
                    costTime = longAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("time", "cost_time", reader)
                    mask0 = mask0 and -5
                }

                3 -> {
                    chapterTitle = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "chapterTitle", "chapter_title", reader
                    )
                    mask0 = mask0 and -9
                }
            }
        }
        reader.endObject()
        // All four low bits cleared means every key appeared, so chapterTitle was assigned and its
        // cast cannot meet null.
        return if (mask0 == 0xFFFFFFF0.toInt()) {
            BatchSubscribeDetailModel(
                bookId = bookId,
                chapterId = chapterId,
                time = costTime,
                chapterTitle = chapterTitle as String
            )
        } else {
            // Example: {"book_id":1,"cost_time":5} leaves mask0 at 0xFFFFFFFA. Bits 1 and 3 stay
            // set, so the generated defaults constructor takes chapterId and chapterTitle from
            // their declared defaults rather than the passed 0 and null.
            val localConstructor: Constructor<BatchSubscribeDetailModel> = constructorRef
                ?: BatchSubscribeDetailModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(bookId, chapterId, costTime, chapterTitle, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BatchSubscribeDetailModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_id")
        // Each helper call receives one field's value and the key that follows it. After the last
        // call, only chapter_title's value is left to write.
        JsonValueWriter.writeNamedInt(value.bookId, intAdapter, writer, "chapter_id")
        JsonValueWriter.writeNamedInt(value.chapterId, intAdapter, writer, "cost_time")
        JsonValueWriter.writeNamedLong(value.time, longAdapter, writer, "chapter_title")
        stringAdapter.toJson(writer, value.chapterTitle)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BatchSubscribeDetailModel)"
}
