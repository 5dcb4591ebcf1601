// A weather card holder that holds something (an ad, a running view) to let go of when the page is torn down.
package app.weather.core.feature.main.home.adapter.holder;

public interface RecyclableCardHolder {
    void release();
}
