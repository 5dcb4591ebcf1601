// Base of fragments whose view is a view binding: builds the binding, shows its root and hands it on when the view is created.
package feature.me.core.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

public abstract class EventSink<T extends ViewBinding> extends Fragment {
    public T binding;

    public abstract T createBinding(LayoutInflater inflater, ViewGroup parent);

    public abstract void onViewCreated(T binding, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(binding, savedInstanceState);
    }
}
