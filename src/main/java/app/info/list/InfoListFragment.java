/*
 * Shows a vertical list of info rows separated by thin dividers, where tapping a row opens a page
 * or shows a toast. createBinding inflates the view binding, and onViewCreated sets up the
 * RecyclerView, builds the items in a fixed order and hands them to InfoAdapter. The adapter maps
 * each item's getType value to a holder factory when views are created. When binding, it picks a
 * click action by the item's class. The two manifest rows depend on URLs from
 * AppConfigurationProvider, so the list holds four to six items.
 */
package app.info.list;

import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;

import feature.me.core.ui.Colors;
import feature.me.core.ui.EventSink;
import feature.me.core.ui.Strings;
import feature.me.core.ui.databinding.InfoListBinding;
import feature.me.core.ui.list.ItemData;
import feature.me.core.ui.list.ItemHolder;
import common.core.base.ui.widget.chart.hour.DensityUtils;
import app.base.context.AppContext;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.brilaria.leblanc.base.AppConfigurationProvider;

public final class InfoListFragment extends EventSink<InfoListBinding> {
    public static final Companion Companion2 = new Companion(null);

    @Override
    public InfoListBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the root is returned without being added to parent.
        InfoListBinding inflate = InfoListBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
        return inflate;
    }

    @Override
    public void onViewCreated(InfoListBinding infoListBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(infoListBinding, "binding");
        RecyclerView recyclerView = infoListBinding.recyclerView;
        // Orientation 1 is LinearLayoutManager.VERTICAL and reverseLayout is false, so rows run
        // top to bottom in list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration.Builder<com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder> dividerBuilder = new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(recyclerView.getContext());
        Context dividerContext = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(dividerContext, "context");
        // The cast to int truncates the pixel size: 1.5 becomes 1, and any value under 1 becomes
        // 0, which gives a zero-height divider.
        dividerBuilder.size((int) DensityUtils.dpToPx(dividerContext, 0.5f));
        dividerBuilder.color(ContextCompat.getColor(recyclerView.getContext(), Colors.divider));
        // The builder is held as its generic base type, so it is cast back to the horizontal
        // builder to reach build.
        recyclerView.addItemDecoration(((com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder) dividerBuilder).build());
        // createListBuilder gives a mutable list that build turns read-only at the end. The
        // adapter keeps that read-only list, so the rows are fixed once it is set.
        List arrayList = CollectionsKt.createListBuilder();
        // ServiceDescriptor and DividerItem always take positions 0 and 1.
        arrayList.add(new ServiceDescriptor());
        arrayList.add(new DividerItem());
        // The manifest entries are only listed when a URL is configured.
        AppConfigurationProvider companion = AppConfigurationProvider.Companion.getInstance();
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        String providePersonalInfoManifestUrl = companion.providePersonalInfoManifestUrl(context);
        // z stays true only for a non-null, non-empty URL. A URL made only of spaces still passes
        // and gets a row.
        boolean z = true;
        if (providePersonalInfoManifestUrl == null || providePersonalInfoManifestUrl.length() == 0) {
            z = false;
        }
        if (z) {
            arrayList.add(new HttpException(providePersonalInfoManifestUrl));
        }
        // The third-party URL follows the same rule. With only this URL set, its UrlItem sits at
        // position 2 and TextItem moves to 3.
        AppConfigurationProvider companion2 = AppConfigurationProvider.Companion.getInstance();
        Context context2 = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        String provideThirdPartyInfoManifestUrl = companion2.provideThirdPartyInfoManifestUrl(context2);
        boolean z2 = true;
        if (provideThirdPartyInfoManifestUrl == null || provideThirdPartyInfoManifestUrl.length() == 0) {
            z2 = false;
        }
        if (z2) {
            arrayList.add(new UrlItem(provideThirdPartyInfoManifestUrl));
        }
        // TextItem and SpaceItem always close the list, so with neither URL set they sit at
        // positions 2 and 3.
        arrayList.add(new TextItem());
        arrayList.add(new SpaceItem());
        recyclerView.setAdapter(new InfoAdapter(CollectionsKt.build(arrayList)));
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker syntheticMarker) {
            this();
        }

        /**
         * The arguments are an empty Bundle, and nothing in this file reads them.
         */
        public final InfoListFragment newInstance() {
            Bundle bundle = new Bundle();
            InfoListFragment infoListFragment = new InfoListFragment();
            infoListFragment.setArguments(bundle);
            return infoListFragment;
        }
    }

    public static final class InfoAdapter extends RecyclerView.Adapter<ItemHolder> {
        /**
         * Holds the list passed to the constructor by reference. Adapter positions index straight
         * into it.
         */
        public final List<ItemData> items;

        public InfoAdapter(List<? extends ItemData> itemDataList) {
            Intrinsics.checkNotNullParameter(itemDataList, "itemDataList");
            this.items = (List<ItemData>) itemDataList;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public int getItemViewType(int i) {
            // The view type is whatever the item reports, for example 2 for DividerItem, 4 for
            // SpaceItem and 6 for UrlItem. onCreateViewHolder needs a case for each of them.
            return this.items.get(i).getType();
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            // Types 2 and 4 both produce TextHolder instances and differ only in the inflated
            // layout. Any type outside 1 to 6 throws, so 7 gives "Unknown viewType: 7".
            switch (i) {
                case 1:
                    return ServiceHolderFactory.Companion.create(viewGroup);
                case 2:
                    return TextHolderFactory.Companion.create(viewGroup);
                case 3:
                    return TextHolder.Companion.create(viewGroup);
                case 4:
                    return ButtonHolderFactory.Companion.create(viewGroup);
                case 5:
                    return StorageServices.Companion.create(viewGroup);
                case 6:
                    return ProviderConfig.Companion.create(viewGroup);
                default:
                    String message = Intrinsics.stringPlus("Unknown viewType: ", Integer.valueOf(i));
                    throw new IllegalStateException(message.toString());
            }
        }

        @Override
        public void onBindViewHolder(ItemHolder itemHolder, int i) {
            Function1 clickAction;
            Intrinsics.checkNotNullParameter(itemHolder, "holder");
            // A new click action is built on every bind and captures this holder's context. The
            // chain below tests the item's class, not its view type.
            Context context = itemHolder.getContext();
            ItemData itemData = this.items.get(i);
            // ServiceDescriptor opens the user agreement and DividerItem the privacy policy. The
            // two manifest items pass themselves in, so their actions can read the URL back at tap
            // time.
            if (itemData instanceof ServiceDescriptor) {
                clickAction = new OpenUserAgreementAction(context);
            } else if (itemData instanceof DividerItem) {
                clickAction = new OpenPrivacyPolicyAction(context);
            } else if (itemData instanceof HttpException) {
                clickAction = new OpenPersonalInfoAction(context, itemData);
            } else if (itemData instanceof UrlItem) {
                clickAction = new OpenThirdPartyInfoAction(context, itemData);
            } else if (itemData instanceof TextItem) {
                // This cast holds only if the holder created for TextItem's view type is a
                // TextHolder. Otherwise binding throws ClassCastException.
                TextHolder textHolder = (TextHolder) itemHolder;
                textHolder.getRoot().setVisibility(View.GONE);
                // The info text is read again on each bind, so a rebind shows the current value.
                CharSequence text = AppContext.getInfoText();
                // A null or empty text hides the text view.
                if (text == null || text.length() == 0) {
                    textHolder.getTextView().setVisibility(View.GONE);
                } else {
                    textHolder.getTextView().setVisibility(View.VISIBLE);
                    // The text is inserted into the Strings.infoFormat resource rather than shown
                    // on its own.
                    textHolder.getTextView().setText(context.getString(Strings.infoFormat, text));
                }
                // Tapping this row shows a delayed toast instead of opening a page.
                clickAction = new DelayedToastAction(itemHolder, context);
            } else if (itemData instanceof SpaceItem) {
                clickAction = new OpenAboutUsAction(context);
            } else {
                // An item class not handled above throws here, before any listener is set.
                String message = Intrinsics.stringPlus("Unknown itemData: ", itemData);
                throw new IllegalStateException(message.toString());
            }
            // This runs on every bind, so a recycled holder gets the action for its current item.
            itemHolder.setClickListener(clickAction);
        }
    }
}
