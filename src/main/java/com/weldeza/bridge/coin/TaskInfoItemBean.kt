/*
 * One task group: an id, a description and its TasksItemBean entries.
 */
package com.weldeza.bridge.coin

import androidx.annotation.Keep

@Keep
data class TaskInfoItemBean(
        val id:Int,
        val tasks:ArrayList<TasksItemBean>,
        val desc:String
)
