// Layout resource ids of the info list screen and its rows.
package feature.me.core.ui;

import com.weldeza.stepcount.R;

/**
 * Each field aliases a generated layout id, so the list code names rows without touching R;
 * textItem maps to the privacy item layout, buttonItem to the about item layout.
 */
public final class Layouts {
    public static final int infoList = R.layout.info_list_infolist;
    public static final int agreementItem = R.layout.info_agreement_item_infolist;
    public static final int textItem = R.layout.info_privacy_item_infolist;
    public static final int versionItem = R.layout.info_version_item_infolist;
    public static final int buttonItem = R.layout.info_about_item_infolist;
    public static final int personalItem = R.layout.info_personal_item_infolist;
    public static final int thirdPartyItem = R.layout.info_third_party_item_infolist;
}
