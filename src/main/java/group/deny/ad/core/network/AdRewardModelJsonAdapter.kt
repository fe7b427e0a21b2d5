/*
 * Reads and writes AdRewardModel using the same bitmask scheme as the AdConfigModel adapter: each
 * of the 8 keys matched in fromJson clears bit 1 shl index in mask0. A fully supplied object goes
 * to the plain constructor. Otherwise the cached defaults constructor receives the mask and
 * applies the model's default to each property whose key was absent. toJson writes all 8 keys.
 */
package group.deny.ad.core.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

/**
 * A [JsonAdapter] for [AdRewardModel].
 */
class AdRewardModelJsonAdapter(moshi: Moshi) : JsonAdapter<AdRewardModel>() {
    /**
     * Positions here must match the when branches and the mask bits, with code as bit 0 and
     * show_book_num as bit 7.
     */
    private val options =
        JsonReader.Options.of(
            "code",
            "desc",
            "reward",
            "props_reward",
            "msg",
            "is_update_version",
            "advertis_page",
            "show_book_num",
        )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "desc")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isUpdate")

    /**
     * Holds the defaults constructor after its first lookup, so later partial replies skip
     * getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<AdRewardModel>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AdRewardModel").append(')')
    }

    override fun fromJson(reader: JsonReader): AdRewardModel {
        // This 0 is not the result for a missing code: the bit stays set and the model default of
        // -1 is used instead, so a reply without code reads as code -1.
        var code: Int? = 0
        var desc: String? = null
        var reward: Int? = 0
        var propsReward: Int? = 0
        var msg: String? = null
        var isUpdate: Boolean? = false
        var advertisPage: String? = null
        var showBookNum: Int? = 0
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unmatched keys and their values are skipped, so extra fields in a reply do
                    // not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    code =
                        intAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("code", "code", reader)

                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    desc =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("desc", "desc", reader)

                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    reward =
                        intAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("reward", "reward", reader)

                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    propsReward =
                        intAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("props_reward", "props_reward", reader)

                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    msg =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("msg", "msg", reader)

                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    // The local isUpdate maps to the isUpdateVersion property. A JSON null here
                    // throws, but an absent key yields false through the model default.
                    isUpdate =
                        booleanAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("isUpdate", "is_update_version", reader)

                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    advertisPage =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("page", "advertis_page", reader)

                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    showBookNum =
                        intAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("showBookNum", "show_book_num", reader)

                    mask0 = mask0 and 128.inv()
                }

                else -> {
                }
            }
        }
        reader.endObject()
        // Only 8 bits are used, so complete input leaves 0xffffff00. Example: a body with just
        // code and msg clears bits 0 and 4, giving 0xffffffee, and takes the reflective branch.
        if (mask0 == 0xffffff00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AdRewardModel(
                code = code!!,
                desc = desc!!,
                reward = reward!!,
                propsReward = propsReward!!,
                msg = msg!!,
                isUpdateVersion = isUpdate!!,
                advertisPage = advertisPage!!,
                showBookNum = showBookNum!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AdRewardModel> =
                this.constructorRef ?: AdRewardModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // A missing desc, msg or advertisPage arrives here as null and is replaced by its
            // empty-string default. Passing mask0 is what tells the constructor which arguments to
            // ignore.
            return localConstructor.newInstance(
                code,
                desc,
                reward,
                propsReward,
                msg,
                isUpdate,
                advertisPage,
                showBookNum,
                mask0,
                null
            )
        }
    }

    /**
     * Emits every key, so a value written here and read back always ends with mask 0xffffff00 and
     * uses the direct constructor.
     */
    override fun toJson(writer: JsonWriter, value_: AdRewardModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("desc")
        stringAdapter.toJson(writer, value_.desc)
        writer.name("reward")
        intAdapter.toJson(writer, value_.reward)
        writer.name("props_reward")
        intAdapter.toJson(writer, value_.propsReward)
        writer.name("msg")
        stringAdapter.toJson(writer, value_.msg)
        writer.name("is_update_version")
        booleanAdapter.toJson(writer, value_.isUpdateVersion)
        writer.name("advertis_page")
        stringAdapter.toJson(writer, value_.advertisPage)
        writer.name("show_book_num")
        intAdapter.toJson(writer, value_.showBookNum)
        writer.endObject()
    }
}
