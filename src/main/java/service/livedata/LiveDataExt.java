// Observes a LiveData for a lifecycle owner with a kotlin function as the observer.
package service.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveDataExt {
    public static <T> void observe(LifecycleOwner owner, LiveData<T> liveData, Function1<? super T, Unit> observer) {
        liveData.observe(owner, observer::invoke);
    }
}
