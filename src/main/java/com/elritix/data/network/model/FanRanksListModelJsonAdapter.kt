/*
 * Converts FanRanksListModel to and from a JSON object with the keys list, reward_num and
 * fuzzy_reward_num, handing each value to an adapter fetched once from Moshi. fromJson records in
 * a bit mask which keys arrived. When all three did, it calls the constructor directly. Otherwise
 * it calls the Kotlin default-argument constructor, found by reflection and cached, so absent
 * properties take the class's own defaults. toJson always writes all three keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class FanRanksListModelJsonAdapter(moshi: Moshi) : JsonAdapter<FanRanksListModel>() {

    /**
     * The positions of these keys are the indices selectName returns, and the when branches below
     * match on those indices, so reordering the keys means changing the branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("list", "reward_num", "fuzzy_reward_num")

    private val listOfBookRewardModelAdapter: JsonAdapter<List<BookRewardModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BookRewardModel::class.java
            ), emptySet(), "list"
        )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "rewardNum"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "fuzzyRewardNum"
    )

    /**
     * Caches the default-argument constructor. It is Volatile so a lookup stored by one thread is
     * seen by others; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FanRanksListModel>? = null

    override fun fromJson(reader: JsonReader): FanRanksListModel {
        var list: List<BookRewardModel>? = null
        // Starts at 0 rather than null because the reflective call passes it into a primitive int
        // parameter, where a null could not be unboxed.
        var rewardNum: Int? = 0
        var fuzzyRewardNum: String? = null
        // Starts with all bits set. Reading a key clears its bit (1 for list, 2 for reward_num, 4
        // for fuzzy_reward_num), so any bit still set marks an absent property.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    list = listOfBookRewardModelAdapter.fromJson(reader)
                    if (list == null) {
                        // An explicit JSON null for a non-null property fails here instead of
                        // falling back to a default.
                        throw JsonFieldErrors.unexpectedNull("list", "list", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    rewardNum = intAdapter.fromJson(reader)
                    if (rewardNum == null) {
                        throw JsonFieldErrors.unexpectedNull("rewardNum", "reward_num", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    fuzzyRewardNum = stringAdapter.fromJson(reader)
                    if (fuzzyRewardNum == null) {
                        throw JsonFieldErrors.unexpectedNull("fuzzyRewardNum", "fuzzy_reward_num", reader)
                    }
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // Compares against -1 with its low three bits cleared, meaning every key was present. For
        // example, JSON with only list and reward_num gives -1 & ~1 & ~2 = 0xfffffffc; bit 4 is
        // still set, so the else branch runs.
        if (mask0 == 0xfffffff8.toInt()) {
            return FanRanksListModel(
                list = list!!,
                rewardNum = rewardNum!!,
                fuzzyRewardNum = fuzzyRewardNum!!
            )
        } else {
            val localConstructor: Constructor<FanRanksListModel> =
                this.constructorRef ?: FanRanksListModel::class.java.getDeclaredConstructor(
                    List::class.java, Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // The trailing null fills the marker parameter. Values passed for absent properties
            // are placeholders that the constructor replaces, because their mask bits are set.
            return localConstructor.newInstance(list, rewardNum, fuzzyRewardNum, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: FanRanksListModel?) {
        val value = value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("list")
        listOfBookRewardModelAdapter.toJson(writer, value.list)
        writer.name("reward_num")
        intAdapter.toJson(writer, value.rewardNum)
        writer.name("fuzzy_reward_num")
        stringAdapter.toJson(writer, value.fuzzyRewardNum)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FanRanksListModel)"
}
