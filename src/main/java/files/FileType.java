/*
 * Maps a file name to JSON or ZIP by how it ends, and builds the matching temporary extension,
 * such as ".temp.zip" for ZIP.
 */
package files;

import com.airbnb.lottie.utils.Logger;

public enum FileType {
  JSON(".json"),
  ZIP(".zip");

  public final String extension;

  FileType(String extension) {
    this.extension = extension;
  }

  public static FileType forFile(String fileName) {
    for (FileType fileType : FileType.values()) {
      // endsWith is case-sensitive, so "a.JSON" matches neither entry and falls back to JSON.
      if (fileName.endsWith(fileType.extension)) {
        return fileType;
      }
    }

    // Unknown extensions fall back to JSON.
    Logger.warning("Unable to find correct extension for " + fileName);
    return JSON;
  }

  public String tempExtension() {
    return ".temp" + extension;
  }

  @Override public String toString() {
    return extension;
  }
}
