package com.app.client.ui;

import com.weldeza.stepcount.R;

/** Titles of the pages the about screen opens: the user agreement and the privacy policy. */
public final class StringIds {
    public static final int licenseArgKey = R.string.user_agreement_title;
    public static final int privacyArgKey = R.string.privacy_policy_title;
}
