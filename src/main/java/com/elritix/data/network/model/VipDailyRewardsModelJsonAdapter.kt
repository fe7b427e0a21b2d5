/*
 * Reads and writes VipDailyRewardsModel as a JSON object with the keys reward, premium_name,
 * has_received and desc. fromJson records in a bit mask which of the four keys appeared. With all
 * four present it calls the primary constructor; otherwise it uses the cached reflective defaults
 * constructor, so missing keys get the empty-string or false defaults declared on the model.
 * toJson always writes all four keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class VipDailyRewardsModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<VipDailyRewardsModel>() {

    /**
     * selectName returns the position in this list, and the when branches and mask bits 0 to 3 in
     * fromJson depend on that order.
     */
    private val options: Options =
        Options.of("reward", "premium_name", "has_received", "desc")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "reward")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "hasReceived")

    /**
     * Holds the defaults constructor after the first partial object is parsed, so reflection runs
     * once per adapter.
     */
    @Volatile
    private var constructorRef: Constructor<VipDailyRewardsModel>? = null

    override fun fromJson(reader: JsonReader): VipDailyRewardsModel {
        var reward: String? = null
        var premiumName: String? = null
        var hasReceived: Boolean? = false
        var desc: String? = null
        // Bits 0 to 3 start set and are cleared as reward, premium_name, has_received and desc are
        // read.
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
                    reward = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("reward", "reward", reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    premiumName = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("premiumName", "premium_name", reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    hasReceived = booleanAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("hasReceived", "has_received", reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    desc = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("desc", "desc", reader)
                    mask0 = mask0 and -9
                }
            }
        }
        reader.endObject()
        // -16 has exactly bits 0 to 3 clear. Example: input with only reward and has_received
        // gives -1 and -2 and -5 = -6, so the else branch runs and premiumName and desc take their
        // declared empty-string defaults.
        return if (mask0 == -16) {
            VipDailyRewardsModel(
                reward = reward!!,
                premiumName = premiumName!!,
                hasReceived = hasReceived!!,
                desc = desc!!
            )
        } else {
            val localConstructor: Constructor<VipDailyRewardsModel> =
                this.constructorRef ?: VipDailyRewardsModel::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the model's constructor order: the four properties, then the mask,
            // then null for the marker.
            localConstructor.newInstance(reward, premiumName, hasReceived, desc, mask0, null)
        }
    }

    /**
     * A null value throws; wrap the adapter with nullSafe to write nulls.
     */
    override fun toJson(writer: JsonWriter, value: VipDailyRewardsModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("reward")
        stringAdapter.toJson(writer, value.reward)
        writer.name("premium_name")
        stringAdapter.toJson(writer, value.premiumName)
        writer.name("has_received")
        booleanAdapter.toJson(writer, value.hasReceived)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(VipDailyRewardsModel)"
    }
}
