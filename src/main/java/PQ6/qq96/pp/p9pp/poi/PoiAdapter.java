/*
 * BaseQuickAdapter that inflates layout resId05 for each Baidu PoiInfo and shows its name and
 * address; LoadMoreModule adds the library's load-more support.
 */
package PQ6.qq96.pp.p9pp.poi;

import app.ui.tabs.ResIdsTable2;
import app.ui.tabs.ViewIds;

import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * POI适配器
 */
public final class PoiAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> implements LoadMoreModule {
    public PoiAdapter() {
        super(ResIdsTable2.resId05);
    }

    @Override
    public void convert(BaseViewHolder holder, PoiInfo item) {
        // getViewOrNull lets a layout without this id skip the field instead of failing.
        TextView nameView = holder.getViewOrNull(ViewIds.viewPoiName);
        if (nameView != null) {
            // A null name or address becomes an empty string, so a recycled row never keeps the
            // previous item's text.
            nameView.setText(item.name != null ? item.name : "");
        }
        TextView addrView = holder.getViewOrNull(ViewIds.viewPoiAddress);
        if (addrView != null) {
            addrView.setText(item.address != null ? item.address : "");
        }
    }
}
