/*
 * Holds one ranking tab's icons, select options and type and group identifiers, as a Serializable
 * value.
 */
package com.elritix.domain.model

import java.io.Serializable

data class RankingTab(
    val iconUrl: String,
    val iconUrlActive: String,
    val rankingSelectList: List<RankingSelect>,
    val rankTypeId: Int,
    val rankTypeTitle: String,
    val rankGroupId: Int,
    val rankGroupTitle: String
) : Serializable {
    /**
     * Used for tabs without a group, where rankGroupId becomes 0 and rankGroupTitle empty.
     */
    constructor(
        iconUrl: String,
        iconUrlActive: String,
        rankingSelectList: List<RankingSelect>,
        rankTypeId: Int,
        rankTypeTitle: String
    ) : this(iconUrl, iconUrlActive, rankingSelectList, rankTypeId, rankTypeTitle, 0, "")
}
