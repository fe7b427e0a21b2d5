/*
 * Holds one ad slot's configuration as a mutable record with value semantics. equals and hashCode
 * both cover the same 17 fields, so instances with matching fields count as the same key in sets
 * and maps, and toString prints every field.
 */
package app.entity

class AdsConfigEntity {
    //广告ID
    var adId: String = ""
    //用户ID
    var userId: Int = 0
    //平台
    var platform: String = ""
    //广告位页面
    var page: String = ""
    //广告位页面名称
    var pageTitle: String = ""
    //广告描述
    var desc: String = ""
    //广告奖励
    var reward: Int = 0
    //广告可播放次数
    var showNum: Int = 0
    //广告播放间隔
    var interval: Int = 0
    //上次播放广告的时间
    var lastShowTime: Long = 0
    //该广告位总共播放次数
    var totalNum: Int = 0
    //广告位版本
    var versionId: Int = 0
    //广告位页
    var pageId: Int = 0
    //广告类型
    var advertisType: Int = 0
    //两次广告请求时间间隔
    var nextAdIntervalTime: Int = 0
    //玩法单位
    var loopUnit: String = ""
    //玩法次数
    var loopNum: Int = 0


    /**
     * Folds each field into a running value r as 31 * r + fieldHash, in the same order that equals
     * compares them. Int fields add their value directly, and the arithmetic wraps silently on
     * overflow.
     */
    override fun hashCode(): Int {
        var result = adId.hashCode()
        result = 31 * result + userId
        result = 31 * result + platform.hashCode()
        result = 31 * result + page.hashCode()
        result = 31 * result + pageTitle.hashCode()
        result = 31 * result + desc.hashCode()
        result = 31 * result + reward
        result = 31 * result + showNum
        result = 31 * result + interval
        // Long.hashCode mixes the upper and lower 32 bits, so timestamps that differ only in their
        // high bits still change the hash.
        result = 31 * result + lastShowTime.hashCode()
        result = 31 * result + totalNum
        result = 31 * result + versionId
        result = 31 * result + pageId
        result = 31 * result + advertisType
        result = 31 * result + nextAdIntervalTime
        result = 31 * result + loopUnit.hashCode()
        // For an Int, hashCode() returns the value itself, so this matches the other Int terms.
        result = 31 * result + loopNum.hashCode()
        return result
    }

    override fun toString(): String {
        // adId is printed under the label id.
        return "AdsConfigEntity(id=$adId, " +
                "userId=$userId, " +
                "platform=$platform, " +
                "page=$page, " +
                "pageTitle=$pageTitle, " +
                "desc=$desc, " +
                "reward=$reward, " +
                "showNum=$showNum, " +
                "interval=$interval, " +
                "lastShowTime=$lastShowTime" +
                ", totalNum=$totalNum" +
                ", versionId=$versionId" +
                ", pageId=$pageId" +
                ", advertisType=$advertisType" +
                ", nextAdIntervalTime=$nextAdIntervalTime" +
                ", loopUnit=$loopUnit" +
                ", loopNum=$loopNum)"
    }

    /**
     * Equal objects always get equal hashes because both methods read the same fields. Every field
     * is a var, so changing one after the instance is stored in a HashSet or used as a HashMap key
     * leaves it under its old hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this check accepts only AdsConfigEntity itself.
        if (other !is AdsConfigEntity) return false

        if (adId != other.adId) return false
        if (userId != other.userId) return false
        if (platform != other.platform) return false
        if (page != other.page) return false
        if (pageTitle != other.pageTitle) return false
        if (desc != other.desc) return false
        if (reward != other.reward) return false
        if (showNum != other.showNum) return false
        if (interval != other.interval) return false
        if (lastShowTime != other.lastShowTime) return false
        if (totalNum != other.totalNum) return false
        if (versionId != other.versionId) return false
        if (pageId != other.pageId) return false
        if (advertisType != other.advertisType) return false
        if (nextAdIntervalTime != other.nextAdIntervalTime) return false
        if (loopUnit != other.loopUnit) return false
        if (loopNum != other.loopNum) return false
        return true
    }

}
