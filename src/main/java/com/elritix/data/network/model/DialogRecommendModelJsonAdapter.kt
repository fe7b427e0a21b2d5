/*
 * Converts DialogRecommendModel to and from JSON with Moshi, handing each nested object, string,
 * boolean and list to a child adapter that is taken from the Moshi instance once, at construction.
 * fromJson reads the keys in any order into local variables and records which of the ten keys it
 * saw as cleared bits in an integer mask. It then builds the model in one of two ways: with the
 * primary constructor when every key was seen, or otherwise with the Kotlin defaults constructor,
 * which it finds by reflection and caches in constructorRef. toJson writes all ten keys back in
 * one fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

class DialogRecommendModelJsonAdapter(moshi: Moshi) : JsonAdapter<DialogRecommendModel>() {

    /**
     * The position of each name here is the index that selectName returns. Index i in fromJson's
     * when and bit 1 shl i in its mask both stand for the i-th name, so reordering this list means
     * renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "result",
        "banner",
        "tj",
        "event",
        "first_open",
        "open",
        "upgrade_success",
        "is_first",
        "sign_tips",
        "prize_list"
    )

    private val nullablePaymentMessageModelAdapter: JsonAdapter<PaymentMessageModel?> =
        moshi.adapter(
            PaymentMessageModel::class.java,
            emptySet(),
            "result"
        )

    private val nullableDialogRecommendBannerModelAdapter: JsonAdapter<DialogRecommendBannerModel?> =
        moshi.adapter(
            DialogRecommendBannerModel::class.java,
            emptySet(),
            "banner"
        )

    /**
     * Serves the tj key, whose value becomes the recommends argument of the model.
     */
    private val nullableStoreRecommendModelAdapter: JsonAdapter<StoreRecommendModel?> =
        moshi.adapter(
            StoreRecommendModel::class.java,
            emptySet(),
            "recommends"
        )

    private val nullableDialogEventListModelAdapter: JsonAdapter<DialogEventListModel?> =
        moshi.adapter(
            DialogEventListModel::class.java,
            emptySet(),
            "event"
        )

    /**
     * One string adapter serves all four string keys. A null that it returns is rejected
     * separately for each key in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "firstOpenTips"
    )

    /**
     * Serves only is_first. Because the result type is a primitive Boolean, a JSON null has to be
     * caught in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isFirstOpen"
    )

    private val listOfPrizeItemModelAdapter: JsonAdapter<List<PrizeItemModel>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            PrizeItemModel::class.java
        ),
        emptySet(),
        "prizeList"
    )

    /**
     * Holds the defaults constructor after the first read that needs it. Volatile makes a stored
     * reference visible to other threads. Two threads that arrive first at the same time may both
     * do the lookup and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DialogRecommendModel>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("DialogRecommendModel").append(')')
    }

    override fun fromJson(reader: JsonReader): DialogRecommendModel {
        // isFirstOpen is a primitive, so it starts at false instead of null. When is_first is
        // absent, bit 0x80 stays set and the defaults constructor ignores this false.
        var isFirstOpen: Boolean = false
        reader.beginObject()
        // A cleared bit marks a field that was present in the JSON
        var mask = -1
        var result: PaymentMessageModel? = null
        var banner: DialogRecommendBannerModel? = null
        var recommends: StoreRecommendModel? = null
        var event: DialogEventListModel? = null
        var firstOpenTips: String? = null
        var openTips: String? = null
        var upgradeSuccessTips: String? = null
        var signTips: String? = null
        var prizeList: List<PrizeItemModel>? = null
        // A key that appears twice overwrites the earlier value and clears the same bit again, so
        // the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed, name and value, so extra fields in the payload do
                    // not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Whatever this adapter returns, null included, is kept and its bit is
                    // cleared. An explicit JSON null is therefore passed to the constructor
                    // instead of the property's default.
                    result = nullablePaymentMessageModelAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    banner = nullableDialogRecommendBannerModelAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    recommends = nullableStoreRecommendModelAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    event = nullableDialogEventListModelAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    // A JSON null for a non-null String throws JsonDataException, naming the
                    // Kotlin property, the JSON key and the reader's path.
                    firstOpenTips = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull(
                            "firstOpenTips",
                            "first_open",
                            reader
                        )
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    openTips = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull(
                            "openTips",
                            "open",
                            reader
                        )
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    upgradeSuccessTips = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull(
                            "upgradeSuccessTips",
                            "upgrade_success",
                            reader
                        )
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    // A JSON null here also throws, because the primitive cannot hold null and the
                    // bit would otherwise be cleared.
                    isFirstOpen = booleanAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull(
                            "isFirstOpen",
                            "is_first",
                            reader
                        )
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    signTips = stringAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull(
                            "signTips",
                            "sign_tips",
                            reader
                        )
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    // A null list is rejected the same way. An empty JSON array is accepted as an
                    // empty list.
                    prizeList = listOfPrizeItemModelAdapter.fromJson(reader)
                        ?: throw JsonFieldErrors.unexpectedNull(
                            "prizeList",
                            "prize_list",
                            reader
                        )
                    mask = mask and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // All ten fields present: use the primary constructor directly
        if (mask == 0xfffffc00.toInt()) {
            // The casts cannot fail at this point: each non-null field's bit is cleared only after
            // a non-null value has been assigned to it.
            return DialogRecommendModel(
                result,
                banner,
                recommends,
                event,
                firstOpenTips as String,
                openTips as String,
                upgradeSuccessTips as String,
                isFirstOpen,
                signTips as String,
                prizeList as List<PrizeItemModel>
            )
        }
        // Otherwise the synthetic defaults constructor fills in the missing fields
        val localConstructor: Constructor<DialogRecommendModel> = this.constructorRef
            ?: DialogRecommendModel::class.java.getDeclaredConstructor(
                PaymentMessageModel::class.java,
                DialogRecommendBannerModel::class.java,
                StoreRecommendModel::class.java,
                DialogEventListModel::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The defaults constructor takes the ten values, then the mask, in which a set bit means
        // "use this property's default", then a marker that is passed as null. For example, JSON
        // holding only result and is_first gives mask = -1 and (0x1 or 0x80).inv() = 0xffffff7e.
        // Those two values are used and the other eight come from their defaults.
        return localConstructor.newInstance(
            result,
            banner,
            recommends,
            event,
            firstOpenTips,
            openTips,
            upgradeSuccessTips,
            isFirstOpen,
            signTips,
            prizeList,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: DialogRecommendModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is always written, in the same order as options. How a null nested value
        // appears depends on its child adapter and on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("result")
        nullablePaymentMessageModelAdapter.toJson(writer, value_.paymentMessage)
        writer.name("banner")
        nullableDialogRecommendBannerModelAdapter.toJson(writer, value_.banner)
        writer.name("tj")
        // storeRecommend goes out under tj, the same key that fromJson reads at index 2.
        nullableStoreRecommendModelAdapter.toJson(writer, value_.storeRecommend)
        writer.name("event")
        nullableDialogEventListModelAdapter.toJson(writer, value_.eventList)
        writer.name("first_open")
        stringAdapter.toJson(writer, value_.firstOpenTips)
        writer.name("open")
        stringAdapter.toJson(writer, value_.openTips)
        writer.name("upgrade_success")
        stringAdapter.toJson(writer, value_.upgradeSuccessTips)
        writer.name("is_first")
        booleanAdapter.toJson(writer, value_.isFirst)
        writer.name("sign_tips")
        stringAdapter.toJson(writer, value_.signTips)
        writer.name("prize_list")
        listOfPrizeItemModelAdapter.toJson(writer, value_.prizeList)
        writer.endObject()
    }
}
