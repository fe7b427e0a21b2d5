/*
 * Reads and writes DiscountReductionInfoModel as a JSON object with four keys. The three integers
 * go through one shared intAdapter, and the data array goes through a list adapter that decodes
 * each element as DiscountReductionInfoDetailModel. fromJson records which keys arrived in a bit
 * mask and builds the object directly only when all four did. Otherwise it uses the Kotlin
 * defaults constructor, found once by reflection and kept in constructorRef. toJson writes all
 * four keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.unexpectedNull
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class DiscountReductionInfoModelJsonAdapter(moshi: Moshi) :
  JsonAdapter<DiscountReductionInfoModel>() {
  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): DiscountReductionInfoModel {
    var totalReductionCoin: Int? = 0
    var totalReductionChapter: Int? = 0
    var total: Int? = 0
    // Starts as null rather than emptyList(). If data never arrives, bit 3 stays set and the
    // defaults constructor substitutes the empty list, so this null never reaches the object.
    var `data`: List<DiscountReductionInfoDetailModel>? = null
    // Bits 0 to 3 mark total_reduction_coin, total_reduction_chapter, total and data as still
    // unread.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          totalReductionCoin = intAdapter.fromJson(reader) ?: throw unexpectedNull("totalReductionCoin",
              "total_reduction_coin", reader)
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          totalReductionChapter = intAdapter.fromJson(reader) ?:
              throw unexpectedNull("totalReductionChapter", "total_reduction_chapter", reader)
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          total = intAdapter.fromJson(reader) ?: throw unexpectedNull("total", "total", reader)
          _mask0 = _mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          `data` = listOfDiscountReductionInfoDetailModelAdapter.fromJson(reader) ?:
              throw unexpectedNull("data_", "data", reader)
          _mask0 = _mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: reading all four keys clears bits 0 to 3, leaving 0xfffffff0. If only total and
    // data are read, the mask is 0xfffffff3, and the coin and chapter counts fall back to zero.
    return if (_mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      DiscountReductionInfoModel(
          totalReductionCoin = totalReductionCoin as Int,
          totalReductionChapter = totalReductionChapter as Int,
          total = total as Int,
          `data` = `data` as List<DiscountReductionInfoDetailModel>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<DiscountReductionInfoModel> =
          this.constructorRef ?:
          DiscountReductionInfoModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java,
              Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
        // Cached so the reflective lookup of the six-parameter constructor (four fields plus mask
        // and marker) happens once per adapter rather than for every partial object.
        this.constructorRef = it
      }
      localConstructor.newInstance(totalReductionCoin, totalReductionChapter, total, `data`, _mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: DiscountReductionInfoModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total_reduction_coin")
    intAdapter.toJson(writer, value_.totalReductionCoin)
    writer.name("total_reduction_chapter")
    intAdapter.toJson(writer, value_.totalReductionChapter)
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.name("data")
    listOfDiscountReductionInfoDetailModelAdapter.toJson(writer, value_.`data`)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<DiscountReductionInfoModel>? = null

  /**
   * The order here fixes the indexes tested in fromJson; keys not listed return -1 and are skipped
   * along with their values.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("total_reduction_coin", "total_reduction_chapter", "total", "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "totalReductionCoin")

  private val listOfDiscountReductionInfoDetailModelAdapter:
      JsonAdapter<List<DiscountReductionInfoDetailModel>> =
          moshi.adapter(Types.newParameterizedType(List::class.java,
      DiscountReductionInfoDetailModel::class.java), emptySet(), "data")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("DiscountReductionInfoModel").append(')')
    }
}
