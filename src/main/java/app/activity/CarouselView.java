/*
 * Eight-item carousel that moves a focus highlight from item to item and stops on a chosen index.
 * startFrom runs a background loop that sleeps for the current interval and then posts one step to
 * the UI thread. Each step moves focus to the next slot and wraps after the last. A timer sets
 * speedUp after five seconds, after which the interval climbs back toward its maximum. Once the
 * interval is at maximum and focus lands on the requested position, the loop stops and reports
 * through onItemSelected. stop clears the flags that end the loop.
 */
package app.activity;

import app.startup.init.StringCipher;
import res.ids.LayoutIds;
import res.ids.ViewIds;
import app.coin.flag.NamedCount;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.didiglobal.booster.instrument.ShadowThread;
import com.didiglobal.booster.instrument.ShadowTimer;

import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 轮播图
 */
public final class CarouselView extends FrameLayout {

    /**
     * Array order sets the order in which focus travels, so the assignments in initViews define
     * the path.
     */
    public final CarouselItem[] items = new CarouselItem[8];
    public CarouselItem item0;
    public CarouselItem item1;
    public CarouselItem item2;
    public CarouselItem item3;
    public CarouselItem item4;
    public CarouselItem item5;
    public CarouselItem item6;
    public CarouselItem item7;
    public ImageView clickButton;

    public int currentIndex;
    public boolean running;
    public boolean speedUp;
    public boolean attached;
    /**
     * Counts steps since construction; startFrom never resets it, so a later run starts shortening
     * the delay straight away.
     */
    public int tickCount;

    /**
     * Both bounds are in milliseconds, because interval goes straight to Thread.sleep.
     */
    public final int maxInterval = 150;
    public final int minInterval = 50;
    public int interval = maxInterval;

    public OnItemListener onItemListener;
    public Timer timer = new ShadowTimer(StringCipher.setExtraData(""));

    public CarouselView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public void initViews() {
        final View carousel = inflate(getContext(), LayoutIds.layoutAlpha, this);
        item0 = carousel.findViewById(ViewIds.viewIdBravo);
        item1 = carousel.findViewById(ViewIds.viewIdJuliet);
        item2 = carousel.findViewById(ViewIds.viewIdKilo);
        item3 = carousel.findViewById(ViewIds.viewIdGolf);
        item4 = carousel.findViewById(ViewIds.viewIdDelta);
        item5 = carousel.findViewById(ViewIds.viewIdAlpha);
        item6 = carousel.findViewById(ViewIds.viewIdHotel);
        item7 = carousel.findViewById(ViewIds.viewIdIndia);

        items[0] = item0;
        items[1] = item1;
        items[2] = item2;
        items[3] = item3;
        items[4] = item4;
        items[5] = item5;
        items[6] = item6;
        items[7] = item7;

        clickButton = carousel.findViewById(ViewIds.viewIdCharlie);
        if (clickButton != null) {
            clickButton.setOnClickListener(v -> {
                if (onItemListener != null) {
                    onItemListener.onClick();
                }
            });
        }
    }

    /**
     * Entry i binds to items[i], so a list needs at most eight entries. A shorter list leaves the
     * remaining items as they were.
     */
    public void setData(List<NamedCount> data) {
        if (data == null) {
            return;
        }
        for (int i = 0, size = data.size(); i < size; i++) {
            final CarouselItem view = items[i];
            if (view != null) {
                view.setUi(data.get(i));
            }
        }
    }

    public void startFrom(final int position) {
        // The running check keeps a second call from starting a second loop while one is active.
        if (running) {
            return;
        }
        running = true;
        speedUp = false;
        interval = maxInterval;

        Thread thread = new ShadowThread(() -> {
            while (running) {
                try {
                    Thread.sleep(getInterruptTime());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Focus changes touch views, so each step is posted to the UI thread instead of
                // running on the background thread.
                post(() -> {
                    // Checked again because stop may run between the sleep and the execution of
                    // this posted step.
                    if (!running) {
                        return;
                    }

                    int lastIndex = currentIndex;
                    currentIndex++;

                    if (currentIndex >= items.length) {
                        currentIndex = 0;
                    }

                    final CarouselItem lastItem = items[lastIndex];
                    if (lastItem != null) {
                        lastItem.setFocus(false);
                    }

                    final CarouselItem currentItem = items[currentIndex];
                    if (currentItem != null) {
                        currentItem.setFocus(true);
                    }

                    // Once speedUp is on, the interval climbs from as low as 50 by 10 per step,
                    // taking ten steps to reach 150. The loop then continues until focus lands on
                    // position, so a position outside 0..7 never matches.
                    if (speedUp && interval == maxInterval && position == currentIndex) {
                        running = false;
                        // No listener at this point throws a NullPointerException on the UI
                        // thread.
                        Objects.requireNonNull(onItemListener).onItemSelected(currentIndex);
                    }
                });
            }
        }, StringCipher.setExtraData(""));
        ShadowThread.setThreadName(thread, StringCipher.setExtraData(""));
        thread.start();

        // Every call schedules one more five-second task on the shared timer.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                enableSpeedUp();
            }
        }, 5 * 1000);
    }

    // Delay before the next step: after the first full round it drops by 10 per step down to
    // minInterval; once speedUp is set it grows by 10 per step back up to maxInterval.
    private long getInterruptTime() {
        tickCount++;
        if (speedUp) {
            interval+=10;

            if (interval > maxInterval) {
                interval = maxInterval;
            }
        } else {
            // With eight items, ticks 1 to 7 divide to 0 and keep 150. From tick 8 the delay goes
            // 140, 130 and so on, reaching the floor of 50 at tick 17.
            if (tickCount / items.length > 0) {
                interval-=10;
            }

            if (interval < minInterval) {
                interval = minInterval;
            }
        }

        return interval;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startMonitor();
    }

    @Override
    public void onDetachedFromWindow() {
        // Clearing the flags before detaching ends both the step loop and the monitor loop.
        stop();
        super.onDetachedFromWindow();
    }

    public void stop() {
        attached = false;
        running = false;
        speedUp = false;
    }

    public Timer getTimer() {
        return timer;
    }

    public void setTimer(Timer timer) {
        this.timer = timer;
    }

    /**
     * The monitor thread only sleeps in 500 ms slices until stop clears attached; it changes no
     * other state.
     */
    public void startMonitor() {
        attached = true;
        Thread thread = new ShadowThread(() -> {
            while (attached) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }, StringCipher.setExtraData(""));
        ShadowThread.setThreadName(thread, StringCipher.setExtraData(""));
        thread.start();
    }

    /**
     * Runs on the timer's thread; the step loop reads the flag on its next delay calculation.
     */
    public void enableSpeedUp() {
        speedUp = true;
    }

    /**
     * onItemSelected receives the index where the carousel stopped, and onClick is fired by
     * clickButton.
     */
    public interface OnItemListener {
        void onItemSelected(int position);

        void onClick();
    }

    public void setOnItemListener(OnItemListener listener) {
        this.onItemListener = listener;
    }
}
