/*
 * Converts BalanceModel to and from a JSON object with seven integer keys: coin, premium,
 * dedicated_premium, gold_total, gold_remain, cash_total and cash_remain. fromJson reads the
 * object in any key order and clears one mask bit per key found. If all seven arrive it calls the
 * plain constructor. If any are missing it calls a defaults constructor, found once by reflection
 * and cached, and passes the mask so missing fields take their declared defaults. toJson writes
 * every key back in the fixed order above.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class BalanceModelJsonAdapter(moshi: Moshi) : JsonAdapter<BalanceModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "coin", "premium", "dedicated_premium", "gold_total", "gold_remain", "cash_total", "cash_remain"
    )

    /**
     * A single Int adapter serves all seven fields.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "coin")

    @Volatile
    private var constructorRef: Constructor<BalanceModel>? = null

    override fun fromJson(reader: JsonReader): BalanceModel {
        // These zeros are placeholders only. When a key is missing, the defaults constructor
        // ignores the matching argument and uses the default declared in BalanceModel.
        var coin: Int? = 0
        var premium: Int? = 0
        var dedicatedPremium: Int? = 0
        var goldTotal: Int? = 0
        var goldRemain: Int? = 0
        var cashTotal: Int? = 0
        var cashRemain: Int? = 0
        // Bits 0 to 6 match option indexes 0 to 6. Starting at -1 marks every field as missing
        // until it is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped: selectName leaves its name unread, so skipName
                    // comes before skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws for every field here, instead of using a default. A
                    // repeated key keeps its last value.
                    coin = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "coin", "coin", reader
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    premium = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "premium", "premium", reader
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    dedicatedPremium = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "dedicatedPremium", "dedicated_premium", reader
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    goldTotal = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "goldTotal", "gold_total", reader
                    )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    goldRemain = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "goldRemain", "gold_remain", reader
                    )
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    cashTotal = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "cashTotal", "cash_total", reader
                    )
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    cashRemain = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                        "cashRemain", "cash_remain", reader
                    )
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 6 of -1 leaves 0xffffff80, so this test holds only when every key was
        // read. Example: {"coin":5,"gold_remain":2} clears bits 0 and 4, giving 0xffffffee, and
        // takes the else branch.
        return if (mask0 == 0xffffff80.toInt()) {
            BalanceModel(
                coin = coin!!,
                premium = premium!!,
                dedicatedPremium = dedicatedPremium!!,
                goldTotal = goldTotal!!,
                goldRemain = goldRemain!!,
                cashTotal = cashTotal!!,
                cashRemain = cashRemain!!
            )
        } else {
            // The parameter list is seven ints for the fields, one int for the mask, then the
            // marker type. The order must match the arguments passed below.
            val localConstructor: Constructor<BalanceModel> = this.constructorRef ?:
                BalanceModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The trailing null fills the marker slot; the mask tells the constructor which of the
            // seven values to replace with defaults.
            localConstructor.newInstance(
                coin,
                premium,
                dedicatedPremium,
                goldTotal,
                goldRemain,
                cashTotal,
                cashRemain,
                mask0,
                null
            )
        }
    }

    /**
     * Null input throws; wrap the adapter with nullSafe to write nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: BalanceModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coin")
        intAdapter.toJson(writer, value_.coin)
        writer.name("premium")
        intAdapter.toJson(writer, value_.premium)
        writer.name("dedicated_premium")
        intAdapter.toJson(writer, value_.dedicatedPremium)
        writer.name("gold_total")
        intAdapter.toJson(writer, value_.goldTotal)
        writer.name("gold_remain")
        intAdapter.toJson(writer, value_.goldRemain)
        writer.name("cash_total")
        intAdapter.toJson(writer, value_.cashTotal)
        writer.name("cash_remain")
        intAdapter.toJson(writer, value_.cashRemain)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BalanceModel)"
}
