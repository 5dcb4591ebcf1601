package net.info;

/* A key with the version byte it is used under, as the stats module's codec takes it. */
public final class HttpClientHandle {

    public final byte version;
    public final byte[] key;

    public HttpClientHandle(byte version, byte[] key) {
        this.version = version;
        this.key = key;
    }
}
