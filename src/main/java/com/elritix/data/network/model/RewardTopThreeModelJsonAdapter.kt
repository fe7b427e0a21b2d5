/*
 * Reads and writes the JSON for RewardTopThreeModel, which holds a list of ranking entries plus a
 * numeric and a text reward total. fromJson hands the list to a Moshi list adapter that decodes
 * each element as a RewardTopThreeItemModel. It tracks which keys are present in a mask and then
 * picks either the primary constructor or the cached default-arguments constructor. toJson writes
 * list, reward_num and fuzzy_reward_num in that order.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class RewardTopThreeModelJsonAdapter(moshi: Moshi) : JsonAdapter<RewardTopThreeModel>() {
    @Volatile
    private var constructorRef: Constructor<RewardTopThreeModel>? = null

    /**
     * This order must match the when branches: list is 0, reward_num is 1 and fuzzy_reward_num is
     * 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list", "reward_num", "fuzzy_reward_num")

    /**
     * Built from a parameterized List type so that Moshi resolves the element adapter for
     * RewardTopThreeItemModel.
     */
    private val listOfRewardTopThreeItemModelAdapter: JsonAdapter<List<RewardTopThreeItemModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, RewardTopThreeItemModel::class.java), emptySet(), "list")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "rewardNum")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "fuzzyRewardNum")

    override fun fromJson(reader: JsonReader): RewardTopThreeModel {
        var mask = 0xFFFFFFFF.toInt()
        var list: List<RewardTopThreeItemModel>? = null
        // Starts at 0 so that a missing key still passes a valid boxed int to the reflective
        // constructor. The mask bit for that key makes the constructor ignore this value.
        var rewardNum: Int? = 0
        var fuzzyRewardNum: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    list = listOfRewardTopThreeItemModelAdapter.fromJson(reader)
                    if (list == null) {
                        throw JsonFieldErrors.unexpectedNull("list", "list", reader)
                    }
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    rewardNum = intAdapter.fromJson(reader)
                    if (rewardNum == null) {
                        throw JsonFieldErrors.unexpectedNull("rewardNum", "reward_num", reader)
                    }
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    fuzzyRewardNum = stringAdapter.fromJson(reader)
                    if (fuzzyRewardNum == null) {
                        throw JsonFieldErrors.unexpectedNull("fuzzyRewardNum", "fuzzy_reward_num", reader)
                    }
                    mask = mask and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()
        // The three fields clear bits 0 to 2, which leaves 0xFFFFFFF8 when all of them are
        // present.
        if (mask == 0xFFFFFFF8.toInt()) {
            return RewardTopThreeModel(
                list as List<RewardTopThreeItemModel>, rewardNum!!, fuzzyRewardNum as String
            )
        } else {
            // Missing fields fall back to the model's default values via the synthetic constructor
            val localConstructor: Constructor<RewardTopThreeModel> = this.constructorRef
                ?: RewardTopThreeModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: JSON with only list gives mask 0xFFFFFFFE. Bits 1 and 2 stay set, so
            // rewardNum becomes 0 and fuzzyRewardNum becomes the empty string, taken from the
            // model's defaults.
            return localConstructor.newInstance(list, rewardNum, fuzzyRewardNum, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RewardTopThreeModel?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("list")
        listOfRewardTopThreeItemModelAdapter.toJson(writer, value_.list)

        writer.name("reward_num")
        // The reward_num value and the following key fuzzy_reward_num are handed to the helper
        // together. The string value is then written directly.
        JsonValueWriter.writeIntThenName(value_.rewardNum, intAdapter, writer, "fuzzy_reward_num")
        stringAdapter.toJson(writer, value_.fuzzyRewardNum)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "RewardTopThreeModel" + ")"
}
