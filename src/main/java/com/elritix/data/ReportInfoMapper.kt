/*
 * Converts each TortBookInfoModel to a TortBookInfo, copying title, intro, type and url in order;
 * an empty list gives an empty list.
 */
package com.elritix.data

import app.model.TortBookInfo
import com.elritix.data.network.model.TortBookInfoModel

object ReportInfoMapper : (List<TortBookInfoModel>) -> List<TortBookInfo> {
    override fun invoke(obj: List<TortBookInfoModel>): List<TortBookInfo> =
        obj.map {
            TortBookInfo(
                title = it.title,
                intro = it.intro,
                type = it.type,
                url = it.url
            )
        }
}
