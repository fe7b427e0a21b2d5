/*
 * Converts AdSwitchModel to and from a JSON object with the keys before_time, today_time,
 * real_switch and today_switch. Reading fills four locals and clears one bit of a presence mask
 * for each key it finds. If every key is present, it uses the primary constructor; if any is
 * missing, it uses Kotlin's synthetic defaults constructor, which it looks up by reflection once
 * and keeps in constructorRef. Writing always emits all four keys in a fixed order through the
 * shared long and boolean adapters.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

/**
 * JSON adapter for [AdSwitchModel].
 */
class AdSwitchModelJsonAdapter(moshi: Moshi) : JsonAdapter<AdSwitchModel>() {
    /**
     * Shared by every fromJson call; two threads racing on the first lookup may each resolve the
     * constructor, and both get an equivalent one.
     */
    @Volatile
    private var constructorRef: Constructor<AdSwitchModel>? = null

    /**
     * The position in this list is the index selectName returns, so the when branches in fromJson
     * must follow the same order.
     */
    private val options = JsonReader.Options.of(
        "before_time",
        "today_time",
        "real_switch",
        "today_switch",
    )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "beforeTime")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "realSwitch")

    override fun fromJson(reader: JsonReader): AdSwitchModel {
        var beforeTime = 0L
        var todayTime = 0L
        var realSwitch = false
        var todaySwitch = false
        // Bit i stands for constructor parameter i and stays set while that key is missing; for
        // example, JSON with only before_time and real_switch ends at 0b1010, which marks
        // todayTime and todaySwitch for their declared defaults.
        var mask = 0b1111

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws instead of falling back to a default; a repeated
                // key overwrites the earlier value and clears a bit that is already cleared.
                0 -> { beforeTime = longAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("beforeTime", "before_time", reader); mask = mask and 0b0001.inv() }
                1 -> { todayTime = longAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("todayTime", "today_time", reader); mask = mask and 0b0010.inv() }
                2 -> { realSwitch = booleanAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("realSwitch", "real_switch", reader); mask = mask and 0b0100.inv() }
                3 -> { todaySwitch = booleanAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("todaySwitch", "today_switch", reader); mask = mask and 0b1000.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        return if (mask == 0) {
            AdSwitchModel(beforeTime, todayTime, realSwitch, todaySwitch)
        } else {
            // Some fields were absent: use the synthetic defaults constructor, cached after first lookup.
            val localConstructor: Constructor<AdSwitchModel> = this.constructorRef
                ?: AdSwitchModel::class.java
                    .getDeclaredConstructor(
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                    .also { this.constructorRef = it }
            // The locals for missing keys are passed but ignored, because the synthetic
            // constructor substitutes the default for every set bit; the trailing null fills the
            // marker parameter.
            localConstructor.newInstance(beforeTime, todayTime, realSwitch, todaySwitch, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AdSwitchModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when it holds its default, so the output always has four keys.
        writer.beginObject()
        writer.name("before_time"); longAdapter.toJson(writer, value.beforeTime)
        writer.name("today_time");  longAdapter.toJson(writer, value.todayTime)
        writer.name("real_switch"); booleanAdapter.toJson(writer, value.realSwitch)
        writer.name("today_switch");booleanAdapter.toJson(writer, value.todaySwitch)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(AdSwitchModel)"
}
