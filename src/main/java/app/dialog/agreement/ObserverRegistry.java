package app.dialog.agreement;

import java.util.Observable;
import java.util.Observer;

/* Carries the splash's start signals (0: agreement handled, 1: go on) to the observers registered on the splash channel. */
public final class ObserverRegistry {
    public static final Signal signal = new Signal();

    public static void addObserver(Observer observer) {
        signal.addObserver(observer);
    }

    public static void notifyObservers(int state) {
        signal.publish(state);
    }

    public static final class Signal extends Observable {
        public void publish(Object state) {
            setChanged();
            notifyObservers(state);
        }
    }
}
