package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The signed-in user (table user), with the session token.
 */
@Entity(tableName = "user")
class UserEntity(
    @JvmField @PrimaryKey @ColumnInfo(name = "uid") var userId: Int = 0,
    @JvmField @ColumnInfo(name = "nick") var nickname: String = "",
    @JvmField var avatar: String = "",
    @JvmField var mobile: String = "",
    @JvmField var email: String = "",
    @JvmField @ColumnInfo(name = "email_verify") var emailVerify: Int = 0,
    @JvmField var regTime: Long = 0,
    @JvmField var vipLevel: Int = 0,
    @JvmField var vipTime: Long = 0,
    @JvmField @ColumnInfo(name = "vipExpiredTime") var vipExpireTime: Long = 0,
    @JvmField @ColumnInfo(name = "coin") var coins: Int = 0,
    @JvmField @ColumnInfo(name = "premium") var diamonds: Int = 0,
    @JvmField @ColumnInfo(name = "dedicated_premium") var gold: Int = 0,
    @JvmField @ColumnInfo(name = "checkedIn") var isSigned: Boolean = false,
    @JvmField var vipState: Int = 0,
    @JvmField @ColumnInfo(name = "lastLoginType") var kind: Int = 0,
    @JvmField var token: String? = null,
    @JvmField var lastLoginTime: Long? = null,
    @JvmField var followAuthorNumber: Int = 0,
    @JvmField @ColumnInfo(name = "user_identity") var userIdentity: Int = 0
)
