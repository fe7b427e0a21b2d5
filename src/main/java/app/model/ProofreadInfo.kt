/*
 * Holds one proofread submission and its author; isVote and voteNum are vars, so a vote can update
 * them in place.
 */
package app.model

data class ProofreadInfo(
    val createTime: Long,
    val id: Int,
    var isVote: Int,
    val proofreadContent: String,
    val status: Int,
    val userAvatar: String,
    val userId: Int,
    val userNick: String,
    var voteNum: Int
)
