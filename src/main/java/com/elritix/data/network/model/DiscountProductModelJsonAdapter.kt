/*
 * Converts between JSON objects and DiscountProductModel. fromJson reads the object's keys once
 * and matches them against a fixed options table. It reads each value with an adapter taken from
 * the Moshi instance at construction, and records in a bitmask which of the ten properties
 * appeared. When every key was seen it calls the primary constructor directly; otherwise it uses
 * the Kotlin default-argument constructor through reflection, cached in constructorRef, so absent
 * properties get their declared defaults. toJson writes all ten properties in declaration order.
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
import java.util.Objects

class DiscountProductModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<DiscountProductModel>() {

    /**
     * The index of each key in this table is the value selectName returns, so cases 0 to 9 in
     * fromJson must follow this key order exactly.
     */
    private val options =
        JsonReader.Options.of("product_id", "currency", "coin_name", "price", "average_reduction", "rule_desc", "discount_rank", "buy_image_url", "privileges", "images")

    /**
     * One String adapter is shared by all six string properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "skuId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "price")

    private val listOfDiscountRankModelAdapter: JsonAdapter<List<DiscountRankModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, DiscountRankModel::class.java), emptySet(), "discountRank")

    private val listOfPrivilegeModelAdapter: JsonAdapter<List<PrivilegeModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, PrivilegeModel::class.java), emptySet(), "privileges")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "images")

    /**
     * Cached default-argument constructor. It is volatile so one thread sees a lookup done by
     * another. A race between two threads only repeats the reflection and stores an equivalent
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DiscountProductModel>? = null

    override fun fromJson(reader: JsonReader): DiscountProductModel {
        var skuId: String? = null
        var currencyCode: String? = null
        var coinName: String? = null
        // price starts at 0 rather than null because, when the reflective path runs without a
        // price key, it is unboxed into the int parameter and a null there would fail.
        var price: Int? = 0
        var averageReduction: String? = null
        var ruleDesc: String? = null
        var discountRank: List<DiscountRankModel>? = null
        var imageUrl: String? = null
        var privileges: List<PrivilegeModel>? = null
        var images: List<String>? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask: Int = -1
        reader.beginObject()

        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values. A repeated known
            // key overwrites the earlier value and clears an already cleared bit, so the last
            // occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    skuId = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected for every property, even one with a
                    // default; only an absent key falls back to the default.
                    if (skuId == null) {
                        throw JsonFieldErrors.unexpectedNull(
                            "skuId", "product_id", reader
                        )
                    }
                    // Bit n stands for the nth constructor parameter; here bit 0 stands for skuId.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    currencyCode = stringAdapter.fromJson(reader)
                    if (currencyCode == null) {
                        throw JsonFieldErrors.unexpectedNull(
                            "currencyCode", "currency", reader
                        )
                    }
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    coinName = stringAdapter.fromJson(reader)
                    if (coinName == null) {
                        throw JsonFieldErrors.unexpectedNull(
                            "coinName", "coin_name", reader
                        )
                    }
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    price = intAdapter.fromJson(reader)
                    if (price == null) {
                        throw JsonFieldErrors.unexpectedNull(
                            "price", "price", reader
                        )
                    }
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    averageReduction = stringAdapter.fromJson(reader)
                    if (averageReduction == null) {
                        throw JsonFieldErrors.unexpectedNull(
                            "averageReduction", "average_reduction", reader
                        )
                    }
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    ruleDesc = stringAdapter.fromJson(reader)
                    if (ruleDesc == null) {
                        throw JsonFieldErrors.unexpectedNull(
                            "ruleDesc", "rule_desc", reader
                        )
                    }
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    discountRank = listOfDiscountRankModelAdapter.fromJson(reader)
                    if (discountRank == null) {
                        throw JsonFieldErrors.unexpectedNull(
                            "discountRank", "discount_rank", reader
                        )
                    }
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    if (imageUrl == null) {
                        throw JsonFieldErrors.unexpectedNull(
                            "imageUrl", "buy_image_url", reader
                        )
                    }
                    mask = mask and 0xffffff7f.toInt()
                }

                8 -> {
                    privileges = listOfPrivilegeModelAdapter.fromJson(reader)
                    if (privileges == null) {
                        throw JsonFieldErrors.unexpectedNull(
                            "privileges", "privileges", reader
                        )
                    }
                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    images = listOfStringAdapter.fromJson(reader)
                    if (images == null) {
                        throw JsonFieldErrors.unexpectedNull(
                            "images", "images", reader
                        )
                    }
                    mask = mask and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffffc00 is -1 with the low ten bits cleared, meaning all ten keys were read. Example:
        // a payload lacking only price leaves bit 3 set, so mask is 0xfffffc08 and the else branch
        // runs.
        return if (mask == 0xfffffc00.toInt()) {
            // Every variable is non-null on this path, so the casts and price!! cannot fail.
            DiscountProductModel(
                skuId as String, currencyCode as String, coinName as String, price!!,
                averageReduction as String, ruleDesc as String, discountRank as List<DiscountRankModel>,
                imageUrl as String, privileges as List<PrivilegeModel>, images as List<String>
            )
        } else {
            // Missing properties are filled with their defaults by the synthetic constructor.
            var localConstructor: Constructor<DiscountProductModel>? = constructorRef
            if (localConstructor == null) {
                // Parameter types must match the data class declaration order, followed by the int
                // mask and the marker type Kotlin adds to default-argument constructors.
                val constructor = DiscountProductModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = constructor
                localConstructor = constructor
            }
            // Kotlin substitutes the declared default for each parameter whose mask bit is set,
            // and the trailing null fills the marker slot. Absent strings and lists are passed as
            // null here and replaced by their defaults, so the built instance holds no nulls.
            localConstructor!!.newInstance(
                skuId,
                currencyCode,
                coinName,
                price,
                averageReduction,
                ruleDesc,
                discountRank,
                imageUrl,
                privileges,
                images,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DiscountProductModel?) {
        // A null value throws NullPointerException with this message instead of writing JSON null.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        val value1 = value!!
        writer.beginObject()
        writer.name("product_id")
        stringAdapter.toJson(writer, value1.skuId)
        writer.name("currency")
        stringAdapter.toJson(writer, value1.currencyCode)
        writer.name("coin_name")
        stringAdapter.toJson(writer, value1.coinName)
        writer.name("price")
        // No writer.name call comes before averageReduction's value below. The key
        // average_reduction is passed to writeNamedInt along with the price, so this call and the
        // next line must stay together and in this order.
        JsonValueWriter.writeNamedInt(
            value1.price, intAdapter, writer, "average_reduction"
        )
        stringAdapter.toJson(writer, value1.averageReduction)
        writer.name("rule_desc")
        stringAdapter.toJson(writer, value1.ruleDesc)
        writer.name("discount_rank")
        listOfDiscountRankModelAdapter.toJson(writer, value1.discountRank)
        writer.name("buy_image_url")
        stringAdapter.toJson(writer, value1.imageUrl)
        writer.name("privileges")
        listOfPrivilegeModelAdapter.toJson(writer, value1.privileges)
        writer.name("images")
        listOfStringAdapter.toJson(writer, value1.images)
        writer.endObject()
    }

    /**
     * Fixed label identifying the adapter when it is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(DiscountProductModel)"
    }
}
