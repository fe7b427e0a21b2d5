/*
 * Converts WalletDetailsModel to and from a JSON object with eight keys. fromJson walks the object
 * once and routes each known key, by its index in options, to the int, string or long adapter. It
 * clears one mask bit per key it reads and skips unknown keys. If all eight arrived, it calls the
 * constructor directly; otherwise it goes through the cached default-argument constructor. toJson
 * writes the keys in the same order and hands the int and long values, along with the following
 * key name, to JsonValueWriter.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

class WalletDetailsModelJsonAdapter(moshi: Moshi) : JsonAdapter<WalletDetailsModel>() {
  /**
   * Each key's index is the number matched in the when branches of fromJson, so reordering this
   * list without them would send values to the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id", "user_id", "target_id", "gold_num",
      "cash_num", "timeline", "client_time", "title")

  /**
   * Shared by the four Int properties: id, userId, targetId and timeline.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * Shared by goldNum, cashNum and title.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "goldNum")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "clientTime")

  @Volatile
  private var constructorRef: Constructor<WalletDetailsModel>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter").append('(').append("WalletDetailsModel").append(')') }

  override fun fromJson(reader: JsonReader): WalletDetailsModel {
    reader.beginObject()
    var id = 0
    var userId = 0
    var targetId = 0
    var goldNum: String? = null
    var cashNum: String? = null
    var timeline = 0
    var clientTime = 0L
    var title: String? = null
    // Each set bit marks a parameter that was not read and keeps its default value.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null result from the adapter is raised as the missingProperty error instead of being
          // stored, and every branch below does the same. A repeated key overwrites the earlier
          // value.
          id = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("id", "id",
            reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          userId = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty("userId",
            "user_id", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          targetId = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty(
            "targetId", "target_id", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          goldNum = stringAdapter.fromJson(reader)
              ?: throw JsonFieldErrors.missingProperty("goldNum", "gold_num", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          cashNum = stringAdapter.fromJson(reader)
              ?: throw JsonFieldErrors.missingProperty("cashNum", "cash_num", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          timeline = intAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty(
            "timeline", "timeline", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          clientTime = longAdapter.fromJson(reader) ?: throw JsonFieldErrors.missingProperty(
            "clientTime", "client_time", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          title = stringAdapter.fromJson(reader)
              ?: throw JsonFieldErrors.missingProperty("title", "title", reader)
          mask0 = mask0 and 0x80.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Eight cleared bits turn -1 into -256 (0xFFFFFF00), the only value meaning every key was
    // present, so the String casts below cannot meet null.
    if (mask0 == -256) {
      return WalletDetailsModel(
          id = id,
          userId = userId,
          targetId = targetId,
          goldNum = goldNum as String,
          cashNum = cashNum as String,
          timeline = timeline,
          clientTime = clientTime,
          title = title as String
      )
    }
    // Some values were absent: the synthetic constructor fills in their defaults.
    val localConstructor: Constructor<WalletDetailsModel> = this.constructorRef
        ?: WalletDetailsModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
            String::class.java, Int::class.javaPrimitiveType,
            JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // A body with only id and title gives mask -1 & ~0x1 & ~0x80 = -130, so the six other
    // properties take 0 or "" from the class, and the zeros and nulls passed for them are ignored.
    // The trailing null fills the marker parameter.
    return localConstructor.newInstance(id, userId, targetId, goldNum, cashNum, timeline,
        clientTime, title, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: WalletDetailsModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // The next key name, user_id, is handed to writeNamedInt rather than written by its own
    // writer.name call. The same pattern carries through gold_num, and again at client_time and
    // title.
    JsonValueWriter.writeNamedInt(value.id, intAdapter, writer, "user_id")
    JsonValueWriter.writeNamedInt(value.userId, intAdapter, writer, "target_id")
    JsonValueWriter.writeNamedInt(value.targetId, intAdapter, writer, "gold_num")
    stringAdapter.toJson(writer, value.goldNum)
    writer.name("cash_num")
    stringAdapter.toJson(writer, value.cashNum)
    writer.name("timeline")
    JsonValueWriter.writeNamedInt(value.timeline, intAdapter, writer, "client_time")
    JsonValueWriter.writeNamedLong(value.clientTime, longAdapter, writer, "title")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }
}
