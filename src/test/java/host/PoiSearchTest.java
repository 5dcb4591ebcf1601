/*
 * Drives the place-search tab of WeatherHostActivity through its views. openPlaceTab builds the
 * activity and clicks the first tab. search fills the city and keyword fields and presses the
 * search button. listed, name and markers read back the adapter's data and the map's markers. Each
 * action idles the main looper, so queued work has finished before anything is asserted.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.activity.WeatherHostActivity;
import app.ui.tabs.AppUtils;
import app.ui.tabs.BaseTabActivity;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.brilaria.leblanc.weather.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Tab 0 of the weather shell (PoiSearchFragment): a city and a keyword typed, the search button, the list and the map. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PoiSearchTest {

    private static Activity openPlaceTab() {
        // With lazy application loading, this call creates the Application before the activity is
        // built.
        RuntimeEnvironment.getApplication();
        // visible() attaches the window, so clicks and layout act as they do on screen.
        Activity host = Robolectric.buildActivity(WeatherHostActivity.class).setup().visible().get();
        ((BaseTabActivity) host).tabLayout.getChildAt(0).performClick();
        idle();
        return host;
    }

    private static void idle() {
        // Runs the main-looper tasks due within the next second, so posts delayed by up to 1 s
        // also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void search(Activity host, String city, String keyword) {
        ((EditText) host.findViewById(R.id.et_city)).setText(city);
        ((EditText) host.findViewById(R.id.tv_keyword)).setText(keyword);
        // Clicking search starts the query, and the idle lets its results reach the list and the
        // map.
        host.findViewById(R.id.btn_search).performClick();
        idle();
    }

    private static List<?> listed(Activity host) {
        // The list's adapter is cast to BaseQuickAdapter, and getData gives the items it currently
        // holds.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) host.findViewById(R.id.rv_poi)).getAdapter()).getData();
    }

    private static String name(Activity host, int position) {
        return ((PoiInfo) listed(host).get(position)).name;
    }

    private static int markers(Activity host) {
        // The bounds span every latitude and longitude, so the count covers every marker on the
        // map.
        return ((MapView) host.findViewById(R.id.map_view)).getMap().getMarkersInBounds(new LatLngBounds.Builder()
                .include(Arrays.asList(new LatLng(-90, -180), new LatLng(90, 180))).build()).size();
    }

    /**
     * The first page is listed; putting its markers on the map then hides the keyboard through AppUtils, whose
     * system-service name is a hidden string (""): no InputMethodManager, and the job stops there (README).
     */
    @Test
    public void aSearchListsTheFirstPageOfTheCitysPlacesThenStopsAtTheHiddenServiceName() {
        Activity host = openPlaceTab();
        // The search must throw. The next assertion pins the exception's top stack frame to
        // AppUtils.hideKeyboard, so the list and map state checked below is the state set before
        // that frame.
        NullPointerException stop = assertThrows(NullPointerException.class, () -> search(host, "上海", "便利店"));
        assertEquals(AppUtils.class.getName() + ".hideKeyboard",
                stop.getStackTrace()[0].getClassName() + "." + stop.getStackTrace()[0].getMethodName());

        assertEquals(View.VISIBLE, host.findViewById(R.id.rv_poi).getVisibility());
        // The first page holds 30 entries. Each entry must be in the typed city and have the
        // keyword in its name.
        assertEquals(30, listed(host).size());
        assertEquals("全家便利店(南京西路店)", name(host, 0));
        for (Object place : listed(host)) {
            assertEquals("上海", ((PoiInfo) place).city);
            assertTrue(((PoiInfo) place).name.contains("便利店"));
        }
        // The map must be centred on the location of the first listed place.
        LatLng centre = ((MapView) host.findViewById(R.id.map_view)).getMap().getMapStatus().target;
        assertEquals(((PoiInfo) listed(host).get(0)).location, centre);
    }

    @Test
    public void aKeywordWithNoPlaceShowsTheWholeMap() {
        Activity host = openPlaceTab();
        search(host, "北京", "火山口");

        // With no results the list is hidden and empty, no markers are placed, and the map view
        // takes its parent's full height.
        assertEquals(View.GONE, host.findViewById(R.id.rv_poi).getVisibility());
        assertEquals(0, listed(host).size());
        assertEquals(0, markers(host));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, host.findViewById(R.id.map_view).getLayoutParams().height);
    }
}
