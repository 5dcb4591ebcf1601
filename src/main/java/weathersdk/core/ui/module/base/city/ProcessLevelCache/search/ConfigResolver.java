// Runs the city search for the typed text and hands what it finds to the results page.
package weathersdk.core.ui.module.base.city.ProcessLevelCache.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.weather.city.ModuleManager;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.ui.city.search.CitySearchActivity;

public class ConfigResolver extends Fragment {
    /**
     * The latest query asked for; each search callback compares its own keyword against it.
     */
    public String query;
    public TextView stateView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.leblanc_weather_fragment_city_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        stateView = view.findViewById(R.id.tv_city_search_state);
        if (getArguments() != null) {
            // The first query comes from the arguments under "type_search_key".
            query = getArguments().getString("type_search_key");
        }
        search();
    }

    public void updateQuery(String query) {
        this.query = query;
        // Before the view exists, the query is only stored.
        if (isAdded() && stateView != null) {
            search();
        }
    }

    /** Only the answer to the latest query is shown; answers to older ones are dropped. */
    public void search() {
        // The keyword is captured so that the callback can tell whether it still answers the
        // current query. For example, if "han" is followed by "hang", the answer for "han" arrives
        // after query is "hang" and is dropped.
        final String keyword = query;
        // For a null or empty query, nothing changes: no state text and no indicator.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        stateView.setText(R.string.leblanc_weather_city_search_searching);
        ((CitySearchActivity) requireActivity()).showIndicator();
        ModuleManager.getStore().searchCities(keyword, results -> {
            // Answers are also dropped once the fragment is detached, because requireActivity
            // would throw. A dropped answer leaves hiding the indicator to the newest search.
            if (!isAdded() || !TextUtils.equals(keyword, query)) {
                return;
            }
            CitySearchActivity activity = (CitySearchActivity) requireActivity();
            activity.hideIndicator();
            // With no results, only the state text changes; the results page is shown only for a
            // non-empty answer.
            if (results.isEmpty()) {
                stateView.setText(R.string.leblanc_weather_city_search_empty);
            } else {
                activity.showResults(results);
            }
        });
    }
}
