/*
 * Converts a page of ProofreadInfoModel into a Pagination of ProofreadInfo through
 * ModelMappers.pagination. This mapper supplies only the conversion of the items.
 */
package com.elritix.data

import app.model.Pagination
import app.model.ProofreadInfo
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.ProofreadInfoModel

object ProofreadListMapper : (PaginationModel<ProofreadInfoModel>) -> Pagination<ProofreadInfo> {
    override fun invoke(page: PaginationModel<ProofreadInfoModel>): Pagination<ProofreadInfo> =
        ModelMappers.pagination(page) {
            // The items are built straight from the outer page's data, one ProofreadInfo per entry
            // in order, with the vote and user fields copied.
            page.data.map {
                ProofreadInfo(
                    createTime = it.createTime,
                    id = it.id,
                    isVote = it.isVote,
                    proofreadContent = it.proofreadContent,
                    status = it.status,
                    userAvatar = it.userAvatar,
                    userId = it.userId,
                    userNick = it.userNick,
                    voteNum = it.voteNum
                )
            }
        }
}
