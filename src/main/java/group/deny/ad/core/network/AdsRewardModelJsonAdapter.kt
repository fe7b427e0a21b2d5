/*
 * Reads and writes AdsRewardModel as a JSON object with the single key "reward". fromJson skips
 * unknown keys, reads "reward" through the int adapter and tracks its presence in bit 0 of a mask.
 * When the key is absent, the cached reflective defaults constructor receives the untouched mask,
 * so reward takes its default of 0.
 */
package group.deny.ad.core.network

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

class AdsRewardModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdsRewardModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reward")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "reward")

    /**
     * Looked up on the first object without "reward" and reused afterwards; it is volatile so
     * other threads see the stored value.
     */
    @Volatile
    private var constructorRef: Constructor<AdsRewardModel>? = null

    override fun fromJson(reader: JsonReader): AdsRewardModel {
        var reward = 0
        // Reading the field clears its bit; if it stays set, the default is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    reward = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "reward", "reward", reader
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Reading "reward" turns -1 into 0xfffffffe (-2). An empty object {} leaves -1 and takes
        // the else branch, where the passed 0 is ignored in favour of the declared default.
        return if (mask0 == 0xfffffffe.toInt()) {
            AdsRewardModel(
                reward = reward
            )
        } else {
            // The field is missing: use the synthetic defaults constructor.
            val localConstructor: Constructor<AdsRewardModel> = this.constructorRef ?:
            AdsRewardModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                reward,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AdsRewardModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reward")
        // No endObject call follows this one, so the helper must both write the int and close the
        // object.
        JsonValueWriter.writeIntAndEndObject(value.reward, intAdapter, writer)
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AdsRewardModel)"
    }
}
