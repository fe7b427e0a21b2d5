/*
 * Converts between AdsConfigsModel and JSON objects with the keys "update_time" and "list", where
 * "list" fills the property ads. fromJson reads each known key once through a delegate adapter
 * from the Moshi instance and clears that key's bit in a mask. With both keys seen it calls the
 * primary constructor. Otherwise the reflective Kotlin defaults constructor, cached after first
 * use, fills the gaps with 0 and an empty map. toJson writes "update_time" first, then "list".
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

class AdsConfigsModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdsConfigsModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("update_time", "list")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "updateTime")

    private val mutableMapOfStringAdConfigModelAdapter:
        JsonAdapter<MutableMap<String, AdConfigModel>> =
            moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
                    AdConfigModel::class.java), emptySet(),
                "ads")

    /**
     * Set by the first object that is missing a key; it is volatile so later calls on any thread
     * reuse it.
     */
    @Volatile
    private var constructorRef: Constructor<AdsConfigsModel>? = null

    override fun fromJson(reader: JsonReader): AdsConfigsModel {
        var updateTime = 0L
        var ads: MutableMap<String, AdConfigModel>? = null
        // Each field read clears its bit; a remaining set bit means that field takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys other than the two options return -1 and are skipped along with their values;
            // JSON null for a known key throws instead of taking the default.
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
                    ads = mutableMapOfStringAdConfigModelAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "ads", "list", reader
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"list":{}} clears only bit 1, leaving -3. Bit 0 stays set, so the else branch
        // gives updateTime its default of 0 and the passed 0L is not used.
        return if (mask0 == 0xfffffffc.toInt()) {
            AdsConfigsModel(
                updateTime = updateTime,
                ads = ads as MutableMap<String, AdConfigModel>
            )
        } else {
            // Some fields are missing: use the synthetic defaults constructor.
            val localConstructor: Constructor<AdsConfigsModel> = this.constructorRef ?: AdsConfigsModel::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    MutableMap::class.java, Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                updateTime,
                ads,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AdsConfigsModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("update_time")
        // The helper is handed the next key "list", and the map adapter writes its value right
        // after, so the helper must leave the writer expecting that value.
        JsonValueWriter.writeLongThenName(value.updateTime, longAdapter, writer, "list")
        mutableMapOfStringAdConfigModelAdapter.toJson(writer, value.ads)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AdsConfigsModel)"
    }
}
