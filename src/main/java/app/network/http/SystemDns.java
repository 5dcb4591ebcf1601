/*
 * OkHttp Dns that resolves through the system resolver and rethrows any failure from it, checked
 * or unchecked, as an UnknownHostException carrying the original message.
 */
package app.network.http;

import app.startup.init.StringCipher;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

public class SystemDns implements Dns {
    static {
        StringCipher.setExtraData("");
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        try {
            return Dns.SYSTEM.lookup(hostname);
        } catch (Exception e) {
            throw new UnknownHostException(e.getMessage());
        }
    }
}
