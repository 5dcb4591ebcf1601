package app.http.interceptor;

import java.io.EOFException;

import kotlin.jvm.internal.DefaultConstructorMarker;

import okio.Buffer;

public final class PlainTextUtil {
    public final static Sniffer sniffer = new Sniffer(null);

    public static final class Sniffer {

        public Sniffer() {
        }

        public /* synthetic */ Sniffer(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns true if the first 16 code points within the first 64 bytes of {@code buffer}
         * contain no control characters other than whitespace.
         */
        public boolean isPlainText(Buffer buffer) {
            try {
                Buffer prefix = new Buffer();
                long byteCount = buffer.size() < 64 ? buffer.size() : 64;
                buffer.copyTo(prefix, 0, byteCount);
                for (int j = 0; j < 16; j++) {
                    if (prefix.exhausted()) {
                        break;
                    }
                    int charCode = prefix.readUtf8CodePoint();
                    if (Character.isISOControl(charCode) && !Character.isWhitespace(charCode)) {
                        return false;
                    }
                }
                return true;
            } catch (EOFException e) {
                return false; // Truncated UTF-8 sequence.
            }
        }
    }

}
