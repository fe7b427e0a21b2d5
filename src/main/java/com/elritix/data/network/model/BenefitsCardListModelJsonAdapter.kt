/*
 * Converts BenefitsCardListModel<T> to and from JSON with Moshi, using one shared List<T> adapter
 * for all three fields. fromJson records which keys appeared in a bit mask. If every key appeared,
 * it calls the primary constructor; if not, it calls a cached reflective constructor that fills in
 * the defaults. toJson always writes all three keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor
import java.lang.reflect.Type

public class BenefitsCardListModelJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<BenefitsCardListModel<T>>() {

    init {
        // types must hold exactly one entry, the type used for T; any other count throws
        // IllegalArgumentException.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("not_used", "used", "not_expire")
    /**
     * All three lists share this one adapter for List<types[0]>, so their elements decode the same
     * way.
     */
    private val listOfTNullableAnyAdapter: JsonAdapter<List<T>> = moshi.adapter(Types.newParameterizedType(List::class.java, types[0]),
            emptySet(), "unUseList")

    @Volatile
    private var constructorRef: Constructor<BenefitsCardListModel<T>>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BenefitsCardListModel)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): BenefitsCardListModel<T> {
        var unUseList: List<T>? = null
        var usedList: List<T>? = null
        var loseList: List<T>? = null
        // Starts with all bits set, and each key read clears its own bit (bit 0 not_used, bit 1
        // used, bit 2 not_expire), so the bits still set mark fields that need defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null here throws instead of falling back to the default,
                    // and a repeated key overwrites the earlier value.
                    unUseList = listOfTNullableAnyAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("unUseList",
                            "not_used", reader)
                    mask0 = mask0 and (0xfffffffe).toInt()
                }
                1 -> {
                    usedList = listOfTNullableAnyAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("usedList",
                            "used", reader)
                    mask0 = mask0 and (0xfffffffd).toInt()
                }
                2 -> {
                    loseList = listOfTNullableAnyAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("loseList",
                            "not_expire", reader)
                    mask0 = mask0 and (0xfffffffb).toInt()
                }
            }
        }
        reader.endObject()
        // This value means the low three bits are cleared, so every key was read and none of the
        // casts below can meet null.
        if (mask0 == 0xfffffff8.toInt()) {
            return BenefitsCardListModel(
                    unUseList as List<T>,
                    usedList as List<T>,
                    loseList as List<T>
            )
        } else {
            // Some fields were absent: use the synthetic constructor that fills in their defaults
            val localConstructor: Constructor<BenefitsCardListModel<T>> =
                    this.constructorRef ?:
                            (BenefitsCardListModel::class.java.getDeclaredConstructor(List::class.java,
                            List::class.java, List::class.java, Int::class.javaPrimitiveType,
                            JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<BenefitsCardListModel<T>>)
                                    .also { this.constructorRef = it }
            // The mask picks which arguments take their defaults. For example, with only "used"
            // present the mask is 0xfffffffd, bits 0 and 2 are set, and unUseList and loseList
            // become empty lists.
            return localConstructor.newInstance(
                    unUseList,
                    usedList,
                    loseList,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BenefitsCardListModel<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are written even when a list is empty, in the same order the reader
        // indexes them.
        writer.beginObject()
        writer.name("not_used")
        listOfTNullableAnyAdapter.toJson(writer, value.unUseList)
        writer.name("used")
        listOfTNullableAnyAdapter.toJson(writer, value.usedList)
        writer.name("not_expire")
        listOfTNullableAnyAdapter.toJson(writer, value.loseList)
        writer.endObject()
    }
}
