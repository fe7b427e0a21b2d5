/*
 * Converts the single-key accounts object to and from BindAccountModel, delegating each list
 * element to the element type's adapter obtained from Moshi. Reading uses a one-bit mask. If
 * accounts appeared, the constructor is called directly; otherwise a cached reflective constructor
 * supplies the empty-list default. Writing always emits the accounts key.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

class BindAccountModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BindAccountModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("accounts")

    private val listOfAccountListModelAdapter: JsonAdapter<List<AccountListModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AccountListModel::class.java), emptySet(),
            "accounts")

    @Volatile
    private var constructorRef: Constructor<BindAccountModel>? = null

    /**
     * Capacity 38 is exactly the length of the resulting label.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("BindAccountModel").append(')')
        }

    override fun fromJson(reader: JsonReader): BindAccountModel {
        var accounts: List<AccountListModel>? = null
            var mask0 = -1
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.selectName(options)) {
                        -1 -> {
                            reader.skipName()
                            reader.skipValue()
                        }
                        0 -> {
                            // An explicit null list fails the parse, whereas a missing key falls
                            // back to the default.
                            accounts = listOfAccountListModelAdapter.fromJson(reader) ?:
                                    throw JsonFieldErrors.unexpectedNull("accounts", "accounts", reader)
                            mask0 = mask0 and (0xfffffffe.toInt())}
                    }
                }
            reader.endObject()
            // 0xfffffffe means bit 0 was cleared, so accounts was present and non-null. An object
            // without accounts, such as {}, leaves mask0 at -1 and takes the reflective branch.
            return if (mask0 == 0xfffffffe.toInt()) {
                // All parameters with defaults are set, invoke the constructor directly
                @Suppress("UNCHECKED_CAST")
                BindAccountModel(
                        accounts = accounts as List<AccountListModel>
                )
            } else {
                // Reflectively invoke the synthetic defaults constructor
                @Suppress("UNCHECKED_CAST")
                val localConstructor: Constructor<BindAccountModel> = this.constructorRef ?:
                        BindAccountModel::class.java.getDeclaredConstructor(List::class.java,
                        Int::class.javaPrimitiveType, JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
                // Mask -1 has bit 0 set, so the defaults constructor ignores the null accounts
                // argument and uses the empty list. The last null fills the marker slot.
                localConstructor.newInstance(
                        accounts,
                        mask0,
                        null
                )
            }
    }

    /**
     * Rejects a null root value with NullPointerException. Wrap the adapter with nullSafe to write
     * nullable values.
     */
    override fun toJson(writer: JsonWriter, value: BindAccountModel?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")}
        writer.beginObject()
        writer.name("accounts")
        listOfAccountListModelAdapter.toJson(writer, value.accounts)
        writer.endObject()
    }
}
