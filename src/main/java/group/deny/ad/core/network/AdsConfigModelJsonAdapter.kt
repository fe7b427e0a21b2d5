/*
 * Converts between AdsConfigModel and JSON objects with the keys "update_time" and "ads". fromJson
 * reads each known key once through a delegate adapter from the Moshi instance and records its
 * arrival in a bit mask. With both keys present it calls the primary constructor; otherwise it
 * hands the mask to the Kotlin defaults constructor, which it looks up by reflection and caches.
 * toJson writes both keys in that fixed order.
 */
package group.deny.ad.core.network

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

class AdsConfigModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdsConfigModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("update_time", "ads")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "updateTime")

    private val listOfAdConfigItemModelAdapter: JsonAdapter<List<AdConfigItemModel>> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, AdConfigItemModel::class.java),
            emptySet(),
            "ads"
        )

    /**
     * Filled by the first object that lacks a key; it is volatile so other threads see the stored
     * constructor, and two racing calls at worst both look it up.
     */
    @Volatile
    private var constructorRef: Constructor<AdsConfigModel>? = null

    override fun fromJson(reader: JsonReader): AdsConfigModel {
        var updateTime = 0L
        var ads: List<AdConfigItemModel>? = null
        // Each field read clears its bit; a remaining set bit means that field takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values; a known key holding
            // JSON null throws an error naming both the property and the key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    updateTime = longAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "updateTime", "update_time", reader
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    ads = listOfAdConfigItemModelAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "ads", "ads", reader
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Clearing both bits leaves 0xfffffffc (-4). With only "update_time" present the mask ends
        // at -2 and bit 1 stays set, so the else branch has the constructor default ads.
        return if (mask0 == 0xfffffffc.toInt()) {
            AdsConfigModel(
                updateTime = updateTime,
                ads = ads as List<AdConfigItemModel>
            )
        } else {
            // Some fields are missing: use the synthetic defaults constructor.
            val localConstructor: Constructor<AdsConfigModel> = this.constructorRef ?: AdsConfigModel::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, MutableList::class.java, Int::class.javaPrimitiveType,
                JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                updateTime,
                ads,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AdsConfigModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("update_time")
        // The helper gets the value, the long adapter and the next key "ads". The list adapter
        // writes right after it, so the helper must leave the writer waiting for that value.
        JsonValueWriter.writeLongThenName(value.updateTime, longAdapter, writer, "ads")
        listOfAdConfigItemModelAdapter.toJson(writer, value.ads)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AdsConfigModel)"
    }
}
