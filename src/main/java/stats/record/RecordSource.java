package stats.record;

import app.bootstrap.StatsManager;

import java.util.List;

/* Where a delayed report takes its events from when it is scheduled. */
public interface RecordSource {
    List<StatsManager.Event> takeEvents();
}
