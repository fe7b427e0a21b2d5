/*
 * Converts a PrivilegeInfoModel to and from its JSON object through Moshi. fromJson goes through
 * the object's names and matches each one by index against the seven names in options. It passes
 * each value to a nested adapter and records in a bit mask which properties arrived. toJson writes
 * all seven names back in a fixed order. The options table and the nested adapters are built once
 * per adapter and used in both directions, while the default-filling constructor is looked up by
 * reflection only when first needed and then cached.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.unexpectedNull

class PrivilegeInfoModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PrivilegeInfoModel>() {
  @Volatile
  private var constructorRef: Constructor<PrivilegeInfoModel>? = null

  /**
   * selectName returns a name's index in this list, so the order must match the when branches in
   * fromJson and the bit each clears: index 0 clears 0x1, index 6 clears 0x40.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("first_buy", "first_buy_status",
      "member_privilege", "premium_book", "premium_book_h5", "dedicated_premium",
      "month_dedicated_premium")

  private val listOfFirstBuyModelAdapter: JsonAdapter<List<FirstBuyModel>> =
      moshi.adapter<List<FirstBuyModel>>(Types.newParameterizedType(List::class.java,
      FirstBuyModel::class.java), emptySet(), "firstBuy")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "firstBuyStatus")

  private val listOfMemberPrivilegeModelAdapter: JsonAdapter<List<MemberPrivilegeModel>> =
      moshi.adapter<List<MemberPrivilegeModel>>(Types.newParameterizedType(List::class.java,
      MemberPrivilegeModel::class.java), emptySet(), "memberPrivilege")

  private val listOfPremiumBookModelAdapter: JsonAdapter<List<PremiumBookModel>> =
      moshi.adapter<List<PremiumBookModel>>(Types.newParameterizedType(List::class.java,
      PremiumBookModel::class.java), emptySet(), "premiumBook")

  /**
   * One string adapter serves premium_book_h5, dedicated_premium and month_dedicated_premium
   * alike.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "premiumBookH5")

  override fun fromJson(reader: JsonReader): PrivilegeInfoModel {
    var firstBuy: List<FirstBuyModel>? = null
    // Starts at 0 rather than null; if first_buy_status is absent its bit stays set, and the
    // synthetic constructor puts the class default in place of this 0.
    var firstBuyStatus: Int? = 0
    var memberPrivilege: List<MemberPrivilegeModel>? = null
    var premiumBook: List<PremiumBookModel>? = null
    var premiumBookH5: String? = null
    var dedicatedPremium: String? = null
    var monthDedicatedPremium: String? = null
    // Each bit still set marks a property that was not read and takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A name present with a JSON null throws through unexpectedNull instead of taking the
      // default, so only an absent name leaves the default. A repeated name overwrites the earlier
      // value and clears the same bit again.
      when (reader.selectName(options)) {
        0 -> {
          firstBuy = listOfFirstBuyModelAdapter.fromJson(reader) ?: throw unexpectedNull("firstBuy",
              "first_buy", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          firstBuyStatus = intAdapter.fromJson(reader) ?: throw unexpectedNull("firstBuyStatus",
              "first_buy_status", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          memberPrivilege = listOfMemberPrivilegeModelAdapter.fromJson(reader) ?: throw unexpectedNull("memberPrivilege",
              "member_privilege", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          premiumBook = listOfPremiumBookModelAdapter.fromJson(reader) ?: throw unexpectedNull("premiumBook",
              "premium_book", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          premiumBookH5 = stringAdapter.fromJson(reader)
              ?: throw unexpectedNull("premiumBookH5", "premium_book_h5", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          dedicatedPremium = stringAdapter.fromJson(reader) ?: throw unexpectedNull("dedicatedPremium",
              "dedicated_premium", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          monthDedicatedPremium = stringAdapter.fromJson(reader) ?: throw unexpectedNull("monthDedicatedPremium",
              "month_dedicated_premium", reader)
          mask0 = mask0 and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing the seven low bits of -1 gives -128, not 0x7F, so this holds only when every name
    // was read. If only premium_book is missing, 0x8 stays set, the mask is -120, and the else
    // branch runs.
    if (mask0 == -128) {
      // All properties were read, call the constructor directly.
      return PrivilegeInfoModel(
          firstBuy = firstBuy as List<FirstBuyModel>,
          firstBuyStatus = firstBuyStatus as Int,
          memberPrivilege = memberPrivilege as List<MemberPrivilegeModel>,
          premiumBook = premiumBook as List<PremiumBookModel>,
          premiumBookH5 = premiumBookH5 as String,
          dedicatedPremium = dedicatedPremium as String,
          monthDedicatedPremium = monthDedicatedPremium as String
      )
    } else {
      // Some properties are missing, use the synthetic constructor that fills in defaults.
      val localConstructor: Constructor<PrivilegeInfoModel> = this.constructorRef
          ?: PrivilegeInfoModel::class.java.getDeclaredConstructor(List::class.java,
              Int::class.javaPrimitiveType, List::class.java, List::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Each bit still set in mask0 tells the constructor to ignore that argument and use the
      // default; the trailing null fills the marker parameter in its signature.
      return localConstructor.newInstance(firstBuy, firstBuyStatus, memberPrivilege, premiumBook,
          premiumBookH5, dedicatedPremium, monthDedicatedPremium, mask0, null)
    }
  }

  /**
   * A null model is rejected before anything is written, so the writer is left untouched.
   */
  override fun toJson(writer: JsonWriter, value: PrivilegeInfoModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first_buy")
    listOfFirstBuyModelAdapter.toJson(writer, value.firstBuy)
    writer.name("first_buy_status")
    intAdapter.toJson(writer, value.firstBuyStatus)
    writer.name("member_privilege")
    listOfMemberPrivilegeModelAdapter.toJson(writer, value.memberPrivilege)
    writer.name("premium_book")
    listOfPremiumBookModelAdapter.toJson(writer, value.premiumBook)
    writer.name("premium_book_h5")
    stringAdapter.toJson(writer, value.premiumBookH5)
    writer.name("dedicated_premium")
    stringAdapter.toJson(writer, value.dedicatedPremium)
    writer.name("month_dedicated_premium")
    stringAdapter.toJson(writer, value.monthDedicatedPremium)
    writer.endObject()
  }

  /**
   * Capacity 40 is exactly the length built: 21 + 18 + 1 characters.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PrivilegeInfoModel").append(')') }
}
