/*
 * Immutable panel entry holding name, integer type and string value; @Keep-protected.
 */
package com.weldeza.bridge.coin

import androidx.annotation.Keep

@Keep
data class PanelsItemBean(
    val name: String,
    val type: Int,
    val value: String,
)
