/*
 * Converts DiscountReductionInfoDetailModel to and from a JSON object with keys reduction_coin and
 * date. Reading matches each key against options and decodes it with the shared intAdapter. It
 * also clears that field's bit in a mask. The mask then decides between the plain constructor and
 * the Kotlin defaults constructor, which is found by reflection and kept in constructorRef.
 * Writing always emits both keys in fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.unexpectedNull
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class DiscountReductionInfoDetailModelJsonAdapter(moshi: Moshi) :
  JsonAdapter<DiscountReductionInfoDetailModel>() {
  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): DiscountReductionInfoDetailModel {
    var reductionCoin: Int? = 0
    var date: Int? = 0
    // Starts with every bit set. Bit 0 marks reduction_coin unread and bit 1 marks date unread,
    // and a set bit tells the defaults constructor to use the declared default.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow the order of names in options, so reordering that list would send values to
      // the wrong field. A repeated key overwrites the earlier value, and an explicit JSON null
      // throws instead of falling back to zero.
      when (reader.selectName(options)) {
        0 -> {
          reductionCoin = intAdapter.fromJson(reader) ?: throw unexpectedNull("reductionCoin",
              "reduction_coin", reader)
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          date = intAdapter.fromJson(reader) ?: throw unexpectedNull("date", "date", reader)
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with both keys read, the mask is -1 with bits 0 and 1 cleared, 0xfffffffc, so the
    // direct path runs. With only date read it is 0xfffffffe, and reductionCoin gets its default
    // through reflection.
    return if (_mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      DiscountReductionInfoDetailModel(
          reductionCoin = reductionCoin as Int,
          date = date as Int
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<DiscountReductionInfoDetailModel> =
          this.constructorRef ?:
          DiscountReductionInfoDetailModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              DefaultConstructorMarker::class.java).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(reductionCoin, date, _mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: DiscountReductionInfoDetailModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reduction_coin")
    intAdapter.toJson(writer, value_.reductionCoin)
    writer.name("date")
    intAdapter.toJson(writer, value_.date)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<DiscountReductionInfoDetailModel>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("reduction_coin", "date")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "reductionCoin")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("DiscountReductionInfoDetailModel").append(')')
    }
}
