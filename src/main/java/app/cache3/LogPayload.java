package app.cache3;

/* A crash report packed for upload: the zip of its files and values, and the key-value index stored inside it. */
public final class LogPayload {

    public final byte[] archive;
    public final byte[] index;

    public LogPayload(byte[] archive, byte[] index) {
        this.archive = archive;
        this.index = index;
    }
}
