package app.main.module.home.tabs;

import service.base.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

/** The tab a screen asks its host to show. */
public final class TabViewModel extends BaseViewModel {

    public final MutableLiveData<Integer> selectedTab = new MutableLiveData<>();

    public final void selectTab(int index) {
        selectedTab.setValue(index);
    }
}
