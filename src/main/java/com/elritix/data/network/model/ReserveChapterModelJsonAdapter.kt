/*
 * Converts a JSON object with eight numeric keys into a ReserveChapterModel and back, using Moshi.
 * fromJson reads the keys in any order and matches each one against options. It reads each value
 * through the shared Long or Int adapter and clears one bit of a mask for every key it reads. The
 * mask then chooses the primary constructor or the reflective defaults constructor, which is
 * looked up once and kept in constructorRef. toJson writes the fields in the same order as
 * options.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class ReserveChapterModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReserveChapterModel>() {
    /**
     * A key's index in this list is the value selectName returns, so it picks both the when branch
     * and the mask bit. For example, "end_time" is index 3, handled by branch 3 and bit 8.
     * Reordering the keys means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "appy_time",
            "chapter_id",
            "end_countdown",
            "end_time",
            "is_user_free",
            "start_countdown",
            "start_time",
            "user_free_status"
    )
    /**
     * A single primitive-long adapter shared by all five Long fields: appy_time, end_countdown,
     * end_time, start_countdown and start_time.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "appyTime")
    /**
     * Shared by the three Int fields: chapter_id, is_user_free and user_free_status.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "chapterId")
    @Volatile
    private var constructorRef: Constructor<ReserveChapterModel>? = null

    override
    /**
     * A debugging label only; 40 is just the builder's starting capacity.
     */
    fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ReserveChapterModel").append(')')
    }

    override
    /**
     * A key given twice keeps its last value. A JSON null for any known key throws the exception
     * built by unexpectedNull, which names both the property and the JSON key.
     */
    fun fromJson(reader: JsonReader): ReserveChapterModel {
        var appyTime: Long? = 0L
        var chapterId: Int? = 0
        var endCountdown: Long? = 0L
        var endTime: Long? = 0L
        var isUserFree: Int? = 0
        var startCountdown: Long? = 0L
        var startTime: Long? = 0L
        var userFreeStatus: Int? = 0
        // Starts with all 32 bits set. Reading key i clears bit 2^i, so any bit still set among
        // the low eight marks a field missing from the JSON.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 without consuming the name when
            // no key matches.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both the name and its value must be skipped so the reader sits at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    appyTime = this.longAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("appyTime", "appy_time", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    chapterId = this.intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("chapterId", "chapter_id", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    endCountdown = this.longAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("endCountdown", "end_countdown", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    endTime = this.longAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("endTime", "end_time", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    isUserFree = this.intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("isUserFree", "is_user_free", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    startCountdown = this.longAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("startCountdown", "start_countdown", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    startTime = this.longAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("startTime", "start_time", reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    userFreeStatus = this.intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("userFreeStatus", "user_free_status", reader)
                    mask = mask and 128.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // Every field was read: use the primary constructor, otherwise the defaults constructor.
        if (mask == -256) return ReserveChapterModel(
                appyTime!!, chapterId!!, endCountdown!!, endTime!!, isUserFree!!, startCountdown!!,
                startTime!!, userFreeStatus!!
        )
        // Example: JSON holding only chapter_id and start_time clears bits 2 and 64, giving mask
        // -67, which is not -256, so this path runs. The array lists the eight field types, then
        // Int for the mask and Moshi's marker class. It must match the synthetic constructor
        // Kotlin makes for parameters with defaults, or getDeclaredConstructor throws
        // NoSuchMethodException.
        val types = arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER!!)
        val localConstructor: Constructor<ReserveChapterModel> = this.constructorRef ?: ReserveChapterModel::class.java.getDeclaredConstructor(*types).also { this.constructorRef = it }
        // Parameters whose mask bit is still set receive their declared defaults, and the 0
        // placeholders passed for them are ignored. The trailing null fills the marker parameter.
        return localConstructor.newInstance(appyTime, chapterId, endCountdown, endTime, isUserFree, startCountdown, startTime, userFreeStatus, mask, null)
    }

    override
    /**
     * Field names follow the options order. Each helper call gets a field's value plus the JSON
     * name of the next field. The last field goes through writeValue with no following name.
     */
    fun toJson(writer: JsonWriter, value: ReserveChapterModel?) {
        // Null is refused here; wrapping this adapter with nullSafe() handles null before this
        // method runs.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appy_time")
        JsonValueWriter.writeNamedLong(value.appyTime, this.longAdapter, writer, "chapter_id")
        JsonValueWriter.writeNamedInt(value.chapterId, this.intAdapter, writer, "end_countdown")
        JsonValueWriter.writeNamedLong(value.endCountdown, this.longAdapter, writer, "end_time")
        JsonValueWriter.writeNamedLong(value.endTime, this.longAdapter, writer, "is_user_free")
        JsonValueWriter.writeNamedInt(value.isUserFree, this.intAdapter, writer, "start_countdown")
        JsonValueWriter.writeNamedLong(value.startCountdown, this.longAdapter, writer, "start_time")
        JsonValueWriter.writeNamedLong(value.startTime, this.longAdapter, writer, "user_free_status")
        JsonValueWriter.writeValue(value.userFreeStatus, this.intAdapter, writer)
    }
}
