/*
 * Builds the list of permission description rows and publishes it through permissionList. One row
 * is always added, a second only when its permission check passes, and a third when either of two
 * further checks passes. Because of the else-if, that third row appears at most once. Each call to
 * loadPermissions rebuilds the list from scratch.
 */
package app.permission.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.context.AppContext
import app.permission.PermissionChecker2
import app.startup.init.StringCipher
import app.ui.tabs.ResIdsTable3
import kotlinx.coroutines.launch
import service.base.BaseViewModel

class PermissionViewModel : BaseViewModel() {

    val permissionList = MutableLiveData<List<TextPair>>()

    /** 刷新权限列表 */
    fun loadPermissions() {
        viewModelScope.launch {
            val list = mutableListOf<TextPair>()
            // 始终显示
            list.add(TextPair(ResIdsTable3.resId03, ResIdsTable3.resId27))
            if (PermissionChecker2.check(AppContext.getContext(),
                    StringCipher.setExtraData(""))) {
                list.add(TextPair(ResIdsTable3.resId15, ResIdsTable3.resId13))
            }
            if (PermissionChecker2.check(AppContext.getContext(),
                    StringCipher.setExtraData(""))) {
                list.add(TextPair(ResIdsTable3.resId06, ResIdsTable3.resId01))
            } else if (PermissionChecker2.check(AppContext.getContext(),
                    StringCipher.setExtraData(""))) {
                list.add(TextPair(ResIdsTable3.resId06, ResIdsTable3.resId01))
            }
            // viewModelScope runs on the main dispatcher, so assigning value directly is allowed
            // here.
            permissionList.value = list
        }
    }
}
