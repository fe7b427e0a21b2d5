/*
 * Converts an ad-configuration JSON object to and from AdConfigModel using Moshi. fromJson reads
 * the object once. It matches each key to its index in options, stores the value in a local, and
 * clears that key's bit in mask0. Afterwards the mask picks the path: a direct constructor call
 * when all 17 keys were seen, or a reflective call to the Kotlin default-argument constructor,
 * which is looked up once and cached in constructorRef. toJson writes all 17 keys back under the
 * same names, using the same two scalar adapters taken from the Moshi instance.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

/**
 * The Moshi instance is used only while the adapter is built, to fetch the String and Int adapters
 * that every read and write then shares.
 */
class AdConfigModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdConfigModel>() {

    @Volatile
    private var constructorRef: Constructor<AdConfigModel>? = null

    /**
     * A name's position in this list is the index selectName returns and the bit cleared in mask0.
     * Index n clears bit n, so "reward" at index 5 clears 0x20. The JSON key "advertis_id" fills
     * property id, while the JSON key "id" fills pageId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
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
        "loop_chapter"
    )

    /**
     * One adapter serves all six String properties, including loopUnit. A JSON null read through
     * it comes back as null, which fromJson rejects.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )
    /**
     * One adapter serves all eleven Int properties, from reward through loopNum.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "reward"
    )

    /**
     * If a key appears twice, its last value wins. An explicit JSON null for any key throws
     * through unexpectedNull, which names both the property and the JSON key; an absent key is
     * left to the declared default instead.
     */
    override fun fromJson(reader: JsonReader): AdConfigModel {

        // Temporary variables.
        var id: String? = null
        var platform: String? = null
        var page: String? = null
        var pageTitle: String? = null
        var desc: String? = null
        // The zero and null starting values are placeholders. They reach the model only on the
        // defaults path, and there the still-set bit makes the constructor use the default in
        // their place.
        var reward: Int? = 0

        var showNum: Int? = 0
        var interval: Int? = 0
        var totalNum: Int? = 0
        var versionId: Int? = 0
        var pageId: Int? = 0
        var showBookNum: Int? = 0

        var dedicatedPremium: Int? = 0
        var advertisType: Int? = 0
        var nextAdIntervalTime: Int? = 0
        var loopUnit: String? = null
        var loopNum: Int? = 0

        // A bit that is still set marks a property missing from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matched name in options, or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("id", "advertis_id", reader)
                    // 0xfffffffe is ~1, so this clears bit 0. Each later branch clears the next
                    // bit in turn, up to bit 16 for loop_chapter.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    platform = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("platform", "platform", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    page = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull(
                            "page", "advertis_page", reader
                        )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    pageTitle = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull(
                            "pageTitle", "advertis_page_title", reader
                        )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    desc = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull(
                            "desc", "advertis_desc", reader
                        )
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    reward = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("reward", "reward", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    showNum = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("showNum", "show_num", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    interval = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("interval", "loop_time", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    totalNum = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull(
                            "totalNum", "origin_show_num", reader
                        )
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    versionId = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("versionId", "version_id", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    pageId = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("pageId", "id", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    showBookNum = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull(
                            "showBookNum", "show_book_num", reader
                        )
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    dedicatedPremium = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull(
                            "dedicatedPremium", "reward_dedicated_premium", reader
                        )
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    advertisType = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull(
                            "advertisType", "advertis_type", reader
                        )
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                14 -> {
                    nextAdIntervalTime = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull(
                            "nextAdIntervalTime", "next_ad_interval_time", reader
                        )
                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                15 -> {
                    loopUnit = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull(
                            "loopUnit", "loop_company", reader
                        )
                    mask0 = mask0 and 0xffff7fff.toInt()
                }

                16 -> {
                    loopNum = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull(
                            "loopNum", "loop_chapter", reader
                        )
                    mask0 = mask0 and 0xfffeffff.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffe0000 is -1 with bits 0 through 16 cleared, meaning all 17 keys were seen. Bits 17
        // to 31 are never cleared, so they stay set on both paths. On this path the casts and !!
        // cannot fail, because every key was read and nulls were rejected.
        if (mask0 == 0xfffe0000.toInt()) {
            // Every property was present.
            return AdConfigModel(
                id = id as String,
                platform = platform as String,
                page = page as String,
                pageTitle = pageTitle as String,
                desc = desc as String,
                reward = reward!!,
                showNum = showNum!!,
                interval = interval!!,
                totalNum = totalNum!!,
                versionId = versionId!!,
                pageId = pageId!!,
                showBookNum = showBookNum!!,
                dedicatedPremium = dedicatedPremium!!,
                advertisType = advertisType!!,
                nextAdIntervalTime = nextAdIntervalTime!!,
                loopUnit = loopUnit as String,
                loopNum = loopNum!!
            )
        } else {
            // Missing properties take their defaults through the synthetic defaults constructor.
            val localConstructor: Constructor<AdConfigModel> = this.constructorRef
                ?: AdConfigModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    String::class.java,
                    Int::class.java,
                    Int::class.java,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The looked-up signature is the 17 property types in order, then an Int bitmask, then
            // the marker class; the trailing null fills the marker slot. Example: JSON holding
            // only "advertis_id" and "reward" leaves mask0 = 0xffffffde, so the 15 other
            // properties take their declared defaults instead of the placeholders passed here.
            return localConstructor.newInstance(
                id,
                platform,
                page,
                pageTitle,
                desc,
                reward,
                showNum,
                interval,
                totalNum,
                versionId,
                pageId,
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
     * A null value throws at once; nullable values need the adapter wrapped with nullSafe(). Keys
     * are written in the same order as options, with the same renamings fromJson uses.
     */
    override fun toJson(writer: JsonWriter, value: AdConfigModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("advertis_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        writer.name("advertis_page")
        stringAdapter.toJson(writer, value.page)
        writer.name("advertis_page_title")
        stringAdapter.toJson(writer, value.pageTitle)
        writer.name("advertis_desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("reward")
        intAdapter.toJson(writer, value.reward)
        writer.name("show_num")
        intAdapter.toJson(writer, value.showNum)
        writer.name("loop_time")
        intAdapter.toJson(writer, value.interval)
        writer.name("origin_show_num")
        intAdapter.toJson(writer, value.totalNum)
        writer.name("version_id")
        intAdapter.toJson(writer, value.versionId)
        // pageId goes out under "id", mirroring the mapping in fromJson.
        writer.name("id")
        intAdapter.toJson(writer, value.pageId)
        writer.name("show_book_num")
        intAdapter.toJson(writer, value.showBookNum)
        writer.name("reward_dedicated_premium")
        intAdapter.toJson(writer, value.dedicatedPremium)
        writer.name("advertis_type")
        intAdapter.toJson(writer, value.advertisType)
        writer.name("next_ad_interval_time")
        intAdapter.toJson(writer, value.nextAdIntervalTime)
        writer.name("loop_company")
        stringAdapter.toJson(writer, value.loopUnit)
        writer.name("loop_chapter")
        intAdapter.toJson(writer, value.loopNum)
        writer.endObject()
    }

    /**
     * This label is what the adapter shows when printed, for example in Moshi error messages or
     * logs.
     */
    override fun toString(): String = "GeneratedJsonAdapter(AdConfigModel)"
}
