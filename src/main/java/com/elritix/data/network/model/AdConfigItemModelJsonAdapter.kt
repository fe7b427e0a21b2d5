/*
 * Reads and writes AdConfigItemModel as JSON through Moshi, mapping five JSON keys to constructor
 * arguments. fromJson walks the object once. It stores each recognised value and clears one bit of
 * a mask for each key it sees. The mask then picks either the plain constructor or Kotlin's
 * synthetic default-argument constructor, which is found by reflection and cached in
 * constructorRef. toJson emits the fields in the same key order.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class AdConfigItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<AdConfigItemModel>() {

    /**
     * The index order here must match the when branches in fromJson, with 0 for id through 4 for
     * type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "display", "refresh_time", "ad_id",
        "type"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "id"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "display"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(),
        "refreshTime"
    )

    /**
     * Volatile so that a constructor cached by one thread is visible to others; concurrent first
     * calls may each look it up, and the last store is kept.
     */
    @Volatile
    private var constructorRef: Constructor<AdConfigItemModel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(AdConfigItemModel)"
    }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): AdConfigItemModel {
        var id: String? = null
        var display: Int? = 0
        var refreshTime: Long? = 0
        var adId: String? = null
        var type: Int? = 0
        // All 32 bits start set and key i clears bit i, so bit 0 stands for id and bit 4 for type.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their values, so extra fields
                    // from the server are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present with a null value throws instead of falling back to
                    // the default.
                    id = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "id", "id", reader
                    )
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    display = intAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull(
                                "display",
                                "display",
                                reader
                            )
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    refreshTime = longAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "refreshTime", "refresh_time", reader
                    )
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    adId = stringAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull(
                                "adId", "ad_id", reader
                            )
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    type = intAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull(
                                "type", "type", reader
                            )
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // The five low bits all cleared means every key was seen, so the ordinary constructor
        // runs. For example, JSON with only id and type leaves mask 0xffffffee, with bits 1 to 3
        // still set, so the reflective branch is taken.
        return if (mask == 0xffffffe0.toInt()) {
            AdConfigItemModel(
                id = id as String,
                display = display!!,
                refreshTime = refreshTime!!,
                adId = adId as String,
                type = type!!
            )
        } else {
            // The signature is the five fields plus the int mask and the marker type, matching the
            // synthetic constructor Kotlin generates for default arguments.
            val localConstructor: Constructor<AdConfigItemModel> =
                this.constructorRef
                    ?: AdConfigItemModel::class.java.getDeclaredConstructor(
                        String::class.java, Int::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType, String::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }
            // A set mask bit makes the constructor ignore the passed value and use the declared
            // default. In the example above, display and refreshTime become 0 and adId becomes
            // empty. If type were absent, the model's default of 1 would replace the local 0.
            localConstructor.newInstance(
                id, display, refreshTime, adId, type, mask, null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: AdConfigItemModel?
    ) {
        // Null is rejected, so callers with nullable values must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("display")
        // Each JsonValueWriter call receives the key of the field that follows it, and adId below
        // gets no separate name call.
        JsonValueWriter.writeNamedInt(value.display, intAdapter, writer, "refresh_time")
        JsonValueWriter.writeNamedLong(value.refreshTime, longAdapter, writer, "ad_id")
        stringAdapter.toJson(writer, value.adId)
        writer.name("type")
        JsonValueWriter.writeInt(value.type, intAdapter, writer)
    }
}
