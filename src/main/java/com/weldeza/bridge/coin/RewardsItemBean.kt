/*
 * Immutable reward entry with expire and type, shielded from shrinking by @Keep.
 */
package com.weldeza.bridge.coin

import androidx.annotation.Keep

@Keep
data class RewardsItemBean(
    val expire: Int,
    val type: String,
)
