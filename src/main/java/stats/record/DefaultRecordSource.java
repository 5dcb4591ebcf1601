package stats.record;

import app.bootstrap.StatsManager;

import java.util.ArrayList;
import java.util.List;

/* A delayed report's usual source: the events StatsManager holds queued for the next batch (a copy; they stay queued). */
public class DefaultRecordSource implements RecordSource {

    @Override
    public List<StatsManager.Event> takeEvents() {
        StatsManager manager = StatsManager.getInstance();
        synchronized (manager) {
            return new ArrayList<>(manager.queued);
        }
    }
}
