package app.request;

import app.analytics.debug.VersionedDeviceInfo;
import model.report.entry.ReportRecord;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.List;

/* One stats upload: a batch of records, the directory they go to, a tag, the format version and the app they come
   from; encode() gives the bytes that are posted (Java serialization, the records as EventFileStore keeps them). */
public class ReportBody {
    public final List<ReportRecord> records;
    public final String directory;
    public final String tag;
    public final int version;
    public final VersionedDeviceInfo app;

    public ReportBody(List<ReportRecord> records, String directory, String tag, int version, VersionedDeviceInfo app) {
        this.records = records;
        this.directory = directory;
        this.tag = tag;
        this.version = version;
        this.app = app;
    }

    public byte[] encode() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeUTF(String.valueOf(directory));
            out.writeUTF(String.valueOf(tag));
            out.writeInt(version);
            out.writeUTF(String.valueOf(app.getTitle()));
            out.writeInt(app.getVersionCode());
            out.writeObject(records.toArray(new ReportRecord[0]));
        } catch (IOException e) {
            return new byte[0];
        }
        return bytes.toByteArray();
    }
}
