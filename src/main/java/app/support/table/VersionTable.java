/*
 * Reads a FlatBuffers table holding one int field, finding the root table the same way RecordTable
 * does.
 */
package app.support.table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class VersionTable extends com.google.flatbuffers.Table {
    public static VersionTable parse(ByteBuffer buffer) { return parseInto(buffer, new VersionTable());  }
    public static VersionTable parseInto(ByteBuffer buffer, VersionTable obj) {
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        return obj.init(buffer.getInt(buffer.position()) + buffer.position(), buffer);
    }

    /**
     * An absent field reads as 0, so an explicit zero and a missing version look the same to
     * callers.
     */
    public int getVersion() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }

    public VersionTable init(int _i, ByteBuffer _bb) {
        bb_pos = _i;
        bb = _bb;
        return this;
    }
}
