/*
 * Holds one ranking selection's data type, ids, title, two icon URLs and rank type as a
 * Serializable value.
 */
package com.elritix.domain.model

import java.io.Serializable

data class RankingSelect(
    val dataType: Int,
    val rankId: Int,
    val rankTitle: String,
    val iconUrl: String,
    val iconUrlActive: String,
    val rankType: String
) : Serializable
