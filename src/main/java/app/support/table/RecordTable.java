/*
 * Reads a FlatBuffers table of six optional string fields from a ByteBuffer. parse resolves the
 * root table's position, and each getter looks up its vtable slot relative to bb_pos, returning
 * null when the field is absent.
 */
package app.support.table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RecordTable extends com.google.flatbuffers.Table {
  public static RecordTable parse(ByteBuffer buffer) { return parseInto(buffer, new RecordTable());  }
  public static RecordTable parseInto(ByteBuffer buffer, RecordTable obj) {
    // Switches the caller's buffer to little-endian, the FlatBuffers byte order; the buffer keeps
    // this order afterwards.
    buffer.order(ByteOrder.LITTLE_ENDIAN);
    // The root offset stored at the current position counts from that position: position 8 holding
    // 12 puts the table at 20.
    return obj.init(buffer.getInt(buffer.position()) + buffer.position(), buffer);
  }

  public String getName() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Slots 4, 6, 8 and onward map to fields 0, 1, 2 and onward. getValue reads slot 4 and getName
   * reads slot 6, so the getter order differs from the field order.
   */
  public String getValue() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public String getSource() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  public String getCategory() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public String getUrl() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  public String getTitle() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }

  public RecordTable init(int _i, ByteBuffer _bb) {
    bb_pos = _i;
    bb = _bb;
    return this;
  }
}
