/*
 * Carries one crash upload in a Parcel. writeToParcel and the Parcel constructor must keep the
 * same order: the seven strings, then source. A new field has to go in the same place in both, or
 * every later field is read wrongly.
 */
package app.crashdialog;

import app.cache3.ArchiveCache;

import android.os.Parcel;
import android.os.Parcelable;

/* A crash report on its way to the crash server: where it goes, the app and device it is from, and the report itself. */
public class UploadRecord implements Parcelable {

    public String endpoint;
    public String appKey;
    public String fileName;
    public String deviceId;
    public String versionName;
    public String channel;
    public String token;
    public ArchiveCache source;

    public UploadRecord() {
    }

    public UploadRecord(Parcel in) {
        endpoint = in.readString();
        appKey = in.readString();
        fileName = in.readString();
        deviceId = in.readString();
        versionName = in.readString();
        channel = in.readString();
        token = in.readString();
        // ArchiveCache's class loader is passed so the parcel can rebuild the nested object.
        source = in.readParcelable(ArchiveCache.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(endpoint);
        out.writeString(appKey);
        out.writeString(fileName);
        out.writeString(deviceId);
        out.writeString(versionName);
        out.writeString(channel);
        out.writeString(token);
        out.writeParcelable(source, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UploadRecord> CREATOR = new Creator<UploadRecord>() {
        @Override
        public UploadRecord createFromParcel(Parcel in) {
            return new UploadRecord(in);
        }

        @Override
        public UploadRecord[] newArray(int size) {
            return new UploadRecord[size];
        }
    };
}
