/*
 * Holds one phrase item for a multi-type list adapter, with an extra user attached outside the
 * constructor.
 */
package com.weldeza.pharse.bean

import android.os.Parcelable
import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.android.parcel.Parcelize

/**
 * Only constructor properties take part in equals, hashCode and copy, so a copy loses user.
 */
@Keep
@Parcelize
data class PhraseBean(
            val question: List<String>? = null,
            val answers: List<String>? = null,
            val right_index: Int = -1, val type: Int = -1,
            val blank_index: List<Int>? = null,
            override val itemType: Int = 1,
        ) : MultiItemEntity, Parcelable {

    // Not part of the parcelled state
    var user: RoboUserBean? = null
}
