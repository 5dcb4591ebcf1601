package org.bun.mittmdid.help;

/* Stand-in for the MSA device-id SDK's helper (not served): this host has no OAID, so none is reported. */
public class MiitHelper {
    public static String oaid = "";

    public static String getOAID() {
        return oaid;
    }
}
