/*
 * Holds a reward value, with type 1 and expire 0 unless given.
 */
package com.weldeza.stepcount.coin.params

import androidx.annotation.Keep

@Keep
data class RewardParamsBean(
    val value: Int,
    val type: Int = 1,
    val expire: Int = 0
)
