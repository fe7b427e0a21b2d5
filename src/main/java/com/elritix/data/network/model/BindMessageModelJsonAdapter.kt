/*
 * Reads and writes BindMessageModel as a JSON object with one "accounts" array of strings. The key
 * is parsed through a Moshi list adapter, and bit 0 of a mask records whether the key appeared.
 * Writing emits the key every time.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class BindMessageModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BindMessageModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("accounts")

    /**
     * Built from a parameterized List<String> type so the element type survives erasure and each
     * array item is read as a String.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "accounts")

    @Volatile private var constructorRef: Constructor<BindMessageModel>? = null

    override fun fromJson(reader: JsonReader): BindMessageModel {
        // -1 has every bit set; clearing bit 0 marks "accounts" as read, which leaves 0xfffffffe.
        var mask0 = -1
        var accounts: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    accounts = listOfStringAdapter.fromJson(reader)
                    if (accounts == null) {
                        // An explicit JSON null is rejected here, while an absent key falls
                        // through to the default below.
                        throw Util.unexpectedNull("accounts", "accounts", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: for {} the mask stays -1, so the reflective constructor receives a null list
        // with bit 0 set and uses the declared empty list instead.
        return if (mask0 == 0xfffffffe.toInt()) {
            @Suppress("UNCHECKED_CAST")
            BindMessageModel(
                accounts = accounts as List<String>
            )
        } else {
            val localConstructor: Constructor<BindMessageModel> = this.constructorRef
                ?: BindMessageModel::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                accounts,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BindMessageModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accounts")
        listOfStringAdapter.toJson(writer, value.accounts)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("BindMessageModel").append(')') }
}
