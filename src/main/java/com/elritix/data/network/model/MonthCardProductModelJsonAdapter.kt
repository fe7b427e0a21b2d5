/*
 * Reads and writes MonthCardProductModel as a JSON object with the keys monthlyCardList and
 * cardList, passing each list to a Moshi list adapter built once in the constructor. fromJson
 * records in a bit mask which keys arrived. It then either calls the primary constructor or
 * reflectively calls the synthetic defaults constructor, so absent lists take their declared
 * defaults. That reflected constructor is cached in constructorRef for later calls, and toJson
 * always writes both keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MonthCardProductModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MonthCardProductModel>() {
    /**
     * The index order matters: selectName returns 0 for monthlyCardList and 1 for cardList,
     * matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "monthlyCardList",
        "cardList"
    )

    private val listOfMonthlyCardListModelAdapter: JsonAdapter<List<MonthlyCardListModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                MonthlyCardListModel::class.java
            ), emptySet(), "list"
        )

    private val listOfCardListModelAdapter: JsonAdapter<List<CardListModel>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, CardListModel::class.java),
        emptySet(), "cardList"
    )

    /**
     * Volatile so that a constructor cached by one thread is seen by others; if two threads race,
     * the lookup just runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<MonthCardProductModel>? = null

    override fun fromJson(reader: JsonReader): MonthCardProductModel {
        var list: List<MonthlyCardListModel>? = null
        var cardList: List<CardListModel>? = null
        // Each set low bit marks a parameter that still needs its default: bit 0 is list and bit 1
        // is cardList. A repeated key overwrites the earlier value and clears the same bit again.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys give -1, so both the name and its value must be skipped to keep
                    // the reader in step with the object.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present with a JSON null value is rejected rather than
                    // replaced by the default.
                    list = listOfMonthlyCardListModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("list", "monthlyCardList", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    cardList = listOfCardListModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cardList", "cardList", reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // Every property was present: call the primary constructor directly
        if (mask0 == -4) {
            return MonthCardProductModel(
                list = list as List<MonthlyCardListModel>,
                cardList = cardList as List<CardListModel>
            )
        }
        // For example, if only cardList is present, mask0 is -3 with bit 0 still set, so the
        // synthetic constructor ignores the null passed for list and uses emptyList().
        val localConstructor: Constructor<MonthCardProductModel>? = constructorRef
        return if (localConstructor == null) {
            val constructor = MonthCardProductModel::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            constructor.newInstance(
                list,
                cardList,
                mask0,
                null
            )
        } else {
            localConstructor.newInstance(
                list,
                cardList,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MonthCardProductModel?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("monthlyCardList")
        listOfMonthlyCardListModelAdapter.toJson(
            writer,
            value.list
        )
        writer.name("cardList")
        listOfCardListModelAdapter.toJson(
            writer,
            value.cardList
        )
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MonthCardProductModel)"
    }
}
