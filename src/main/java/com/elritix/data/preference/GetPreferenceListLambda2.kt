/*
 * Maps a PreferenceModel to a PreferenceList. Each entry of its list becomes a LabelGroup holding
 * that entry's title, and each item in the entry becomes a LabelItem with the same five fields,
 * with order kept at both levels.
 */
package com.elritix.data.preference

import com.elritix.data.preference.network.model.PreferenceModel
import ub.LabelGroup
import ub.LabelItem
import ub.PreferenceList

internal object GetPreferenceListLambda2 : (PreferenceModel) -> PreferenceList {
    override fun invoke(it: PreferenceModel): PreferenceList {
        // An empty list yields a PreferenceList with no groups.
        return PreferenceList(it.list.map { model ->
            LabelGroup(model.item.map { item ->
                LabelItem(
                    item.isSelect,
                    item.sectionId,
                    item.tagTitle,
                    item.tagType,
                    item.tagValue
                )
            }, model.title)
        })
    }
}
