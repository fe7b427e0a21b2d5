/*
 * Turns a JSON object with snake_case keys into an AdConfigModel and writes one back. fromJson
 * matches each key against the options table by position, stores the value in a local variable and
 * clears that position's bit in mask0, so the mask records which of the 17 constructor arguments
 * the JSON actually supplied. When every bit is cleared it calls the normal constructor. Otherwise
 * it looks up the Kotlin defaults constructor, caches it in constructorRef and invokes it, and
 * that constructor fills in the model's defaults for the bits still set. toJson always writes all
 * 17 keys, in the same order as the options table.
 */
package group.deny.ad.core.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

/**
 * A [JsonAdapter] for [AdConfigModel].
 */
class AdConfigModelJsonAdapter(moshi: Moshi) : JsonAdapter<AdConfigModel>() {
    /**
     * Key order is part of the contract: selectName returns the index of the matched key, the when
     * branches in fromJson use that index, and index i owns bit 1 shl i of mask0. A new key must
     * be appended here, get its own branch and bit, and be added to the expected mask value and to
     * both constructor calls.
     */
    private val options =
        JsonReader.Options.of(
            "advertis_id",
            "platform",
            "advertis_page",
            "advertis_page_title",
            "advertis_desc",
            "reward",
            "show_num",
            "loop_time",
            "origin_show_num",
            "version_id",
            "id",
            "show_book_num",
            "reward_dedicated_premium",
            "advertis_type",
            "next_ad_interval_time",
            "loop_company",
            "loop_chapter",
        )

    /**
     * One shared adapter serves all six String properties; if it returns null, the elvis checks in
     * fromJson turn that into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by all eleven Int properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "reward")

    @Volatile
    private var constructorRef: Constructor<AdConfigModel>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AdConfigModel").append(')')
    }

    /**
     * Reads one JSON object. Unknown keys are skipped and a repeated key overwrites the earlier
     * value. An explicit JSON null for any known key throws the error built by unexpectedNull,
     * which names both the Kotlin property and the JSON key. A missing key is not an error: its
     * bit stays set and the model default is used.
     */
    override fun fromJson(reader: JsonReader): AdConfigModel {
        var advertisId: String? = null
        var platform: String? = null
        var page: String? = null
        var pageTitle: String? = null
        var desc: String? = null
        // These zeros are placeholders only: a missing key leaves its mask bit set, and the
        // defaults constructor then ignores the zero and applies the model's own default.
        var reward: Int? = 0
        var showNum: Int? = 0
        var loopTime: Int? = 0
        var originShowNum: Int? = 0
        var versionId: Int? = 0
        var id: Int? = 0
        var showBookNum: Int? = 0
        var dedicatedPremium: Int? = 0
        var advertisType: Int? = 0
        var nextAdIntervalTime: Int? = 0
        var loopUnit: String? = null
        var loopNum: Int? = 0
        // Starts with all bits set, and each field that is read clears its bit. Bits 17 and up are
        // never touched, which is why a complete object ends at 0xfffe0000 rather than 0.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both calls are needed: skipName drops the unmatched key and skipValue drops
                    // its whole value, nested objects included, which keeps the reader on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    advertisId =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("id", "advertis_id", reader)

                    // Clears bit 0; for example, mask0 goes from -1 (0xffffffff) to 0xfffffffe,
                    // marking advertis_id as supplied.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    platform =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("platform", "platform", reader)

                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    page =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("page", "advertis_page", reader)

                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    pageTitle =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("pageTitle", "advertis_page_title", reader)

                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    desc =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("desc", "advertis_desc", reader)

                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    reward =
                        intAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("reward", "reward", reader)

                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    showNum =
                        intAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("showNum", "show_num", reader)

                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    // The JSON key loop_time fills the interval property, and the error message
                    // uses that name. Several keys differ from their property names like this, for
                    // example origin_show_num to totalNum and loop_company to loopUnit.
                    loopTime =
                        intAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("interval", "loop_time", reader)

                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    originShowNum =
                        intAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("totalNum", "origin_show_num", reader)

                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    versionId =
                        intAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("versionId", "version_id", reader)

                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    // The JSON key id feeds pageId, while the model's id property comes from
                    // advertis_id; keep these apart when renaming.
                    id =
                        intAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("pageId", "id", reader)

                    mask0 = mask0 and 1024.inv()
                }

                11 -> {
                    showBookNum =
                        intAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("showBookNum", "show_book_num", reader)

                    mask0 = mask0 and 2048.inv()
                }

                12 -> {
                    dedicatedPremium =
                        intAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("dedicatedPremium", "reward_dedicated_premium", reader)

                    mask0 = mask0 and 4096.inv()
                }

                13 -> {
                    advertisType =
                        intAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("advertisType", "advertis_type", reader)

                    mask0 = mask0 and 8192.inv()
                }

                14 -> {
                    nextAdIntervalTime =
                        intAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull(
                                "nextAdIntervalTime",
                                "next_ad_interval_time",
                                reader
                            )

                    mask0 = mask0 and 16384.inv()
                }

                15 -> {
                    loopUnit =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("loopUnit", "loop_company", reader)

                    mask0 = mask0 and 0x8000.inv()
                }

                16 -> {
                    loopNum =
                        intAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull("loopNum", "loop_chapter", reader)

                    // Bit 16 (0x10000) is the highest bit used, so this branch completes the
                    // 17-bit range checked after the loop.
                    mask0 = mask0 and 0x10000.inv()
                }

                else -> {
                }
            }
        }
        reader.endObject()
        // Equality holds only when all 17 bits were cleared, that is, when every key appeared with
        // a non-null value. Each local was then assigned, so the casts and !! below cannot fail.
        // Example: if loop_chapter is omitted, mask0 stays 0xffff0000 and the call goes to the
        // reflective branch.
        if (mask0 == 0xfffe0000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AdConfigModel(
                id = advertisId as String,
                platform = platform as String,
                page = page as String,
                pageTitle = pageTitle as String,
                desc = desc as String,
                reward = reward!!,
                showNum = showNum!!,
                interval = loopTime!!,
                totalNum = originShowNum!!,
                versionId = versionId!!,
                pageId = id!!,
                showBookNum = showBookNum!!,
                dedicatedPremium = dedicatedPremium!!,
                advertisType = advertisType!!,
                nextAdIntervalTime = nextAdIntervalTime!!,
                loopUnit = loopUnit as String,
                loopNum = loopNum!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AdConfigModel> =
                this.constructorRef ?: AdConfigModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments follow the declared parameter order. mask0 then tells the defaults
            // constructor which positions to replace with defaults, and the trailing null fills
            // the marker parameter. Missing String keys are passed as null and missing Ints as the
            // placeholder 0; both are discarded wherever the bit is set.
            return localConstructor.newInstance(
                advertisId,
                platform,
                page,
                pageTitle,
                desc,
                reward,
                showNum,
                loopTime,
                originShowNum,
                versionId,
                id,
                showBookNum,
                dedicatedPremium,
                advertisType,
                nextAdIntervalTime,
                loopUnit,
                loopNum,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property, including those equal to their defaults, so output read back by
     * fromJson always takes the direct-constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: AdConfigModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("advertis_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("advertis_page")
        stringAdapter.toJson(writer, value_.page)
        writer.name("advertis_page_title")
        stringAdapter.toJson(writer, value_.pageTitle)
        writer.name("advertis_desc")
        stringAdapter.toJson(writer, value_.desc)
        writer.name("reward")
        intAdapter.toJson(writer, value_.reward)
        writer.name("show_num")
        intAdapter.toJson(writer, value_.showNum)
        writer.name("loop_time")
        intAdapter.toJson(writer, value_.interval)
        writer.name("origin_show_num")
        intAdapter.toJson(writer, value_.totalNum)
        writer.name("version_id")
        intAdapter.toJson(writer, value_.versionId)
        writer.name("id")
        intAdapter.toJson(writer, value_.pageId)
        writer.name("show_book_num")
        intAdapter.toJson(writer, value_.showBookNum)
        writer.name("reward_dedicated_premium")
        intAdapter.toJson(writer, value_.dedicatedPremium)
        writer.name("advertis_type")
        intAdapter.toJson(writer, value_.advertisType)
        writer.name("next_ad_interval_time")
        intAdapter.toJson(writer, value_.nextAdIntervalTime)
        writer.name("loop_company")
        stringAdapter.toJson(writer, value_.loopUnit)
        writer.name("loop_chapter")
        intAdapter.toJson(writer, value_.loopNum)
        writer.endObject()
    }
}
