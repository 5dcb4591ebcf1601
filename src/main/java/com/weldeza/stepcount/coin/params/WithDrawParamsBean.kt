/*
 * Groups withdrawal fields; name, level, mobile and levelId must always be given.
 */
package com.weldeza.stepcount.coin.params

import androidx.annotation.Keep
import app.startup.init.StringCipher

/**
 * The currency default calls StringCipher on each construction that omits it.
 */
@Keep
data class WithDrawParamsBean(
    val withdrawName: String,
    val withdrawLevel: String,
    val withdrawType: Int = 4,
    val withdrawMobile: String,

    val withdrawCurrency: String = StringCipher.setExtraData(""),
    val levelId: Int,
    val btype:Int = 1
)
