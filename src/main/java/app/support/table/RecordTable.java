package app.support.table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RecordTable extends app.buffers.ProcessLevelCache.Table {
  public static RecordTable parse(ByteBuffer buffer) { return parseInto(buffer, new RecordTable());  }
  public static RecordTable parseInto(ByteBuffer buffer, RecordTable obj) {
    buffer.order(ByteOrder.LITTLE_ENDIAN);
    return obj.init(buffer.getInt(buffer.position()) + buffer.position(), buffer);
  }

  public String getName() { int o = offset(6); return o != 0 ? readString(o + position) : null; }
  public String getValue() { int o = offset(4); return o != 0 ? readString(o + position) : null; }
  public String getSource() { int o = offset(8); return o != 0 ? readString(o + position) : null; }
  public String getCategory() { int o = offset(10); return o != 0 ? readString(o + position) : null; }
  public String getUrl() { int o = offset(12); return o != 0 ? readString(o + position) : null; }
  public String getTitle() { int o = offset(14); return o != 0 ? readString(o + position) : null; }

  public RecordTable init(int _i, ByteBuffer _bb) {
    position = _i;
    buffer = _bb;
    return this;
  }
}
