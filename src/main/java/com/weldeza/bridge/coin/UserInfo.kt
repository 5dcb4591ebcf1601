/*
 * Data record of one user's daily coin earnings, level, withdrawal flag and panels.
 */
package com.weldeza.bridge.coin

import androidx.annotation.Keep

@Keep
data class UserInfo(
    val ctime: Long,
    val intraDayCoinEarnings: Int,
    val level: LevelBean,
    val isWthdrawed:Boolean,
    val panels: ArrayList<PanelsItemBean>
)
