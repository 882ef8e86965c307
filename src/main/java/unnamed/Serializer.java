/*
 * Reads a value from a file, writes it to an output target, and makes new instances.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;

public interface Serializer {
  Object readFrom(FileInputStream fis);

  void writeTo(Object obj, OutputTarget src) throws IOException;

  Object newInstance();
}
