/*
 * Converts RewardItemModel to and from JSON objects with Moshi, using one Int adapter for prize_id
 * and value and one String adapter for the three strings. fromJson clears a mask bit for each of
 * the five keys it finds and skips unknown ones. It calls the constructor directly only when all
 * five keys were present. Otherwise it calls the cached defaults constructor reflectively with the
 * mask, so absent keys get zero or empty. toJson writes every property in options order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RewardItemModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RewardItemModel>() {
  /**
   * selectName returns this index, so prize_id is 0 and img is 4; the mask bits follow the same
   * numbering.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "prize_id",
      "desc",
      "value",
      "coin_name",
      "img")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "prize_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "desc")

  @Volatile
  private var constructorRef: Constructor<RewardItemModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RewardItemModel)"

  override fun fromJson(reader: JsonReader): RewardItemModel {
    // Int locals start at 0 so the reflective call can unbox them even when prize_id or value is
    // absent.
    var prizeId: Int? = 0
    var value: Int? = 0

    // -1 sets every bit; each key read clears bit 0 (prize_id) to bit 4 (img).
    var mask0 = -1
    var desc: String? = null
    var coinName: String? = null
    var img: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value without changing the mask, since its bit is
      // already cleared.
      when (reader.selectName(options)) {
        0 -> {
          prizeId = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("prize_id", "prize_id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A JSON null for a String field throws, because none of these properties accepts null.
          desc = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("desc", "desc", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          value = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("value__", "value", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          coinName = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("coin_name", "coin_name", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          img = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("img", "img", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All five keys read gives 0xffffffe0; reading only prize_id and img leaves 0xffffffee, so
    // desc, value and coin_name take their defaults through the reflective path.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return RewardItemModel(
          prize_id = prizeId!!,
          desc = desc as String,
          value = value!!,
          coin_name = coinName as String,
          img = img as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<RewardItemModel> = this.constructorRef ?:
          RewardItemModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Stores the lookup so reflection runs only on the first incomplete read.
        this.constructorRef = it
      }
      // The defaults constructor swaps in the declared default for each argument whose mask bit is
      // still set, so nulls held for absent strings never reach the object.
      return localConstructor.newInstance(
          prizeId,
          desc,
          value,
          coinName,
          img,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: RewardItemModel?) {
    // Only a non-null model can be written; null throws rather than producing JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Writes all five keys, defaults included, mapping snake_case properties back to the same key
    // names.
    writer.beginObject()
    writer.name("prize_id")
    intAdapter.toJson(writer, value.prize_id)
    writer.name("desc")
    stringAdapter.toJson(writer, value.desc)
    writer.name("value")
    intAdapter.toJson(writer, value.value)
    writer.name("coin_name")
    stringAdapter.toJson(writer, value.coin_name)
    writer.name("img")
    stringAdapter.toJson(writer, value.img)
    writer.endObject()
  }
}
