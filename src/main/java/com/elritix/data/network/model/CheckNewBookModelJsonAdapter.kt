/*
 * Converts CheckNewBookModel to and from JSON with Moshi across seven keys. fromJson reads each
 * recognised key through a shared per-type adapter and clears that key's bit in a presence mask.
 * Afterwards it calls the constructor directly when all seven arrived, or a cached reflective
 * defaults constructor otherwise. toJson writes the keys back in options order and sends most
 * primitive values through JsonValueWriter helpers.
 */
package com.elritix.data.network.model

import app.framework.common.ui.bookdetail.JsonValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFieldErrors
import java.lang.reflect.Constructor

public class CheckNewBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<CheckNewBookModel>() {
    /**
     * The list position is the selectName index, the case number below and the mask bit, so these
     * three must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "is_new_book",
            "new_book_limit_time",
            "vote_number",
            "fuzzy_vote_number",
            "reward_num",
            "fuzzy_reward_num",
            "book_month_ticket"
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isNewBook")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "time")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "voteNumber")

    /**
     * Shared by all three String properties: fuzzy_vote_number, fuzzy_reward_num and
     * book_month_ticket.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "fuzzyVoteNumber")

    @Volatile
    private var constructorRef: Constructor<CheckNewBookModel>? = null

    /**
     * Unknown keys are skipped. An explicit JSON null for a known key throws through
     * unexpectedNull, naming both the property and the key. A repeated key overwrites the earlier
     * value.
     */
    override fun fromJson(reader: JsonReader): CheckNewBookModel {
        // These starting values matter only when the matching key is read; for an absent key the
        // defaults constructor ignores them.
        var isNewBook = false
        var time = 0L
        var voteNumber = 0
        var fuzzyVoteNumber: String? = null
        var rewardNum = 0
        var fuzzyRewardNum: String? = null
        var bookMonthTicket: String? = null
        // All bits start set; reading key i clears bit i, so after the loop the low seven bits
        // mark the absent properties.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isNewBook =
                        booleanAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                            "isNewBook",
                            "is_new_book", reader
                        )
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    time =
                        longAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                            "time",
                            "new_book_limit_time", reader
                        )
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    voteNumber =
                        intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                            "voteNumber",
                            "vote_number", reader
                        )
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    fuzzyVoteNumber =
                        stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                            "fuzzyVoteNumber",
                            "fuzzy_vote_number", reader
                        )
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    rewardNum =
                        intAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                            "rewardNum",
                            "reward_num", reader
                        )
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    fuzzyRewardNum =
                        stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                            "fuzzyRewardNum",
                            "fuzzy_reward_num", reader
                        )
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    bookMonthTicket =
                        stringAdapter.fromJson(reader) ?: throw JsonFieldErrors.unexpectedNull(
                            "bookMonthTicket",
                            "book_month_ticket", reader
                        )
                    mask0 = mask0 and 0x00000040.inv()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with the low seven bits cleared, meaning every key was read and the !!
        // conversions below hold. If only fuzzy_vote_number is missing, bit 3 (0x08) stays set and
        // mask0 is -120. The reflective branch then runs and fuzzyVoteNumber receives its default
        // "0".
        if (mask0 == -128) {
            return CheckNewBookModel(
                isNewBook = isNewBook,
                time = time,
                voteNumber = voteNumber,
                fuzzyVoteNumber = fuzzyVoteNumber!!,
                rewardNum = rewardNum,
                fuzzyRewardNum = fuzzyRewardNum!!,
                bookMonthTicket = bookMonthTicket!!
            )
        } else {
            // The parameter list must match the model's constructor order and types: the seven
            // properties, then the Int mask and the DefaultConstructorMarker of Kotlin's defaults
            // constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef
                ?: CheckNewBookModel::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonFieldErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Null Strings for absent keys are passed unchanged because their mask bits are set,
            // and the final null fills the marker parameter.
            return localConstructor.newInstance(
                isNewBook,
                time,
                voteNumber,
                fuzzyVoteNumber,
                rewardNum,
                fuzzyRewardNum,
                bookMonthTicket,
                mask0,
                null
            )
        }
    }

    /**
     * A null model throws; callers must wrap the adapter with nullSafe() to write nulls.
     */
    override fun toJson(writer: JsonWriter, value_: CheckNewBookModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("is_new_book")
        // Each helper call receives the following key, new_book_limit_time, vote_number or
        // fuzzy_vote_number. No writer.name call comes before those values, and the same holds for
        // fuzzy_reward_num.
        JsonValueWriter.writeValueThenName(value_.isNewBook, booleanAdapter, writer, "new_book_limit_time")
        JsonValueWriter.writeNamedLong(value_.time, longAdapter, writer, "vote_number")
        JsonValueWriter.writeNamedInt(value_.voteNumber, intAdapter, writer, "fuzzy_vote_number")
        stringAdapter.toJson(writer, value_.fuzzyVoteNumber)
        writer.name("reward_num")
        JsonValueWriter.writeNamedInt(value_.rewardNum, intAdapter, writer, "fuzzy_reward_num")
        stringAdapter.toJson(writer, value_.fuzzyRewardNum)
        writer.name("book_month_ticket")
        stringAdapter.toJson(writer, value_.bookMonthTicket)
        // Closes the object opened above, after all seven keys.
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "CheckNewBookModel)"
    }
}
