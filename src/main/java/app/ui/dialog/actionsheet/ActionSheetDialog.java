/*
 * Shows a dialog that cannot be cancelled. It holds two image buttons and a carousel whose eight
 * items come from createItems. onCreate calls bindViews, which finds the views, attaches the
 * listeners and loads the items. One button and a carousel click both call pickItem, which chooses
 * a start index from the coin balance and the home channel's reward state. When the carousel
 * reports a selection, the dialog closes and opens the sign reward dialog for index 5 or the plain
 * reward dialog for any other index. The other button goes through confirm, which closes the
 * dialog, stores the current time as the last reward time and runs the callback.
 */
package app.ui.dialog.actionsheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.analytics2.ChannelRegistry;
import app.analytics2.EventLogger;
import app.coin.withdraw.CoinState;
import app.coin.flag.NamedCount;
import app.coin.home.AppPrefs;
import app.coin.home.LayoutIds;
import app.coin.home.ViewIds;
import app.system.util.date.DateUtils;
import app.startup.init.StringCipher;
import app.ui.grid.dialog.BaseDialog;

import app.activity.CarouselView;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Random;

public final class ActionSheetDialog extends BaseDialog implements DialogInterface.OnDismissListener {
    /**
     * May be null, as SheetLauncher passes it when omitted. confirm checks for null before
     * invoking it, but a carousel selection hands it to the reward dialogs without a check.
     */
    public final Function0<Unit> callback;

    public final Context context;

    public ImageView leftButton;

    public CarouselView list;

    public ImageView rightButton;

    public ActionSheetDialog(Context context, Function0<Unit> done) {
        // The content view is built before the base constructor runs, so inflateContent has to be
        // static and cannot read any fields.
        super(context, inflateContent(context), -1, 0, 0, 24, null);
        this.context = context;
        this.callback = done;
    }

    private static View inflateContent(Context context) {
        // With a non-null root, View.inflate attaches the layout to the new FrameLayout and
        // returns that FrameLayout, so the wrapper becomes the dialog content.
        View view2 = View.inflate(context, LayoutIds.layoutMenu, new FrameLayout(context));
        return view2;
    }

    public static final void onCloseClick$lambda$0(ActionSheetDialog actionSheetDialog, View view) {
        EventLogger.logEventWithInteger$default(StringCipher.setExtraData(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
        // confirm runs the callback before the confirmed flag is saved, so the callback still sees
        // the old flag value.
        actionSheetDialog.confirm();
        AppPrefs.prefsEditor.setConfirmed(true);
    }

    public static final void onRandomClick$lambda$1(ActionSheetDialog actionSheetDialog, View view) {
        EventLogger.logEventWithInteger$default(StringCipher.setExtraData(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
        actionSheetDialog.pickItem();
    }

    // Starts at item 5 only with enough coins, the feature enabled and nothing shown today;
    // otherwise starts at item 2 or 6 at random.
    public final void pickItem() {
        long lastShownTime = ChannelRegistry.getHomeChannel().getTodayCoins();
        // A stored time of zero means nothing has been recorded, so isToday is never asked about
        // it.
        boolean shownToday = lastShownTime != 0 && DateUtils.isToday(lastShownTime);
        // The balance string is parsed as a double, and a non-numeric string throws
        // NumberFormatException here. For example, a balance of 2999.5 misses the 3000 threshold,
        // so useAds becomes true whatever the channel reports.
        boolean isCoinAvailable = Double.parseDouble(CoinState.INSTANCE.getValue()) >= 3000.0d && ChannelRegistry.getHomeChannel().isRewardAvailable();
        boolean useAds = !isCoinAvailable || shownToday;
        if (useAds) {
            // nextInt(2) yields only 0 or 1, so exactly one of the two branches runs, each with
            // even odds.
            int index = new Random().nextInt(2);
            if (index == 0) {
                CarouselView carouselView = this.list;
                // list stays null if bindViews has not run or the view was not found, and then
                // nothing starts.
                if (carouselView != null) {
                    carouselView.startFrom(2);
                }
            } else if (index == 1) {
                CarouselView carouselView2 = this.list;
                if (carouselView2 != null) {
                    carouselView2.startFrom(6);
                }
            }
        } else {
            CarouselView carouselView3 = this.list;
            if (carouselView3 != null) {
                carouselView3.startFrom(5);
            }
        }
    }

    public final void bindViews() {
        this.leftButton = findViewById(ViewIds.contentFrame);
        this.rightButton = findViewById(ViewIds.headerView);
        this.list = findViewById(ViewIds.navDrawer);
        ImageView imageView = this.leftButton;
        if (imageView != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ActionSheetDialog.onCloseClick$lambda$0(ActionSheetDialog.this, view);
                }
            });
        }
        ImageView imageView2 = this.rightButton;
        if (imageView2 != null) {
            imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ActionSheetDialog.onRandomClick$lambda$1(ActionSheetDialog.this, view);
                }
            });
        }
        CarouselView carouselView = this.list;
        if (carouselView != null) {
            carouselView.setOnItemListener(new CarouselView.OnItemListener() {
                @Override
                public void onItemSelected(int idx) {
                    // The dialog closes before the follow-up dialog opens. Index 5 is the start
                    // index that pickItem uses on the reward path.
                    ActionSheetDialog.this.dismiss();
                    if (idx == 5) {
                        ChannelRegistry.getCoinChannel().showSignRewardDialog(ActionSheetDialog.this.getHostContext(), ActionSheetDialog.getCallback(ActionSheetDialog.this));
                    } else {
                        ChannelRegistry.getCoinChannel().showRewardDialog(ActionSheetDialog.this.getHostContext(), ActionSheetDialog.getCallback(ActionSheetDialog.this));
                    }
                }

                @Override
                public void onClick() {
                    EventLogger.logEventWithInteger$default(StringCipher.setExtraData(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
                    ActionSheetDialog.pickItemOf(ActionSheetDialog.this);
                }
            });
        }
        CarouselView carouselView2 = this.list;
        if (carouselView2 != null) {
            // The items are loaded only after the item listener is attached.
            carouselView2.setData(createItems());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In this class, only confirm and a carousel selection close the dialog, because back
        // presses and outside touches are disabled.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setOnDismissListener(this);
        bindViews();
        EventLogger.logEventWithTwoLongs$default(StringCipher.setExtraData(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    /**
     * The list has eight items, at indices 0 to 7. pickItem starts from indices 2, 5 and 6, whose
     * counts are 0, 0 and 1.
     */
    public final ArrayList<NamedCount> createItems() {
        ArrayList<NamedCount> arrayList = new ArrayList<>();
        arrayList.add(new NamedCount(StringCipher.setExtraData(""), -1));
        arrayList.add(new NamedCount(StringCipher.setExtraData(""), -1));
        arrayList.add(new NamedCount(StringCipher.setExtraData(""), 0));
        arrayList.add(new NamedCount(StringCipher.setExtraData(""), -1));
        arrayList.add(new NamedCount(StringCipher.setExtraData(""), -1));
        arrayList.add(new NamedCount(StringCipher.setExtraData(""), 0));
        arrayList.add(new NamedCount(StringCipher.setExtraData(""), 1));
        arrayList.add(new NamedCount(StringCipher.setExtraData(""), -1));
        return arrayList;
    }

    /**
     * The last reward time is stored before the callback runs, so the callback already sees the
     * new time.
     */
    public final void confirm() {
        dismiss();
        ChannelRegistry.getHomeChannel().setLastRewardTime(System.currentTimeMillis());
        Function0<Unit> callback2 = this.callback;
        if (callback2 != null) {
            callback2.invoke();
        }
    }

    /**
     * This static forwarder lets the anonymous carousel listener call pickItem.
     */
    public static final void pickItemOf(ActionSheetDialog actionSheetDialog) {
        actionSheetDialog.pickItem();
    }

    public static final Function0 getCallback(ActionSheetDialog actionSheetDialog) {
        return actionSheetDialog.callback;
    }

    public final Context getHostContext() {
        return this.context;
    }
}
