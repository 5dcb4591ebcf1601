/*
 * Turns the daily withdraw entries of a WithdrawStatus into DailyWithdrawItem objects, one per
 * entry and in the same order. Each item is marked configured from the coin state's withdraw map.
 */
package app.withdraw.model;

import kotlin.jvm.internal.Intrinsics;

import app.coin.withdraw.CoinState;
import app.startup.init.StringCipher;

import com.weldeza.bridge.coin.WithdrawBean;
import com.weldeza.stepcount.mine.bean.WithdrawStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class WithdrawDailyMapper {
    public static final List<DailyWithdrawItem> buildDailyItems(WithdrawStatus status) {
        Intrinsics.checkNotNullParameter(status, StringCipher.setExtraData(""));
        ArrayList<DailyWithdrawItem> arrayList = new ArrayList<>();
        Iterator<WithdrawBean> it = status.getWithdrawInfo().getDaily().iterator();
        while (it.hasNext()) {
            WithdrawBean next = it.next();
            String desc = next.getDesc();
            int levelId = next.getLevel_id();
            int level = next.getLevel();
            // The map is read again for each entry. If it is null, the item is unconfigured.
            // Otherwise level id 7, for example, is looked up under the key "7", and a null value
            // also counts as unconfigured.
            Map withdrawMap = CoinState.INSTANCE.getWithdrawMap();
            // An item is flagged when the withdraw map holds an entry for its level id.
            arrayList.add(new DailyWithdrawItem(desc, levelId, level, (withdrawMap != null ? withdrawMap.get(String.valueOf(next.getLevel_id())) : null) != null));
        }
        // An empty daily list gives an empty list, not null.
        return arrayList;
    }
}
