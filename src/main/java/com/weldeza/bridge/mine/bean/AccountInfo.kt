/*
 * Account profile whose helpers work on its nullable fields: WeChat binding is read from openId,
 * and the gold and cash entries are found by scanning currencies for type codes 1 and 3.
 */
package com.weldeza.bridge.mine.bean

import androidx.annotation.Keep

/**
 *  Desc: 个人信息
 */
@Keep
data class AccountInfo(
    val uid: String?,
    val supaNo: String?,
    val nickName: String?,
    val mobile: String?,
    val openId: String?,
    val upic: String?,
    val isCheat: Boolean,
    val currencies: List<Currency>?,
) {

    /**
     * 是否绑定微信
     */
    fun isBindWechat(): Boolean {
        // A null openId and an empty openId both count as unbound.
        if (openId.isNullOrEmpty()) {
            return false
        }
        return true
    }

    /**
     * 金币
     */
    fun getGold(): Currency? {
        if (currencies == null) {
            return null
        }
        // The first match wins, so a second type 1 entry is ignored, and no match yields null.
        for (item in currencies) {
            if (item.type == 1) {
                return item
            }
        }
        return null
    }

    /**
     * 现金
     */
    fun getBalance(): Currency? {
        if (currencies == null) {
            return null
        }
        for (item in currencies) {
            if (item.type == 3) {
                return item
            }
        }
        return null
    }
}
