/*
 * Nested Gson-mapped classes read a user reply: an id, a name and a list of social accounts.
 */
package com.skydoves.waterdays.cashserver.bean

import com.google.gson.annotations.SerializedName

data class UserInfo(
    @SerializedName("user")
    val userBody: UserBody
) {
    /**
     * socialAccounts gets one entry for each element of the social_accounts JSON array.
     */
    data class UserBody(
        @SerializedName("uid")
        val uid: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("social_accounts")
        val socialAccounts: List<SocialAccountData>
    ) {


        /**
         * Only the platform key of each account is read, and Gson skips any other keys.
         */
        data class SocialAccountData(
            @SerializedName("platform")
            val platform: String
        )
    }

}
