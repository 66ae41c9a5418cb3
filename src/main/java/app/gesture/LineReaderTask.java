package app.gesture;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.Callable;

/** Reads lines from a stream until one ends with the given suffix. */
public class LineReaderTask implements Callable {

  /** Receives each line read, with the suffix stripped; may be null. */
  public List<String> lines;

  /** Stream to read from; cleared once reading is done. */
  public InputStream inputStream;

  /** Suffix marking the last line to read. */
  public final String suffix;

  /** Whether the line after the suffix line is parsed as the result. */
  public final boolean parseCount;

  /** Reusable buffer for reading lines. */
  public final StringBuilder lineBuffer;

  /** Whether the last readLine call found the stream exhausted with nothing buffered. */
  private boolean endOfInput;

  public LineReaderTask(String suffix, Boolean parseCount) {
    this.suffix = suffix;
    this.parseCount = parseCount;
    this.lineBuffer = new StringBuilder();
  }

  @Override
  public Object call() throws IOException {
    // Stays 0 unless parseCount is set and the suffix line is found.
    int checksum = 0;

    InputStreamReader reader = new InputStreamReader(inputStream, "UTF-8");

    // Loops until a line ends with the suffix, or until the stream is exhausted.
    while (true) {
      String line = readLine(reader);
      if (endOfInput) {
        break;
      }

      // Check whether the line ends with the suffix.
      boolean isChecksum = true;
      int lineLength = line.length();
      int suffixLength = suffix.length();
      int s = suffixLength - 1;  // s = suffix index
      int e = lineLength - 1;    // e = line index
      // A line shorter than the suffix cannot end with it.
      if (e < s) {
        isChecksum = false;
      } else {
        while (s >= 0) {
          // Compares from the end backwards; after a full match e points at the last character
          // before the suffix.
          if (suffix.charAt(s--) != line.charAt(e--)) {
            isChecksum = false;
            break;
          }
        }
        // Strip the suffix; a line holding nothing else is dropped.
        if (isChecksum) {
          if (e >= 0) {
            // With line "abcEND" and suffix "END", e ends at 2 and the kept line is "abc".
            line = line.substring(0, e + 1);
          } else {
            line = null;
          }
        }
      }
      if (lines != null && line != null) {
        lines.add(line);
      }

      // Stop at the suffix line; the line after it may hold the result.
      if (isChecksum) {
        if (parseCount) {
          // Throws NumberFormatException if the following line is not a plain integer.
          checksum = Integer.parseInt(readLine(reader));
        }
        break;
      }
    }

    // Closing the reader also closes the stream; references are dropped so the task holds no
    // stream or list afterwards.
    reader.close();
    inputStream = null;
    lines = null;

    return checksum;
  }

  /**
   * Reads a line from the given reader.
   * @param reader the reader to read from
   * @return the parsed string
   */
  public final String readLine(InputStreamReader reader) throws IOException {
    int ch;
    lineBuffer.setLength(0);
    // End of input returns whatever was buffered, which is empty once the stream is exhausted.
    while ((ch = reader.read()) != '\n' && ch != -1) {
      lineBuffer.append((char) ch);
    }
    endOfInput = ch == -1 && lineBuffer.length() == 0;
    return lineBuffer.toString();
  }

}
