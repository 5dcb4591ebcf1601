package app.support.table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class VersionTable extends app.buffers.ProcessLevelCache.Table {
    public static VersionTable parse(ByteBuffer buffer) { return parseInto(buffer, new VersionTable());  }
    public static VersionTable parseInto(ByteBuffer buffer, VersionTable obj) {
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        return obj.init(buffer.getInt(buffer.position()) + buffer.position(), buffer);
    }

    public int getVersion() { int o = offset(4); return o != 0 ? buffer.getInt(o + position) : 0; }

    public VersionTable init(int _i, ByteBuffer _bb) {
        position = _i;
        buffer = _bb;
        return this;
    }
}
