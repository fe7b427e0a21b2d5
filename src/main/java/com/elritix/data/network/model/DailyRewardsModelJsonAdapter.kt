package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * Reads and writes DailyRewardsModel JSON, with one string adapter shared by reward and
 * premium_name. fromJson clears bit 0 when it reads reward and bit 1 when it reads premium_name.
 * If both were seen, it calls the constructor directly. Otherwise it passes the mask to the cached
 * reflective defaults constructor, so the missing fields get their empty-string defaults. toJson
 * writes both keys.
 */
class DailyRewardsModelJsonAdapter(moshi: Moshi) : JsonAdapter<DailyRewardsModel>() {
    @Volatile
    private var constructorRef: Constructor<DailyRewardsModel>? = null

    /**
     * Index 0 is reward and index 1 is premium_name, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reward", "premium_name")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "reward")

    override fun fromJson(reader: JsonReader): DailyRewardsModel {
        var reward: String? = null
        var premiumName: String? = null
        // A cleared bit marks a property read from JSON; the others take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    reward = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "reward", "reward",
                        reader
                    )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // A JSON null for premium_name throws; only an absent key gets the default.
                    premiumName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "premiumName", "premium_name", reader
                    )
                    // Clearing bit 1 marks that premiumName, the second constructor parameter, was
                    // supplied.
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, so both fields were present; if only reward came,
        // the mask is -2 and the else branch runs.
        if (mask0 == -4) {
            return DailyRewardsModel(
                reward = reward as String,
                premiumName = premiumName as String
            )
        } else {
            // The parameter list is the two strings, then the int mask, then the marker type, in
            // that order.
            val localConstructor: Constructor<DailyRewardsModel> = this.constructorRef
                ?: DailyRewardsModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments follow the parameter order above, and null is passed for the marker.
            return localConstructor.newInstance(reward, premiumName, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: DailyRewardsModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reward")
        stringAdapter.toJson(writer, value.reward)
        writer.name("premium_name")
        stringAdapter.toJson(writer, value.premiumName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DailyRewardsModel)"
}
