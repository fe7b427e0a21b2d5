/*
 * Converts between JSON objects and DiscountDetailInfoModel with Moshi, using delegate adapters
 * for each value type that are built once from the Moshi instance. fromJson walks the object and
 * clears one bit of a mask for each of the first fifteen keys it finds. If all fifteen were
 * present it calls the primary constructor; otherwise it calls the defaults constructor, cached in
 * constructorRef, so absent keys take the model's defaults. The banner and tj keys take no mask
 * bit, so each must be present and non-null. toJson writes every property back under the same JSON
 * names, in the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class DiscountDetailInfoModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<DiscountDetailInfoModel>() {

    /**
     * The position of each name is the index selectName returns in fromJson, and for indexes 0 to
     * 14 it is also the mask bit that key clears, so inserting or reordering names shifts every
     * branch. Index 16, tj, fills the recommends property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "product_id", "price", "currency", "discount",
        "discount_desc", "is_bought", "expiry_time", "average_reduction",
        "total_reduction_coin", "total_reduction_replace_text", "buy_image_url", "bought_image_url",
        "rule_desc", "discount_rank", "privileges", "banner", "tj"
    )

    /**
     * One String adapter serves every string key below, even though it is requested under the
     * productId name.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "productId")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "price")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isBought")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "expiryTime")
    /**
     * Built from a parameterized type so Moshi resolves an element adapter for DiscountRankModel;
     * the privileges adapter below follows the same pattern.
     */
    private val listOfDiscountRankModelAdapter: JsonAdapter<List<DiscountRankModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                DiscountRankModel::class.java
            ), emptySet(), "discountRank"
        )
    private val listOfPrivilegeModelAdapter: JsonAdapter<List<PrivilegeModel>> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, PrivilegeModel::class.java),
            emptySet(),
            "privileges"
        )
    private val dialogRecommendBannerModelAdapter: JsonAdapter<DialogRecommendBannerModel> =
        moshi.adapter(DialogRecommendBannerModel::class.java, emptySet(), "banner")

    /**
     * Serves the recommends property, which is read and written under the JSON key tj rather than
     * under its own name.
     */
    private val storeRecommendModelAdapter: JsonAdapter<StoreRecommendModel> =
        moshi.adapter(StoreRecommendModel::class.java, emptySet(), "recommends")

    @Volatile
    private var constructorRef: Constructor<DiscountDetailInfoModel>? = null

    override fun fromJson(reader: JsonReader): DiscountDetailInfoModel {
        // Primitive locals start at 0, false or 0L rather than null, so the reflective call below
        // has a value to unbox when their key is absent. String, list and object locals start at
        // null, which that call accepts.
        var productId: String? = null
        var price: Int? = 0
        var currencyCode: String? = null
        var discount: Int? = 0
        var discountDesc: String? = null
        var isBought: Boolean? = false
        var expiryTime: Long? = 0L
        var averageReduction: String? = null
        var totalReductionCoin: Int? = 0
        var totalReplaceText: String? = null
        var buyImageUrl: String? = null
        var boughtImageUrl: String? = null
        var ruleDesc: String? = null
        var discountRank: List<DiscountRankModel>? = null
        var privileges: List<PrivilegeModel>? = null
        var banner: DialogRecommendBannerModel? = null
        var recommends: StoreRecommendModel? = null
        // Starts with all bits set. Each key found at index n from 0 to 14 clears bit n, so a bit
        // still set after the loop means that key was absent; for example, index 3 ANDs with
        // 0xfffffff7, which clears bit 3.
        var mask0 = -1
        reader.beginObject()
        // A repeated key is parsed again and its later value replaces the earlier one; its bit is
        // already clear, so the mask does not change.
        while (reader.hasNext()) {
            // selectName consumes the name when it matches options and returns -1 when it does
            // not, which is why the unknown branch still has to skip the name before skipping the
            // value.
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present with an explicit JSON null throws instead of falling
                    // back to a default, because only a missing key leaves its mask bit set.
                    productId = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("productId", "product_id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    price = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("price", "price", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    currencyCode = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "currencyCode",
                        "currency",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    discount = intAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("discount", "discount", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    discountDesc = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("discountDesc", "discount_desc", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    isBought = booleanAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("isBought", "is_bought", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    expiryTime = longAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("expiryTime", "expiry_time", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    averageReduction =
                        stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                            "averageReduction", "average_reduction", reader
                        )
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    totalReductionCoin =
                        intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                            "totalReductionCoin", "total_reduction_coin", reader
                        )
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    totalReplaceText =
                        stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                            "totalReplaceText", "total_reduction_replace_text", reader
                        )
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    buyImageUrl =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull(
                                "buyImageUrl", "buy_image_url",
                                reader
                            )
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    boughtImageUrl =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull(
                                "boughtImageUrl", "bought_image_url",
                                reader
                            )
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    ruleDesc = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "ruleDesc", "rule_desc", reader
                    )
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    discountRank =
                        listOfDiscountRankModelAdapter.fromJson(reader)
                            ?: throw JsonFieldErrors.unexpectedNull(
                                "discountRank", "discount_rank", reader
                            )
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                14 -> {
                    privileges = listOfPrivilegeModelAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull("privileges", "privileges", reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                // Banner and tj clear no mask bit. Their absence is caught only after the loop, so
                // both are required whichever constructor is used.
                15 -> banner = dialogRecommendBannerModelAdapter.fromJson(reader)
                    ?: throw JsonFieldErrors.unexpectedNull("banner", "banner", reader)
                16 -> recommends = storeRecommendModelAdapter.fromJson(reader)
                    ?: throw JsonFieldErrors.unexpectedNull("recommends", "tj", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffff8000 is the starting mask with its low fifteen bits cleared. That happens only
        // when every key at indexes 0 to 14 was present, so every local holds a parsed value, the
        // casts hold, and no reflection is needed.
        return if (mask0 == 0xffff8000.toInt()) {
            DiscountDetailInfoModel(
                productId as String,
                price as Int,
                currencyCode as String,
                discount as Int,
                discountDesc as String,
                isBought as Boolean,
                expiryTime as Long,
                averageReduction as String,
                totalReductionCoin as Int,
                totalReplaceText as String,
                buyImageUrl as String,
                boughtImageUrl as String,
                ruleDesc as String,
                discountRank as List<DiscountRankModel>,
                privileges as List<PrivilegeModel>,
                banner ?: throw JsonFieldErrors.missingProperty("banner", "banner", reader),
                recommends ?: throw JsonFieldErrors.missingProperty("recommends", "tj", reader)
            )
        } else {
            // The defaults constructor takes the seventeen values, then the mask, then a marker.
            // For each set bit whose parameter declares a default, it uses that default instead of
            // the passed value. For example, JSON lacking only price leaves mask0 at 0xffff8002,
            // so the placeholder price of 0 gives way to the model's default.
            @Suppress("DEPRECATION_ERROR")
            val localConstructor = constructorRef ?: DiscountDetailInfoModel::class.java.getDeclaredConstructor(
                String::class.java, kotlin.Int::class.javaPrimitiveType, String::class.java, kotlin.Int::class.javaPrimitiveType, String::class.java, kotlin.Boolean::class.javaPrimitiveType, kotlin.Long::class.javaPrimitiveType, String::class.java, kotlin.Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, List::class.java, DialogRecommendBannerModel::class.java, StoreRecommendModel::class.java, Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // banner and recommends are checked again before the call, so a missing one throws
            // missingProperty with its JSON name instead of reaching the constructor. null fills
            // the marker parameter.
            localConstructor.newInstance(
				productId,
				price,
				currencyCode,
				discount,
				discountDesc,
				isBought,
				expiryTime,
				averageReduction,
				totalReductionCoin,
				totalReplaceText,
                buyImageUrl,
                boughtImageUrl,
				ruleDesc,
				discountRank,
				privileges,
                banner ?: throw JsonFieldErrors.missingProperty("banner", "banner", reader),
                recommends ?: throw JsonFieldErrors.missingProperty("recommends", "tj", reader),
				mask0,
                null
            )
        }
    }

    /**
     * Throws on a null value instead of writing a JSON null. Non-null values are written as one
     * object containing all seventeen keys in the order the options list them.
     */
    override fun toJson(writer: JsonWriter, value: DiscountDetailInfoModel?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("product_id")
        stringAdapter.toJson(writer, value.productId)
        writer.name("price")
        intAdapter.toJson(writer, value.price)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currencyCode)
        writer.name("discount")
        intAdapter.toJson(writer, value.discount)
        writer.name("discount_desc")
        stringAdapter.toJson(writer, value.discountDesc)
        writer.name("is_bought")
        booleanAdapter.toJson(writer, value.isBought)
        writer.name("expiry_time")
        longAdapter.toJson(writer, value.expiryTime)
        writer.name("average_reduction")
        stringAdapter.toJson(writer, value.averageReduction)
        writer.name("total_reduction_coin")
        intAdapter.toJson(writer, value.totalReductionCoin)
        writer.name("total_reduction_replace_text")
        stringAdapter.toJson(writer, value.totalReplaceText)
        writer.name("buy_image_url")
        stringAdapter.toJson(writer, value.buyImageUrl)
        writer.name("bought_image_url")
        stringAdapter.toJson(writer, value.boughtImageUrl)
        writer.name("rule_desc")
        stringAdapter.toJson(writer, value.ruleDesc)
        writer.name("discount_rank")
        listOfDiscountRankModelAdapter.toJson(writer, value.discountRank)
        writer.name("privileges")
        listOfPrivilegeModelAdapter.toJson(writer, value.privileges)
        writer.name("banner")
        dialogRecommendBannerModelAdapter.toJson(writer, value.banner)
        // The recommends property goes out under tj, the key fromJson reads at index 16, so a
        // written value can be read back.
        writer.name("tj")
        storeRecommendModelAdapter.toJson(writer, value.recommends)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the model type.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("DiscountDetailInfoModel").append(')')
    }
}
