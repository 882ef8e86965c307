package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * File extensions for the data URL headers that BlobDownloader cannot cut into an extension by
 * itself (the type between '/' and ';'), keyed by the lowercased header.
 */
public final class MimeTypes {
    public static final Map<String, String> extensions = new HashMap<>();

    static {
        extensions.put("data:image/jpeg;base64", ".jpg");
        extensions.put("data:image/svg+xml;base64", ".svg");
        extensions.put("data:audio/ogg; codecs=opus;base64", ".ogg");
        extensions.put("data:audio/mpeg;base64", ".mp3");
        extensions.put("data:video/quicktime;base64", ".mov");
        extensions.put("data:text/plain;base64", ".txt");
        extensions.put("data:application/msword;base64", ".doc");
        extensions.put("data:application/vnd.openxmlformats-officedocument.wordprocessingml.document;base64", ".docx");
        extensions.put("data:application/vnd.ms-excel;base64", ".xls");
        extensions.put("data:application/vnd.openxmlformats-officedocument.spreadsheetml.sheet;base64", ".xlsx");
        extensions.put("data:application/octet-stream;base64", ".bin");
    }
}
