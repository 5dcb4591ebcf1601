// Base of activities whose content is a view binding: builds the binding, shows its root and hands it on.
package app.ui.base.host;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

public abstract class ProcessLevelCache<T extends ViewBinding> extends AppCompatActivity {
    public T binding;

    public abstract T createViewBinding(LayoutInflater inflater);

    /** Runs before the activity is created, e.g. to set its theme. */
    public void onPreCreate(Bundle savedInstanceState) {
    }

    public void onViewBindingCreated(T viewBinding, Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        onPreCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        binding = createViewBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        onViewBindingCreated(binding, savedInstanceState);
    }
}
