/*
 * Keeps coin progress and withdrawal state in static fields behind a single INSTANCE. Every getter
 * and setter therefore reads and writes the same process-wide values, whichever reference is used.
 * RewardCalculator.computeReward fills these fields from a response and posts INSTANCE on the
 * EventBus. Until that happens, the defaults declared here apply.
 */
package app.coin.withdraw;

import kotlin.jvm.internal.Intrinsics;

import app.startup.init.StringCipher;

import com.weldeza.bridge.coin.WithdrawBean;

import java.math.BigDecimal;
import java.util.Map;

public final class CoinState {
    /**
     * The instance methods touch only static fields, so this instance is just a handle that can be
     * passed, posted and returned.
     */
    public static final CoinState INSTANCE = new CoinState();

    public static String value = StringCipher.setExtraData("");
    /**
     * computeReward keeps this default when a response has no rate, and keeps the percent default
     * of 50 when there is no leftCount.
     */
    public static int maxCoins = 10000;
    public static int percent = 50;
    public static Map<String, ? extends Object> withdrawMap = null;
    public static boolean withdrawed = false;
    /**
     * Starts at zero; computeReward later replaces it with a value cut to two decimals.
     */
    public static BigDecimal amount = BigDecimal.valueOf(0.0d);
    public static boolean finished = false;
    public static WithdrawBean dailyWithdraw = null;
    public static int dayCount = 0;

    public final int getDayCount() {
        return dayCount;
    }

    public final void setMaxCoins(int i) {
        maxCoins = i;
    }

    public final void setFinished(boolean z) {
        finished = z;
    }

    public final boolean isWithdrawed() {
        return withdrawed;
    }

    public final BigDecimal getAmount() {
        return amount;
    }

    public final void setPercent(int i) {
        percent = i;
    }

    public final void setDailyWithdraw(WithdrawBean withdrawBean) {
        dailyWithdraw = withdrawBean;
    }

    public final void setWithdrawed(boolean z) {
        withdrawed = z;
    }

    /**
     * A null argument is rejected, so value is never null; computeReward parses it with
     * Double.parseDouble.
     */
    public final void setValue(String str) {
        Intrinsics.checkNotNullParameter(str, StringCipher.setExtraData(""));
        value = str;
    }

    public final void setDayCount(int i) {
        dayCount = i;
    }

    public final String getValue() {
        return value;
    }

    public final void setAmount(BigDecimal bigDecimal) {
        amount = bigDecimal;
    }

    public final int getMaxCoins() {
        return maxCoins;
    }

    public final int getPercent() {
        return percent;
    }

    public final WithdrawBean getDailyWithdraw() {
        return dailyWithdraw;
    }

    public final void setWithdrawMap(Map<String, ? extends Object> map) {
        withdrawMap = map;
    }

    /**
     * An unchecked cast of the stored wildcard map with no copy made, so callers share the stored
     * map; the result is null until a response supplies one.
     */
    public final Map<String, Object> getWithdrawMap() {
        return (Map<String, Object>) withdrawMap;
    }

    public final boolean isFinished() {
        return finished;
    }
}
