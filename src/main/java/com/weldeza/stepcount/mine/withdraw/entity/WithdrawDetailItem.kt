/*
 * Holds one record: an integer amount, an integer state and a creation timestamp.
 */
package com.weldeza.stepcount.mine.withdraw.entity

import androidx.annotation.Keep

@Keep
data class WithdrawDetailItem(
    val amount: Int,
    val state: Int,
    val createTimestamp: Long
)
