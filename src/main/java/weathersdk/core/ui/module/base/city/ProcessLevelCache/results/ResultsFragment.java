// The cities found by a city search; a tapped city is kept in the search history and added to the weather cities.
package weathersdk.core.ui.module.base.city.ProcessLevelCache.results;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.weather.citysearch.CityManagerPresenter;
import app.weather.citysearch.CityManagerPresenterImpl;
import app.weather.citysearch.CityManagerView;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.app.location.db.CloudWeatherDataBase;
import org.brilaria.leblanc.weather.core.bean.City;
import org.brilaria.leblanc.weather.core.ui.city.bean.Results;

/**
 * Subclasses change only where the cities come from by overriding loadCities; HttpException reads
 * the search history that way. Everything else, including picking a city, is shared.
 */
public class ResultsFragment extends Fragment implements CityManagerView {
    /**
     * Comes either from setResults or from the arguments under "type_data_key". The arguments are
     * used only when nothing was set before the view was created.
     */
    public List<Results> results;
    public CityManagerPresenter presenter;
    /**
     * Null until onViewCreated; setResults checks this to decide whether to redraw now or leave it
     * to onViewCreated.
     */
    public BaseQuickAdapter<City, BaseViewHolder> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.leblanc_weather_fragment_city_results, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new CityManagerPresenterImpl(requireActivity(), this);
        adapter = new BaseQuickAdapter<City, BaseViewHolder>(R.layout.leblanc_weather_item_city_result) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, City city) {
                holder.setText(R.id.tv_city_result_name, city.getName());
            }
        };
        // Resolves the tapped row to its city by position and hands it to pick.
        adapter.setOnItemClickListener((quickAdapter, itemView, position) -> pick(adapter.getItem(position)));
        ((RecyclerView) view.findViewById(R.id.rv_city_results)).setAdapter(adapter);
        if (results == null && getArguments() != null) {
            results = getArguments().getParcelableArrayList("type_data_key");
        }
        // For this class, no results give an empty list.
        showCities(loadCities());
    }

    /** Later searches hand their results here; they show at once if the list is on screen. */
    public void setResults(List<Results> results) {
        // Before the view exists, the list is only stored; onViewCreated shows it later.
        this.results = results;
        if (adapter != null) {
            showCities(loadCities());
        }
    }

    /**
     * Converts each Results with toCity, keeping their order. With no results it returns an empty
     * list rather than null, so showCities always receives a list.
     */
    public List<City> loadCities() {
        List<City> cities = new ArrayList<>();
        if (results != null) {
            for (Results result : results) {
                cities.add(result.toCity());
            }
        }
        return cities;
    }

    public void pick(City city) {
        // Saved to the search history before the presenter adds the city; HttpException reads the
        // history from this same store.
        CloudWeatherDataBase.getInstance().getSearchCityDao().insert(city);
        presenter.addCity(city);
    }

    @Override
    public void onCitySelected() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onWeatherCitiesChanged() {
        // Only redraws the current rows; it does not reload them.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCities(List<City> list) {
        adapter.setList(list);
    }

    @Override
    public void showEmptyView() {
        // Clears the rows by setting a new empty list.
        adapter.setList(new ArrayList<>());
    }

    @Override
    public void showMessage(String str) {
        Toast.makeText(requireContext(), str, Toast.LENGTH_SHORT).show();
    }
}
