/*
 * Carries the events of one delayed report through a Parcel, so the list can travel inside a
 * Bundle. fromSource fills it from a RecordSource at the moment the report is built. writeToParcel
 * writes a count followed by ten fields per event, and CREATOR reads them back in exactly that
 * order. Any field added to one side must be added at the same position on the other, or every
 * later read shifts.
 */
package stats.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.bootstrap.StatsManager;
import stats.record.RecordSource;

import java.util.ArrayList;
import java.util.List;

/* The events of one delayed report, taken from its source when the report is scheduled. */
public class ReportData implements Parcelable {
    /**
     * Kept exactly as passed in: the constructor makes no copy.
     */
    public final List<StatsManager.Event> events;

    public ReportData(List<StatsManager.Event> events) {
        this.events = events;
    }

    /**
     * The report holds whatever takeEvents returns at this call; later changes to the source are
     * not seen.
     */
    public static ReportData fromSource(RecordSource source) {
        return new ReportData(source.takeEvents());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The count comes first so the reader knows how many event records follow; an empty list
        // writes only 0.
        parcel.writeInt(events.size());
        for (StatsManager.Event event : events) {
            parcel.writeString(event.name);
            parcel.writeInt(event.code);
            parcel.writeBundle(event.bundle);
            parcel.writeInt(event.seq);
            parcel.writeInt(event.mode);
            parcel.writeLong(event.timestamp);
            // Booleans go out as 1 or 0, and the reader counts only 1 as true.
            parcel.writeInt(event.immediate ? 1 : 0);
            parcel.writeInt(event.cacheable ? 1 : 0);
            parcel.writeString(event.from);
            parcel.writeString(event.to);
        }
    }

    public static final Creator<ReportData> CREATOR = new Creator<ReportData>() {
        @Override
        public ReportData createFromParcel(Parcel parcel) {
            int size = parcel.readInt();
            List<StatsManager.Event> events = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                String name = parcel.readString();
                int code = parcel.readInt();
                // Reads with this class's loader so that Parcelable values stored inside the
                // bundle can be resolved.
                Bundle bundle = parcel.readBundle(ReportData.class.getClassLoader());
                int seq = parcel.readInt();
                int mode = parcel.readInt();
                long timestamp = parcel.readLong();
                boolean immediate = parcel.readInt() == 1;
                boolean cacheable = parcel.readInt() == 1;
                // Java evaluates arguments from left to right, so the first readString gives from
                // and the second gives to, which matches the write order.
                events.add(new StatsManager.Event(name, code, bundle, seq, mode, timestamp, immediate, cacheable, parcel.readString(), parcel.readString()));
            }
            return new ReportData(events);
        }

        @Override
        public ReportData[] newArray(int size) {
            return new ReportData[size];
        }
    };
}
