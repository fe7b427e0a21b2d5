/*
 * Top-level body of a Google DNS-over-HTTPS JSON response. Every field has a default, so absent
 * keys decode to zero, false or empty values; DnsCache reads only answer.
 */
package com.elritix.common.httpdns.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Question entries reuse AnswerModel and may be null.
 */
@JsonClass(generateAdapter = true)
data class GoogleDnsModel(
        @Json(name = "Status")
        val status: Int = 0,
        @Json(name = "TC")
        val tc: Boolean = false,
        @Json(name = "RD")
        val rd: Boolean = false,
        @Json(name = "RA")
        val ra: Boolean = false,
        @Json(name = "AD")
        val ad: Boolean = false,
        @Json(name = "CD")
        val cd: Boolean = false,
        @Json(name = "Question")
        val question: List<AnswerModel?> = emptyList(),
        @Json(name = "Answer")
        val answer: List<AnswerModel> = emptyList(),
        @Json(name = "Comment")
        val comment: String = ""
)
