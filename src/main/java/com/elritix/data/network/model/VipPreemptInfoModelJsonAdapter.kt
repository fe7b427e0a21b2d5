/*
 * Reads and writes VipPreemptInfoModel as a JSON object with the keys current_time, user_reg_time
 * and start_chapter_ratio. fromJson clears one mask bit per key it reads. It builds the model
 * directly when all three keys arrived, and otherwise through a cached defaults constructor that
 * fills in the missing ones. toJson writes all three keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class VipPreemptInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<VipPreemptInfoModel>() {
    private val options: Options = Options.of("current_time", "user_reg_time", "start_chapter_ratio")
    /**
     * Adapters are requested for the primitive long and int types, matching the primitive
     * parameter types passed to getDeclaredConstructor below.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(java.lang.Long.TYPE, emptySet(), "currentTime")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Integer.TYPE, emptySet(), "startChapterRatio")
    @Volatile
    private var constructorRef: Constructor<VipPreemptInfoModel>? = null

    override fun fromJson(reader: JsonReader): VipPreemptInfoModel {
        var currentTime: Long? = 0L
        var userRegTime: Long? = 0L
        var startChapterRatio: Int? = 0
        // Bits 0, 1 and 2 stand for current_time, user_reg_time and start_chapter_ratio and are
        // cleared as each is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, while an explicit null for a known key throws.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    currentTime = this.longAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("currentTime", "current_time", reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    userRegTime = this.longAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("userRegTime", "user_reg_time", reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    startChapterRatio = this.intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("startChapterRatio", "start_chapter_ratio", reader)
                    mask0 = mask0 and -5
                }
            }
        }
        reader.endObject()
        // -8 has exactly bits 0 to 2 clear, so all three keys were read; input with only
        // current_time leaves mask0 at -2 and takes the else branch.
        return if (mask0 == -8) {
            VipPreemptInfoModel(currentTime!!, userRegTime!!, startChapterRatio!!)
        } else {
            // Parameter types are the three properties in order, then the Int mask and the
            // defaults marker; the result is cached for later calls.
            val localConstructor = this.constructorRef ?: VipPreemptInfoModel::class.java.getDeclaredConstructor(java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE, Integer.TYPE, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            localConstructor.newInstance(currentTime, userRegTime, startChapterRatio, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: VipPreemptInfoModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current_time")
        // Values are boxed to match the adapters' Long and Int types.
        this.longAdapter.toJson(writer, java.lang.Long.valueOf(value.currentTime))
        writer.name("user_reg_time")
        this.longAdapter.toJson(writer, java.lang.Long.valueOf(value.userRegTime))
        writer.name("start_chapter_ratio")
        this.intAdapter.toJson(writer, Integer.valueOf(value.startChapterRatio))
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(VipPreemptInfoModel)"
    }
}
