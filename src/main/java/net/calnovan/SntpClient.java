/*
 * Performs a single SNTP exchange over UDP and turns the reply into a corrected wall-clock time.
 * requestTime builds a 48-byte client packet, sends it to port 123 and reuses the same buffer for
 * the reply. It then reads the NTP timestamps with readTimestamp and checks the header with
 * validateResponse. It stores destination time plus clock offset in correctedTime, which is valid
 * only after requestTime returned true.
 */
package net.calnovan;

import app.startup.init.StringCipher;

import android.os.SystemClock;
import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

public class SntpClient {
    public long correctedTime;

    public static class SntpException extends Exception {
        public SntpException(String message) {
            super(message);
        }
    }

    /**
     * The last argument receives the server's transmit timestamp. Replies are rejected for leap
     * indicator 3 (clock unsynchronized), modes other than 4 or 5, stratum 0 or above 15, or a
     * zero timestamp.
     */
    public static void validateResponse(byte leapIndicator, byte mode, int stratum, long serverOriginateTime)
            throws SntpException {
        if (leapIndicator == 3) {
            throw new SntpException(StringCipher.setExtraData(""));
        }
        if (mode != 4 && mode != 5) {
            throw new SntpException(StringCipher.setExtraData("") + mode);
        }
        if (stratum == 0 || stratum > 15) {
            throw new SntpException(StringCipher.setExtraData("") + stratum);
        }
        if (serverOriginateTime == 0) {
            throw new SntpException(StringCipher.setExtraData(""));
        }
    }

    /**
     * Converts a 64-bit NTP timestamp (seconds since 1900 plus a 32-bit fraction) to Unix
     * milliseconds. 2208988800 is the seconds from 1900 to 1970. A fraction of 0x80000000 adds 500
     * ms. An all-zero timestamp maps to 0 rather than a 1900 date.
     */
    public final long readTimestamp(byte[] buffer, int offset) {
        long seconds = readUint32(buffer, offset);
        long fraction = readUint32(buffer, offset + 4);
        if (seconds == 0 && fraction == 0) {
            return 0;
        }
        return ((seconds - 2208988800L) * 1000) +
                ((fraction * 1000) / 0x100000000L);
    }

    public long getCorrectedTime() {
        return correctedTime;
    }

    /**
     * Reads four bytes big-endian; masking with 0xFF and returning a long keeps values of 2^31 and
     * up positive.
     */
    public final long readUint32(byte[] buffer, int offset) {
        int b0 = buffer[offset] & 0xFF;
        int b1 = buffer[offset + 1] & 0xFF;
        int b2 = buffer[offset + 2] & 0xFF;
        int b3 = buffer[offset + 3] & 0xFF;
        return ((long) b0 << 24) + ((long) b1 << 16) + ((long) b2 << 8) + b3;
    }

    /**
     * Inverse of readTimestamp. For 1500 ms, the seconds field is 1 + 2208988800 and the fraction
     * is 500 × 2^32 / 1000 = 0x80000000. The lowest fraction byte is filled with a random value,
     * so that byte differs from one request to the next.
     */
    public final void writeTimestamp(byte[] buffer, int offset, long timestamp) {
        if (timestamp == 0) {
            Arrays.fill(buffer, offset, offset + 8, (byte) 0);
            return;
        }

        long secondsSince1900 = (timestamp / 1000) + 2208988800L;
        buffer[offset++] = (byte) (secondsSince1900 >> 24);
        buffer[offset++] = (byte) (secondsSince1900 >> 16);
        buffer[offset++] = (byte) (secondsSince1900 >> 8);
        buffer[offset++] = (byte) (secondsSince1900 >> 0);

        long fraction = ((timestamp % 1000) * 0x100000000L) / 1000;
        buffer[offset++] = (byte) (fraction >> 24);
        buffer[offset++] = (byte) (fraction >> 16);
        buffer[offset++] = (byte) (fraction >> 8);
        buffer[offset] = (byte) (Math.random() * 255);
    }

    public boolean requestTime(String host, int timeout) {
        DatagramSocket socket = null;
        try {
            InetAddress address = InetAddress.getByName(host);
            socket = new DatagramSocket();
            socket.setSoTimeout(timeout);

            // The request and the response share this buffer, so the reply overwrites the sent
            // bytes before they are parsed.
            byte[] buffer = new byte[48];
            DatagramPacket request = new DatagramPacket(buffer, buffer.length, address, 123);

            // 0x1B sets leap indicator 0, version 3 and mode 3 (client).
            buffer[0] = 0x1B;

            long requestTime = System.currentTimeMillis();
            // The monotonic clock measures the round trip, so a wall-clock change during the
            // exchange does not distort destinationTime.
            long requestTimestamp = SystemClock.elapsedRealtime();

            writeTimestamp(buffer, 40, requestTime);

            socket.send(request);
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);

            long responseTimestamp = SystemClock.elapsedRealtime();
            long roundTripTime = responseTimestamp - requestTimestamp;
            long destinationTime = requestTime + roundTripTime;

            byte leapIndicator = (byte) ((buffer[0] >> 6) & 0x03);
            byte mode = (byte) (buffer[0] & 0x07);
            int stratum = buffer[1] & 0xFF;

            // The server copies the client's transmit time into bytes 24–31; bytes 32–39 and 40–47
            // hold the server's receive and transmit times.
            long originateTime = readTimestamp(buffer, 24);
            long receiveTime = readTimestamp(buffer, 32);
            long transmitTime = readTimestamp(buffer, 40);

            validateResponse(leapIndicator, mode, stratum, transmitTime);

            long processingTime = roundTripTime - (transmitTime - receiveTime);
            // Example: originate 1000, receive 1600, transmit 1610, destination 1020 gives offset
            // ((600) + (1610 − 1020)) / 2 = 595, processing time 20 − 10 = 10, and corrected time
            // 1615.
            long offset = ((receiveTime - originateTime) + (transmitTime - destinationTime)) / 2;

            Log.d(StringCipher.setExtraData(""), StringCipher.setExtraData("") + address.toString() + StringCipher.setExtraData("") + processingTime);
            Log.d(StringCipher.setExtraData(""), StringCipher.setExtraData("") + processingTime + StringCipher.setExtraData("") + offset + StringCipher.setExtraData(""));

            correctedTime = destinationTime + offset;

            return true;

        } catch (Exception e) {
            Log.e(StringCipher.setExtraData(""), StringCipher.setExtraData("") + e.getMessage());
            return false;
        } finally {
            if (socket != null) socket.close();
        }
    }
}
