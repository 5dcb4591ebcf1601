/*
 * Data record for one withdrawal entry: a description, level id and level.
 */
package com.weldeza.bridge.coin

import androidx.annotation.Keep

@Keep
data class WithdrawBean(
    val desc: String,
    val level_id: Int,
    val level: Int
)
