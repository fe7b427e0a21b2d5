/*
 * Converts ChapterDetailNewModel to and from JSON in the same way as the chapter adapter: fromJson
 * stores each known key in a local and clears a presence bit, then chooses the plain or the
 * defaults constructor, and toJson writes all eight keys. The nested chapter, balance and hint
 * objects go through adapters taken from the Moshi instance. Unlike the other properties, chapter
 * has no default, so it owns no mask bit and its absence is an error in either path.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util as JsonFieldErrors

import java.lang.reflect.Constructor

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal class ChapterDetailNewModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChapterDetailNewModel>() {

    /**
     * Defaults constructor, looked up by reflection the first time a response lacks a defaulted
     * key.
     */
    @Volatile
    private var constructorRef: Constructor<ChapterDetailNewModel>? = null

    /**
     * A key's index here is what selectName returns, and it matches the when branch numbers and
     * the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "success",
        "code",
        "desc",
        "chapter",
        "balance",
        "this_subscribe",
        "subscribe_price",
        "hint"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "success"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "desc"
    )

    /**
     * The non-null adapter type reflects that a chapter value is required.
     */
    private val chapterDetailModelAdapter: JsonAdapter<ChapterDetailModel> =
        moshi.adapter(ChapterDetailModel::class.java, emptySet(), "chapter")

    private val nullableBalanceModelAdapter: JsonAdapter<BalanceModel?> =
        moshi.adapter(BalanceModel::class.java, emptySet(), "balance")
    private val nullableChapterUnlockHintModelAdapter: JsonAdapter<ChapterUnlockHintModel?> =
        moshi.adapter(ChapterUnlockHintModel::class.java, emptySet(), "hint")

    override fun fromJson(reader: JsonReader): ChapterDetailNewModel {
        // Placeholders only; as in the chapter adapter, the mask decides whether a declared
        // default replaces them.
        var success: Int? = 0
        var code: Int? = 0
        var desc: String? = null
        var chapter: ChapterDetailModel? = null
        var balance: BalanceModel? = null
        var actual: Int? = 0
        var realUnlockPrice: Int? = 0
        var hint: ChapterUnlockHintModel? = null
        // Bits 0 to 2 and 4 to 7 are cleared by their keys; bit 3 belongs to chapter, which never
        // clears it, so a fully present object gives -1 minus 247, that is -248.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped name and value together so the reader stays
                    // aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    success = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("success", "success", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    code = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("code", "code", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    desc = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("desc", "desc", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    // No mask bit here: chapter has no default, so its absence is checked later
                    // with missingProperty, while an explicit null fails at once.
                    chapter = chapterDetailModelAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("chapter", "chapter", reader)
                }
                4 -> {
                    // A null balance is accepted and still clears bit 4.
                    balance = nullableBalanceModelAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    actual = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("actual_", "this_subscribe", reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    realUnlockPrice = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("realUnlockPrice", "subscribe_price", reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    hint = nullableChapterUnlockHintModelAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
            }
        }
        reader.endObject()
        // Even at -248, chapter is null if its key was missing, so both branches check it before
        // building.
        return if (mask0 == -248) {
            ChapterDetailNewModel(
                success as Int,
                code as Int,
                desc as String,
                chapter ?: throw JsonFieldErrors.missingProperty("chapter", "chapter", reader),
                balance,
                actual as Int,
                realUnlockPrice as Int,
                hint
            )
        } else {
            // Some properties were absent: use the synthetic defaults constructor with the presence mask.
            val localConstructor: Constructor<ChapterDetailNewModel> = this.constructorRef
                ?: ChapterDetailNewModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    ChapterDetailModel::class.java,
                    BalanceModel::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    ChapterUnlockHintModel::class.java,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: a body with only "code" and "chapter" gives mask -3, so success becomes -1,
            // desc "", and actual, realUnlockPrice, balance and hint take their declared defaults,
            // while code keeps the read value.
            localConstructor.newInstance(
                success,
                code,
                desc,
                chapter ?: throw JsonFieldErrors.missingProperty("chapter", "chapter", reader),
                balance,
                actual,
                realUnlockPrice,
                hint,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ChapterDetailNewModel?) {
        if (value == null) {
            // A null model is rejected here; a nullSafe() wrapper is needed to write one.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including "this_subscribe" and "subscribe_price"; balance and hint
        // go to their nullable adapters even when null.
        writer.beginObject()
        writer.name("success")
        intAdapter.toJson(writer, value.success)
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("chapter")
        chapterDetailModelAdapter.toJson(writer, value.chapter)
        writer.name("balance")
        nullableBalanceModelAdapter.toJson(writer, value.balance)
        writer.name("this_subscribe")
        intAdapter.toJson(writer, value.actual)
        writer.name("subscribe_price")
        intAdapter.toJson(writer, value.realUnlockPrice)
        writer.name("hint")
        nullableChapterUnlockHintModelAdapter.toJson(writer, value.hint)
        writer.endObject()
    }

    override fun toString(): String {
        // Produces "GeneratedJsonAdapter(ChapterDetailNewModel)".
        return buildString(48) {
            append("GeneratedJsonAdapter(").append("ChapterDetailNewModel").append(')')
        }
    }
}
