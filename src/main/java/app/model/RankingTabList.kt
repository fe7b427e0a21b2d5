/*
 * Data class holding a list of RankingTab items imported from another package.
 */
package app.model

import com.elritix.domain.model.RankingTab

data class RankingTabList(
    val list: List<RankingTab>
)
