/*
 * Reads and writes AdsRewardModel as an object with one integer key, reward. A one-bit mask
 * records whether reward appeared. If it did, the primary constructor is used; if not, the cached
 * synthetic defaults constructor supplies the declared default of 0. Unknown keys are skipped.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

/**
 * JSON adapter for [AdsRewardModel].
 */
class AdsRewardModelJsonAdapter(moshi: Moshi) : JsonAdapter<AdsRewardModel>() {
    @Volatile
    private var constructorRef: Constructor<AdsRewardModel>? = null

    private val options = JsonReader.Options.of("reward")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "reward")

    override fun fromJson(reader: JsonReader): AdsRewardModel {
        var reward = 0
        // Starts at 1, meaning reward has not been seen; for example, {} keeps 1 and yields reward
        // 0, while {"reward": 5} clears the bit to 0 and yields 5.
        var mask = 0b1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for reward throws rather than giving 0.
                0 -> { reward = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("reward", "reward", reader); mask = mask and 0b1.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        return if (mask == 0) {
            AdsRewardModel(reward)
        } else {
            // The field was absent: use the synthetic defaults constructor, cached after first lookup.
            val localConstructor: Constructor<AdsRewardModel> = this.constructorRef
                ?: AdsRewardModel::class.java
                    .getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                    .also { this.constructorRef = it }
            // The local reward passed here is ignored, because bit 0 of mask tells the constructor
            // to use the default.
            localConstructor.newInstance(reward, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AdsRewardModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The output is always {"reward": n}, including when n is 0.
        writer.name("reward")
        intAdapter.toJson(writer, value.reward)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(AdsRewardModel)"
}
