/*
 * Converts RewardDetailModel to and from JSON objects with Moshi, sharing one Int adapter for the
 * four Int fields and one String adapter for both strings. fromJson reads keys in any order and
 * clears one mask bit for each of the seven parameters found, skipping unknown keys. When every
 * key appeared it calls the constructor directly. Otherwise it passes the mask to the defaults
 * constructor through reflection, which fills in zero or empty for absent keys. The lookup is
 * cached in constructorRef after first use. toJson always writes all seven keys in options order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RewardDetailModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RewardDetailModel>() {
  /**
   * Index order here drives both the when branches and the mask bits, so a key inserted in the
   * middle shifts every later bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "cost_time",
      "cost_coin",
      "cost_premium",
      "book_id",
      "book_name",
      "prize_desc")

  /**
   * Used for id, cost_coin, cost_premium and book_id.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  /**
   * Separate Long adapter so cost_time is read and written as a Long.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "costTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bookName")

  @Volatile
  private var constructorRef: Constructor<RewardDetailModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RewardDetailModel)"

  override fun fromJson(reader: JsonReader): RewardDetailModel {
    // Numeric locals start at their defaults instead of null so the reflective call can unbox them
    // for primitive parameters when a key is missing.
    var id: Int? = 0
    var costTime: Long? = 0L
    var costCoin: Int? = 0
    var costPremium: Int? = 0
    var bookId: Int? = 0

    reader.beginObject()
    // Bits 0 to 6 map to id, cost_time, cost_coin, cost_premium, book_id, book_name and
    // prize_desc; a bit still set marks an absent key.
    var mask0 = -1
    var bookName: String? = null
    var prizeDesc: String? = null
    while (reader.hasNext()) {
      // Branches match exact values, so placing -1 first changes nothing; an unknown key is
      // skipped together with its whole value, nested objects included.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for any of these fields throws rather than using the default, since none
          // of the properties is nullable.
          id = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          costTime = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("costTime", "cost_time", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          costCoin = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("costCoin", "cost_coin", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          costPremium = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("costPremium", "cost_premium", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          bookId = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("bookId", "book_id", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          bookName = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("bookName", "book_name", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          prizeDesc = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("prizeDesc", "prize_desc", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // Seven cleared low bits give 0xffffff80; reading only id and book_name instead leaves
    // 0xffffffde, so the reflective path supplies zeros for the other numbers and an empty
    // prize_desc.
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return RewardDetailModel(
          id = id!!,
          costTime = costTime!!,
          costCoin = costCoin!!,
          costPremium = costPremium!!,
          bookId = bookId!!,
          bookName = bookName as String,
          prizeDesc = prizeDesc as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<RewardDetailModel> = this.constructorRef ?:
          RewardDetailModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Caches the constructor so reflection runs only once per adapter instance.
        this.constructorRef = it
      }
      // Arguments follow the declared parameter list: the seven values, the mask, then a null
      // marker.
      return localConstructor.newInstance(
          id,
          costTime,
          costCoin,
          costPremium,
          bookId,
          bookName,
          prizeDesc,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: RewardDetailModel?) {
    // A null value throws instead of writing JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // All seven keys are written, even those holding defaults, so output always has the full
    // shape.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("cost_time")
    longAdapter.toJson(writer, value.costTime)
    writer.name("cost_coin")
    intAdapter.toJson(writer, value.costCoin)
    writer.name("cost_premium")
    intAdapter.toJson(writer, value.costPremium)
    writer.name("book_id")
    intAdapter.toJson(writer, value.bookId)
    writer.name("book_name")
    stringAdapter.toJson(writer, value.bookName)
    writer.name("prize_desc")
    stringAdapter.toJson(writer, value.prizeDesc)
    writer.endObject()
  }
}
