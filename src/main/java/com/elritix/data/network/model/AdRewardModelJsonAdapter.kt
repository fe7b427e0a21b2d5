/*
 * Converts the reward JSON object to and from AdRewardModel using Moshi, with eight properties
 * handled the same way. fromJson clears one bit in mask0 for each known key it reads. When all
 * eight were seen it calls the constructor directly; otherwise it reaches the Kotlin
 * default-argument constructor by reflection and caches it in constructorRef, so the declared
 * defaults fill the gaps. toJson writes all eight keys back in the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

class AdRewardModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdRewardModel>() {

    @Volatile
    private var constructorRef: Constructor<AdRewardModel>? = null

    /**
     * Index n here is both the selectName result and the mask bit cleared; "msg" at index 4 clears
     * 0x10. "is_update_version" fills isUpdate and "advertis_page" fills page.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "desc",
        "reward",
        "props_reward",
        "msg",
        "is_update_version",
        "advertis_page",
        "show_book_num"
    )

    /**
     * Shared by the four Int properties: code, reward, props_reward and showBookNum.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "code"
    )
    /**
     * Shared by desc, msg and page.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "desc"
    )
    /**
     * Used only for is_update_version.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isUpdate"
    )

    /**
     * A repeated key keeps its last value. An explicit JSON null throws through unexpectedNull,
     * while an absent key falls back to the model's default.
     */
    override fun fromJson(reader: JsonReader): AdRewardModel {

        // Temporary variables.
        var code: Int? = 0
        var desc: String? = null
        var reward: Int? = 0
        var propsReward: Int? = 0
        var msg: String? = null
        var isUpdate: Boolean? = false
        var page: String? = null
        var showBookNum: Int? = 0
        // A bit that is still set marks a property missing from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("code", "code", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    desc = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("desc", "desc", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    reward = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("reward", "reward", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    // The error names the property props_reward, which is the model's own property
                    // name.
                    propsReward = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull(
                            "props_reward",
                            "props_reward",
                            reader
                        )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    msg = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull(
                            "msg",
                            "msg",
                            reader
                        )
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    isUpdate = booleanAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull(
                            "isUpdate",
                            "is_update_version",
                            reader
                        )
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    page = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull(
                            "page",
                            "advertis_page",
                            reader
                        )
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    showBookNum = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull(
                            "showBookNum",
                            "show_book_num",
                            reader
                        )
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 is -1 with bits 0 to 7 cleared, meaning all eight keys were present, so the
        // casts and !! cannot fail.
        if (mask0 == 0xffffff00.toInt()) {
            // Every property was present.
            return AdRewardModel(
                code = code!!,
                desc = desc as String,
                reward = reward!!,
                props_reward = propsReward!!,
                msg = msg as String,
                isUpdate = isUpdate!!,
                page = page as String,
                showBookNum = showBookNum!!
            )
        } else {
            // Missing properties take their defaults through the synthetic defaults constructor.
            val localConstructor: Constructor<AdRewardModel> = this.constructorRef
                ?: AdRewardModel::class.java.getDeclaredConstructor(
                    Int::class.java,
                    String::class.java,
                    Int::class.java,
                    Int::class.java,
                    String::class.java,
                    Boolean::class.java,
                    String::class.java,
                    Int::class.java,
                    Int::class.java,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: {"code":0,"msg":"ok"} leaves mask0 = 0xffffffee. The constructor keeps code
            // 0 and msg "ok", and takes desc "", reward 0, props_reward 0, isUpdate false, page ""
            // and showBookNum 0 from the declared defaults. Had code been absent, it would become
            // -1 rather than the 0 placeholder. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                code,
                desc,
                reward,
                propsReward,
                msg,
                isUpdate,
                page,
                showBookNum,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws; nullable values need nullSafe(). Because all eight keys are written,
     * reading this output back takes the direct constructor path unless a value is null.
     */
    override fun toJson(writer: JsonWriter, value: AdRewardModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("reward")
        intAdapter.toJson(writer, value.reward)
        writer.name("props_reward")
        intAdapter.toJson(writer, value.props_reward)
        writer.name("msg")
        stringAdapter.toJson(writer, value.msg)
        writer.name("is_update_version")
        booleanAdapter.toJson(writer, value.isUpdate)
        writer.name("advertis_page")
        stringAdapter.toJson(writer, value.page)
        writer.name("show_book_num")
        intAdapter.toJson(writer, value.showBookNum)

        writer.endObject()
    }

    /**
     * Label shown when the adapter is printed, for example in errors or logs.
     */
    override fun toString(): String = "GeneratedJsonAdapter(AdRewardModel)"
}
