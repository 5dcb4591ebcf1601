/*
 * Builds process-wide constants once at class load: a synchronized list seeded with three integer
 * codes, and one shared HttpClientHandle made from a one-byte flag and a byte array.
 */
package app.support.keys;

import net.info.HttpClientHandle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CodeRegistry {
    public static final List<Integer> codes;
    public static final byte[] emptyKey = new byte[]{};
    public static final HttpClientHandle codec;

    static {
        codes = Collections.synchronizedList(new ArrayList<Integer>());
        codec = new HttpClientHandle((byte) 0x01, emptyKey);
        codes.add(67253109);
        codes.add(84017781);
        codes.add(67276405);
    }
}
