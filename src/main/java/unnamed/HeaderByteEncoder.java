/*
 * Turns header pairs into one array of alternating name and value byte arrays, and rewrites each
 * value whose name matches HeaderKeys.marker by decoding it with ValueCodec.DEFAULT. A matching
 * value without commas is decoded in place. The first comma found in a matching value rebuilds the
 * array so that each comma-separated part becomes its own name/part pair.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Logger;

public abstract class HeaderByteEncoder {

    private static final Logger log;

    static {
        log = Logger.getLogger(HeaderByteEncoder.class.getName());
    }

    public static
      byte[][]
      encodeHeaderPairs(ArrayList headers) {
        // Index 2n holds the name of the nth header and index 2n+1 holds its value.
        byte[][] headerBytes = new byte[headers.size() * 2][];

        int index = 0;
        for (Iterator i = headers.iterator(); i.hasNext(); ) {
            HeaderPair header = (HeaderPair) i.next();
            headerBytes[index++] = header.name.toByteArray();
            headerBytes[index++] = header.value.toByteArray();
        }

        byte[] lowercaseName = HeaderKeys.marker;
        headers:
        for (int i = 0; i < headerBytes.length; i += 2) {
            byte[] name = headerBytes[i];
            byte[] value = headerBytes[i + 1];
            if (HeaderKeys.matches(name, lowercaseName)) {
                for (int j = 0; j < value.length; j++) {
                    if (value[j] == (byte) (',')) {
                        ArrayList expanded = new ArrayList(headerBytes.length + 10);
                        for (int k = 0; k < i; k++) {
                            expanded.add(headerBytes[k]);
                        }

                        // From the current pair to the end, non-matching pairs are copied
                        // unchanged and matching ones are split.
                        for (; i < headerBytes.length; i += 2) {
                            name = headerBytes[i];
                            value = headerBytes[i + 1];
                            if (!HeaderKeys.matches(name, lowercaseName)) {
                                expanded.add(name);
                                expanded.add(value);
                                continue;
                            }

                            int begin = 0;
                            // Running k up to value.length emits the segment after the last comma;
                            // "a,b" gives parts "a" and "b", "a," gives "a" and an empty part, and
                            // spaces are kept.
                            for (int k = 0; k <= value.length; k++) {
                                if (k == value.length || value[k] == (byte) (',')) {
                                    byte[] part = ValueCodec.DEFAULT
                                      .decode(new String(value, begin, k - begin, HeaderCharsets.DEFAULT));
                                    expanded.add(name);
                                    expanded.add(part);
                                    begin = k + 1;
                                }
                            }
                        }
                        headerBytes = (byte[][]) expanded.toArray(new byte[0][]);
                        // The rebuild has already handled every remaining pair, so the outer scan
                        // ends here.
                        break headers;
                    }
                }

                // With no comma, the whole value is decoded and stored back in the same slot.
                byte[] newValue = ValueCodec.DEFAULT
                  .decode(new String(value, HeaderCharsets.DEFAULT));
                headerBytes[i + 1] = newValue;
            }
        }
        return headerBytes;
    }
}
