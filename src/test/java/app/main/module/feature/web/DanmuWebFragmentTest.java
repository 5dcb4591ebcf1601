/*
 * Tests two parts of DanmuWebFragment under Robolectric. The first is how mergeDanmuList combines
 * an incoming JSON string list with the list stored in MmkvStore under the page's storeKey. The
 * second is which URLs its WebPageListener leaves for the WebView to load itself.
 */
package app.main.module.feature.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import app.cache.MmkvStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The danmu page's stored list and the links its page may follow. */
@RunWith(RobolectricTestRunner.class)
public class DanmuWebFragmentTest {

    @Test
    public void entriesNotYetStoredGoToTheFrontOfTheStoredList() {
        // Starts the Robolectric application before the fragment and the store are used.
        RuntimeEnvironment.getApplication();
        DanmuWebFragment page = new DanmuWebFragment();
        MmkvStore.accessor.putString(page.storeKey, "[\"a\"]");

        // The stored list is ["a"] and the incoming one is ["a","b"]. Only "b" is new, so it goes
        // to the front. buildBaseUrl returning the same list shows the merge was stored.
        assertEquals("[\"b\",\"a\"]", page.mergeDanmuList("[\"a\",\"b\"]"));
        assertEquals("[\"b\",\"a\"]", page.buildBaseUrl());
    }

    @Test
    public void thePageFollowsLinksOnItsOwnHostOnly() {
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        view.loadUrl("https://pages.example/danmu");
        DanmuWebFragment.WebPageListener client = new DanmuWebFragment.WebPageListener(null);

        // false leaves the load to the WebView, here for the same host as the loaded page; true
        // means the listener handles the link itself.
        assertFalse(client.shouldOverrideUrlLoading(view, "https://pages.example/next"));
        assertTrue(client.shouldOverrideUrlLoading(view, "https://elsewhere.example/"));
    }
}
