/*
 * Wraps the list of daily withdrawal entries, each a WithdrawBean.
 */
package com.weldeza.bridge.coin

import androidx.annotation.Keep

@Keep
data class WithdrawInfo(
        val daily: ArrayList<WithdrawBean>
)
