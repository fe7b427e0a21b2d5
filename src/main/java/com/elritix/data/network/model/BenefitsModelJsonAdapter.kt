/*
 * Reads and writes BenefitsModel as a JSON object with two lists of benefit entries and an
 * optional banner. Both lists share one list adapter that delegates each element to the element
 * type's adapter from Moshi, while the banner uses a nullable adapter. fromJson records in a
 * bitmask which of the three keys appeared. It then calls the constructor directly or uses a
 * cached reflective constructor that supplies defaults for missing keys. toJson writes all three
 * keys back.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class BenefitsModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BenefitsModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "welfare_list", "once_welfare_list",
        "banner")

    /**
     * One adapter instance decodes both welfare_list and once_welfare_list. The "welfareList" name
     * only labels the lookup.
     */
    private val listOfBenefitsListModelAdapter: JsonAdapter<List<BenefitsListModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BenefitsListModel::class.java), emptySet(),
            "welfareList")

    private val nullableLinkBannerModelAdapter: JsonAdapter<LinkBannerModel?> =
            moshi.adapter(LinkBannerModel::class.java, emptySet(), "banner")

    @Volatile
    private var constructorRef: Constructor<BenefitsModel>? = null

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("BenefitsModel").append(')')
        }

    override fun fromJson(reader: JsonReader): BenefitsModel {
        var welfareList: List<BenefitsListModel>? = null
            var onceList: List<BenefitsListModel>? = null
            var banner: LinkBannerModel? = null
            var mask0 = -1
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.selectName(options)) {
                        -1 -> {
                            reader.skipName()
                            reader.skipValue()
                        }
                        0 -> {
                            // A JSON null for either list fails the parse, whereas an absent key
                            // yields the empty-list default.
                            welfareList = listOfBenefitsListModelAdapter.fromJson(reader) ?:
                                    throw JsonFieldErrors.unexpectedNull("welfareList", "welfare_list", reader)
                            mask0 = mask0 and (0xfffffffe.toInt())}
                        1 -> {
                            onceList = listOfBenefitsListModelAdapter.fromJson(reader) ?:
                                    throw JsonFieldErrors.unexpectedNull("onceList", "once_welfare_list", reader)
                            mask0 = mask0 and (0xfffffffd.toInt())}
                        2 -> {
                            // Unlike the lists, banner accepts an explicit JSON null and still
                            // clears its bit, so null is passed directly rather than through the
                            // default.
                            banner = nullableLinkBannerModelAdapter.fromJson(reader)
                            mask0 = mask0 and (0xfffffffb.toInt())}
                    }
                }
            reader.endObject()
            // 0xfffffff8 means bits 0 to 2 were all cleared, i.e. all three keys were present.
            // Example: an object with only banner leaves 0xfffffffb, so the reflective path gives
            // both lists their empty defaults.
            return if (mask0 == 0xfffffff8.toInt()) {
                // All parameters with defaults are set, invoke the constructor directly
                @Suppress("UNCHECKED_CAST")
                BenefitsModel(
                        welfareList = welfareList as List<BenefitsListModel>,
                        onceList = onceList as List<BenefitsListModel>,
                        banner = banner
                )
            } else {
                // Reflectively invoke the synthetic defaults constructor
                @Suppress("UNCHECKED_CAST")
                val localConstructor: Constructor<BenefitsModel> = this.constructorRef ?:
                        BenefitsModel::class.java.getDeclaredConstructor(List::class.java,
                        List::class.java, LinkBannerModel::class.java, Int::class.javaPrimitiveType,
                        JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
                // The mask selects defaults for parameters whose bit is still set, and the final
                // null fills the marker slot.
                localConstructor.newInstance(
                        welfareList,
                        onceList,
                        banner,
                        mask0,
                        null
                )
            }
    }

    override fun toJson(writer: JsonWriter, value: BenefitsModel?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")}
        writer.beginObject()
        writer.name("welfare_list")
        listOfBenefitsListModelAdapter.toJson(writer, value.welfareList)
        writer.name("once_welfare_list")
        listOfBenefitsListModelAdapter.toJson(writer, value.onceList)
        writer.name("banner")
        nullableLinkBannerModelAdapter.toJson(writer, value.banner)
        writer.endObject()
    }
}
