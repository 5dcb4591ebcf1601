/*
 * Wraps a list of detail items; @Keep stops code shrinking from removing it.
 */
package com.weldeza.stepcount.mine.withdraw.entity

import androidx.annotation.Keep

@Keep
data class WithdrawDetailEntity(val dataList: ArrayList<WithdrawDetailItem>)
