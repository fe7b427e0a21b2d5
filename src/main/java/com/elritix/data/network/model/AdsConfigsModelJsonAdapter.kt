/*
 * Reads and writes AdsConfigsModel, whose list key holds an object mapping names to AdConfigModel
 * values. fromJson uses the same two-bit presence mask as the other adapters. It chooses the
 * primary constructor when update_time and list both appear and the cached synthetic defaults
 * constructor otherwise; toJson writes both keys, with the map going through mapAdapter.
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
 * JSON adapter for [AdsConfigsModel].
 */
class AdsConfigsModelJsonAdapter(moshi: Moshi) : JsonAdapter<AdsConfigsModel>() {
    @Volatile
    private var constructorRef: Constructor<AdsConfigsModel>? = null

    private val options = JsonReader.Options.of("update_time", "list")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "updateTime")
    /**
     * Keys are JSON object names, read as strings; values go through the adapter Moshi resolves
     * for AdConfigModel.
     */
    private val mapAdapter: JsonAdapter<Map<String, AdConfigModel>> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, AdConfigModel::class.java),
            emptySet(),
            "ads"
        )

    override fun fromJson(reader: JsonReader): AdsConfigsModel {
        var updateTime: Long = 0L
        var ads: Map<String, AdConfigModel>? = null
        // Bit 0 is updateTime and bit 1 is ads; for example, JSON with only update_time ends at
        // 0b10, so ads takes its default.
        var mask = 0b11

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { updateTime = longAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("updateTime", "update_time", reader); mask = mask and 0b01.inv() }
                // The JSON key is list while the Kotlin name is ads, and both names appear in the
                // null error.
                1 -> { ads = mapAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("ads", "list", reader); mask = mask and 0b10.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        return if (mask == 0) {
            // The cast only changes the static type; the map produced by mapAdapter is handed to
            // the model as it is, not copied.
            @Suppress("UNCHECKED_CAST")
            AdsConfigsModel(updateTime, ads as MutableMap<String, AdConfigModel>)
        } else {
            // Some fields were absent: use the synthetic defaults constructor, cached after first lookup.
            val localConstructor: Constructor<AdsConfigsModel> = this.constructorRef
                ?: AdsConfigsModel::class.java
                    .getDeclaredConstructor(
                        Long::class.javaPrimitiveType,
                        Map::class.java,
                        Int::class.javaPrimitiveType,
                        JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                    .also { this.constructorRef = it }
            // Map::class.java matches the synthetic constructor because MutableMap erases to
            // java.util.Map; when list is missing, the null ads argument is replaced by a fresh
            // LinkedHashMap.
            localConstructor.newInstance(updateTime, ads, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AdsConfigsModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("update_time"); longAdapter.toJson(writer, value.updateTime)
        writer.name("list");        mapAdapter.toJson(writer, value.ads)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(AdsConfigsModel)"
}
