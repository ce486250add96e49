/*
 * Opens a file as the data a loader hands on (an InputStream), names that data's class and closes
 * it again.
 */
package app.calendar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface StreamOpener {
    Class getInputClass();

    Object openFileStream(File file) throws FileNotFoundException;

    void closeStream(Object data) throws IOException;
}
