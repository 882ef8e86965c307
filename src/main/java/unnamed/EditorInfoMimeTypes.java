package unnamed;

import android.view.inputmethod.EditorInfo;

/** Utility class for setting the MIME types on an {@link EditorInfo} instance. */
public abstract class EditorInfoMimeTypes {

  /**
   * Sets the {@link EditorInfo#contentMimeTypes} field.
   */
  public static void setContentMimeTypes(
      EditorInfo editorInfo, String[] contentMimeTypes) {
    // The array is stored as given, without a copy.
    editorInfo.contentMimeTypes = contentMimeTypes;
  }
}
