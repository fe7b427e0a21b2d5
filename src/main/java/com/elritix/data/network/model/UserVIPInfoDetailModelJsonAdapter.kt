/*
 * Converts UserVIPInfoDetailModel to and from a JSON object keyed "data", "privilege_info",
 * "is_open" and "expiry_time", passing each value to an adapter fetched from Moshi at
 * construction. fromJson clears one mask bit per key it reads. It then uses the plain constructor
 * when all four keys arrived, or the cached synthetic constructor otherwise, so missing keys take
 * the data class defaults. toJson writes all four keys in that fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

class UserVIPInfoDetailModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserVIPInfoDetailModel>() {
  /**
   * The order here fixes the indices that selectName returns in fromJson: 0 data, 1
   * privilege_info, 2 is_open, 3 expiry_time.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "privilege_info",
      "is_open", "expiry_time")

  private val listOfUserVIPRechargeModelAdapter: JsonAdapter<List<UserVIPRechargeModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserVIPRechargeModel::class.java),
      emptySet(), "rechargeList")

  private val privilegeInfoModelAdapter: JsonAdapter<PrivilegeInfoModel> =
      moshi.adapter(PrivilegeInfoModel::class.java, emptySet(), "privilegeInfo")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isOpen")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "expiryTime")

  @Volatile
  private var constructorRef: Constructor<UserVIPInfoDetailModel>? = null

  override fun fromJson(reader: JsonReader): UserVIPInfoDetailModel {
    // The object fields stay null until read; unread primitives keep placeholder values that the
    // default mask overrides.
    var rechargeList: List<UserVIPRechargeModel>? = null
    var privilegeInfo: PrivilegeInfoModel? = null
    var isOpen: Boolean = false
    var expiryTime: Long = 0L
    // Each of bits 0 to 3 stays set until its key is read.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws rather than using the default; the same holds for the
          // other three keys.
          rechargeList = listOfUserVIPRechargeModelAdapter.fromJson(reader)
              ?: throw JsonFieldErrors.unexpectedNull("rechargeList", "data", reader)
          _mask0 = _mask0 and (1 shl 0).inv()
        }
        1 -> {
          privilegeInfo = privilegeInfoModelAdapter.fromJson(reader)
              ?: throw JsonFieldErrors.unexpectedNull("privilegeInfo", "privilege_info", reader)
          _mask0 = _mask0 and (1 shl 1).inv()
        }
        2 -> {
          isOpen = booleanAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull("isOpen",
              "is_open", reader)
          _mask0 = _mask0 and (1 shl 2).inv()
        }
        3 -> {
          expiryTime = longAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
              "expiryTime", "expiry_time", reader)
          _mask0 = _mask0 and (1 shl 3).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16 is -1 with bits 0 to 3 cleared, meaning every key was read. If only "data" and "is_open"
    // came, the mask is -6, leaving bits 1 and 3 set so privilegeInfo and expiryTime get defaults.
    if (_mask0 == -16) {
      return UserVIPInfoDetailModel(
        rechargeList = rechargeList as List<UserVIPRechargeModel>,
        privilegeInfo = privilegeInfo as PrivilegeInfoModel,
        isOpen = isOpen,
        expiryTime = expiryTime
      )
    } else {
      // Some fields were absent: let the synthetic constructor apply their defaults
      val localConstructor: Constructor<UserVIPInfoDetailModel> = this.constructorRef
          ?: UserVIPInfoDetailModel::class.java.getDeclaredConstructor(List::class.java,
          PrivilegeInfoModel::class.java, Boolean::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing mask and null marker tell the synthetic constructor which arguments to
      // replace with defaults.
      return localConstructor.newInstance(
        rechargeList,
        privilegeInfo,
        isOpen,
        expiryTime,
        _mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserVIPInfoDetailModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, even when the value equals its default.
    writer.beginObject()
    writer.name("data")
    listOfUserVIPRechargeModelAdapter.toJson(writer, value_.rechargeList)
    writer.name("privilege_info")
    privilegeInfoModelAdapter.toJson(writer, value_.privilegeInfo)
    writer.name("is_open")
    booleanAdapter.toJson(writer, value_.isOpen)
    writer.name("expiry_time")
    longAdapter.toJson(writer, value_.expiryTime)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserVIPInfoDetailModel)"
}
