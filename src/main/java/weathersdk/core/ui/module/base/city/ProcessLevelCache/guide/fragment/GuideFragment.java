// First page of city search: locate the current city, open the search history, or pick one of the listed cities.
package weathersdk.core.ui.module.base.city.ProcessLevelCache.guide.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.weather.citysearch.CityManagerPresenter;
import app.weather.citysearch.CityManagerPresenterImpl;
import app.weather.citysearch.CityManagerView;
import app.weather.citysearch.RecommendCityAdapter;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.City;
import org.brilaria.leblanc.weather.core.ui.city.search.CitySearchActivity;

/**
 * Acts as the presenter's view: the city list arrives through showCities, and a chosen city ends
 * the search activity through onCitySelected.
 */
public class GuideFragment extends Fragment implements CityManagerView {
    /** Told before the location permission is asked, so the screen keeps the keyboard down when it comes back. */
    public interface Listener {
        void onDeferredChanged(Object deferred);
    }

    /**
     * Optional; the host sets it through setListener and may leave it null.
     */
    public Listener listener;
    public CityManagerPresenter presenter;
    public RecommendCityAdapter adapter;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.leblanc_weather_fragment_city_guide, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter and adapter are created anew with each view; the adapter shares the
        // presenter.
        presenter = new CityManagerPresenterImpl(requireActivity(), this);
        adapter = new RecommendCityAdapter(presenter);
        ((RecyclerView) view.findViewById(R.id.rv_city_guide_recommend)).setAdapter(adapter);
        view.findViewById(R.id.tv_city_guide_location).setOnClickListener(v -> {
            if (listener != null) {
                // Passes true, telling the host before chooseLocationCity runs.
                listener.onDeferredChanged(true);
            }
            presenter.chooseLocationCity();
        });
        view.findViewById(R.id.tv_city_guide_history).setOnClickListener(v ->
                ((CitySearchActivity) requireActivity()).showHistoryFragment());
        // Starts loading the list, which comes back through showCities.
        presenter.refreshCityList();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 with a first result of granted retries chooseLocationCity. A denial
        // or an empty result does nothing, and a null presenter means the view was never created.
        if (requestCode == 1 && presenter != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            presenter.chooseLocationCity();
        }
    }

    @Override
    public void onCitySelected() {
        // Null when the fragment is detached; otherwise the picked city closes the search screen.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onWeatherCitiesChanged() {
        // Asks the presenter to reload the cities and redraws the rows the adapter already holds.
        presenter.loadCities();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCities(List<City> list) {
        adapter.setCities(list);
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void showMessage(String str) {
        // requireContext throws if the fragment is no longer attached.
        Toast.makeText(requireContext(), str, Toast.LENGTH_SHORT).show();
    }
}
