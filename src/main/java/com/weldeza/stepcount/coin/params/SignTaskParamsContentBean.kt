/*
 * Immutable content of a sign task's parameters; @Keep spares the class from code shrinking.
 */
package com.weldeza.stepcount.coin.params

import androidx.annotation.Keep

@Keep
data class SignTaskParamsContentBean(
    val amount: Double,
    val userId: String?,
    val sign: String?,
    val withdraw: WithDrawParamsBean?,
    val extra: Any?,
    val reward: RewardParamsBean?
)
