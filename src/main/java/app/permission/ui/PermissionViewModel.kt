package app.permission.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.AppContext
import app.permission.check.PermissionChecker2
import app.startup.init.StringCipher
import app.ui.tabs.ResIdsTable3
import kotlinx.coroutines.launch
import service.viewmodel.BaseViewModel

class PermissionViewModel : BaseViewModel() {

    val permissionList = MutableLiveData<List<TextPair>>()

    /** 刷新权限列表 */
    fun loadPermissions() {
        viewModelScope.launch {
            val list = mutableListOf<TextPair>()
            // 始终显示
            list.add(TextPair(ResIdsTable3.permissionBaseTitle, ResIdsTable3.permissionBaseText))
            if (PermissionChecker2.check(AppContext.getContext(),
                    StringCipher.setExtraData(""))) {
                list.add(TextPair(ResIdsTable3.permissionExtraTitle, ResIdsTable3.permissionExtraText))
            }
            if (PermissionChecker2.check(AppContext.getContext(),
                    StringCipher.setExtraData(""))) {
                list.add(TextPair(ResIdsTable3.permissionOptionalTitle, ResIdsTable3.permissionOptionalText))
            } else if (PermissionChecker2.check(AppContext.getContext(),
                    StringCipher.setExtraData(""))) {
                list.add(TextPair(ResIdsTable3.permissionOptionalTitle, ResIdsTable3.permissionOptionalText))
            }
            permissionList.value = list
        }
    }
}
