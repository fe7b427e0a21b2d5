/*
 * Reads and writes AdsConfigModel as an object with update_time and a list of AdConfigItemModel
 * under ads. fromJson tracks which of the two keys appeared in a two-bit mask. It picks the
 * primary constructor when both appeared and the cached synthetic defaults constructor otherwise;
 * toJson always writes both keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

/**
 * JSON adapter for [AdsConfigModel].
 */
class AdsConfigModelJsonAdapter(moshi: Moshi) : JsonAdapter<AdsConfigModel>() {
    @Volatile
    private var constructorRef: Constructor<AdsConfigModel>? = null

    private val options = JsonReader.Options.of("update_time", "ads")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "updateTime")
    /**
     * Built from a parameterized List type, so each element is handled by whatever adapter Moshi
     * resolves for AdConfigItemModel.
     */
    private val listAdapter: JsonAdapter<List<AdConfigItemModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AdConfigItemModel::class.java),
            emptySet(),
            "ads"
        )

    override fun fromJson(reader: JsonReader): AdsConfigModel {
        var updateTime: Long = 0L
        var ads: List<AdConfigItemModel>? = null
        // Bit 0 is updateTime and bit 1 is ads; for example, JSON with only ads ends at 0b01, so
        // updateTime takes its declared default of 0L.
        var mask = 0b11

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { updateTime = longAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("updateTime", "update_time", reader); mask = mask and 0b01.inv() }
                1 -> { ads = listAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("ads", "ads", reader); mask = mask and 0b10.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        return if (mask == 0) {
            // ads is non-null here because its bit is cleared only after a non-null list has been
            // assigned.
            AdsConfigModel(updateTime, ads!!)
        } else {
            // Some fields were absent: use the synthetic defaults constructor, cached after first lookup.
            val localConstructor: Constructor<AdsConfigModel> = this.constructorRef
                ?: AdsConfigModel::class.java
                    .getDeclaredConstructor(
                        Long::class.javaPrimitiveType,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                    .also { this.constructorRef = it }
            // When ads is missing it is still null here; the set bit 1 makes the constructor
            // ignore that argument and use emptyList().
            localConstructor.newInstance(updateTime, ads, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AdsConfigModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("update_time"); longAdapter.toJson(writer, value.updateTime)
        writer.name("ads");         listAdapter.toJson(writer, value.ads)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(AdsConfigModel)"
}
