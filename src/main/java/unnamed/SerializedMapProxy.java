/*
 * Writes a map as a flags byte of 0, an int entry count and that many key/value object pairs, and
 * reads the same layout back into a HashMapBuilder. Java serialization calls readResolve after
 * readExternal, so callers receive the rebuilt map rather than this object.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;

public final class SerializedMapProxy implements Externalizable {
   private static final long serialVersionUID = 0L;
   public HashMapBuilder map;

   private final Object readResolve() {
      return this.map;
   }

   @Override
   public final void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
      // getClass throws NullPointerException if no stream was passed.
      input.getClass();
      byte flags = input.readByte();
      // Only a flags value of 0 is accepted; anything else fails before any entry is read.
      if (flags != 0) {
         throw new InvalidObjectException(ProtoBuilder2.valueMessage(flags, "Unsupported flags value: "));
      } else {
         int size = input.readInt();
         // A negative count is rejected before it reaches the builder; for example, -1 gives an
         // InvalidObjectException.
         if (size < 0) {
            throw new InvalidObjectException(ProtoBuilder2.concat("Illegal size value: ", size, '.'));
         } else {
            HashMapBuilder builder = new HashMapBuilder(size);

            for (int i = 0; i < size; i++) {
               // The key is read before the value, mirroring writeExternal, so each pair stays
               // aligned.
               builder.put(input.readObject(), input.readObject());
            }

            this.map = builder.build();
         }
      }
   }

   @Override
   public final void writeExternal(ObjectOutput output) throws IOException {
      output.getClass();
      output.writeByte(0);
      // The reader takes exactly this many pairs, so the written count must match the entries
      // iterated below.
      output.writeInt(this.map.size);

      for (Map.Entry entry : (Iterable<Map.Entry>) (MapEntrySet) this.map.entrySet()) {
         output.writeObject(entry.getKey());
         output.writeObject(entry.getValue());
      }
   }
}
