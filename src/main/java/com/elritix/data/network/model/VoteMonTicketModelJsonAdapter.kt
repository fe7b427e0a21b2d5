/*
 * Converts VoteMonTicketModel to and from a JSON object with the keys book_month_ticket and
 * user_month_ticket. fromJson reads the keys in any order through the options table and tracks
 * which ones arrived in a bit mask. It then calls the constructor directly, or, when something was
 * missing, a reflective constructor that lets the class fill in defaults. That reflective
 * constructor is looked up once and cached in constructorRef. toJson writes the same two keys, the
 * second through JsonValueWriter.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonFieldErrors

class VoteMonTicketModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<VoteMonTicketModel>() {
  /**
   * The position of each key here is the index that selectName returns, so this list must stay in
   * step with the when branches in fromJson.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("book_month_ticket", "user_month_ticket")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "bookMonthTicket")

  private val intAdapter: JsonAdapter<Int> =
    moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "userMonthTicket")

  @Volatile
  private var constructorRef: Constructor<VoteMonTicketModel>? = null

  @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
  override fun fromJson(reader: JsonReader): VoteMonTicketModel {
    var bookMonthTicket: String? = null
    var userMonthTicket = 0
    // Each set bit marks a parameter that was not read and keeps its default value.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for an unlisted key and leaves that
      // name unread, which is why the -1 branch skips the name before its value.
      when (reader.selectName(options)) {
        0 -> {
          // A null result from the adapter is raised as the missingProperty error rather than
          // stored, so a JSON null is rejected like an absent value would be for a non-default
          // field.
          bookMonthTicket = stringAdapter.fromJson(reader) ?: throw JsonFieldErrors
              .missingProperty("bookMonthTicket", "book_month_ticket", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          userMonthTicket = intAdapter.fromJson(reader) ?: throw JsonFieldErrors
              .missingProperty("userMonthTicket", "user_month_ticket", reader)
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 and 1 from -1 gives -4, so this branch runs only when both keys were read,
    // and the String cast cannot meet null.
    if (mask0 == -4) {
      return VoteMonTicketModel(
        bookMonthTicket = bookMonthTicket as String,
        userMonthTicket = userMonthTicket
      )
    }
    // Some values were absent: the synthetic constructor fills in their defaults.
    val localConstructor: Constructor<VoteMonTicketModel> = this.constructorRef
        ?: VoteMonTicketModel::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Set bits tell the default-argument constructor to ignore the passed value and use the
    // default. For example, a body holding only book_month_ticket leaves mask -2, so
    // userMonthTicket takes its default. The trailing null fills the marker parameter.
    return localConstructor.newInstance(bookMonthTicket, userMonthTicket, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: VoteMonTicketModel?) {
    // A null value is refused here; wrapping the adapter with nullSafe() deals with null before
    // this method is reached.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("book_month_ticket")
    stringAdapter.toJson(writer, value.bookMonthTicket)
    writer.name("user_month_ticket")
    JsonValueWriter.writeInt(value.userMonthTicket, intAdapter, writer)
  }

  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter").append('(').append("VoteMonTicketModel").append(')')
  }
}
