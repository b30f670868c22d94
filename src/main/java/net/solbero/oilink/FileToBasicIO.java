/*
 * Wraps a File as BasicIO and opens it lazily. The constructor only records the file and the mode,
 * so open must be called before readAt, writeAt or getSize, which all delegate to a
 * FileChannelToBasicIO built in open. Writable mode uses a RandomAccessFile in "rw" mode, which
 * creates the file if it is absent. Read-only mode uses a FileInputStream.
 */
package net.solbero.oilink;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class FileToBasicIO implements BasicIO {
  private final File file;
  private RandomAccessFile raf;
  private FileInputStream fis;
  private FileChannel fc;
  private FileChannelToBasicIO bio;
  private final boolean writable;

  public FileToBasicIO(File file, boolean writable) throws IOException {
    super();
    if (file == null) {
      throw new IllegalArgumentException("The file parameter may not be null");
    }
    this.file = file;
    this.writable = writable;
    // Defer creating the file descriptor until open()
  }

  public void open() throws IOException {
    if (writable) {
      raf = new RandomAccessFile(file, "rw");
      fis = null;
      fc = raf.getChannel();
    } else {
      fis = new FileInputStream(file);
      raf = null;
      fc = fis.getChannel();
    }
    bio = new FileChannelToBasicIO(fc);
  }

  public boolean canRead() {
    return true;
  }

  public boolean canWrite() {
    return writable;
  }

  public int readAt(long position, ByteBuffer buffer) throws IOException {
    return bio.readAt(position, buffer);
  }

  public void writeAt(long position, ByteBuffer buffer) throws IOException {
    bio.writeAt(position, buffer);
  }

  public long getSize() throws IOException {
    return bio.getSize();
  }

  /**
   * The null checks let close run even if open was never called or failed partway. IOExceptions
   * are swallowed so that every resource still gets a close attempt.
   */
  public void close() {
    if (bio != null) {
      bio.close();
    }
    
    try {
      if (fc != null) {
        fc.close();
      }
      if (raf != null) {
        raf.close();
      }
      if (fis != null) {
        fis.close();
      }
    }
    catch (IOException e) {
      // Exceptions during close are ignored
    }
  }

  /**
   * Returns only the last name segment, not the directory path.
   */
  @Override
  public String getUnderlyingFileName() {
    return this.file.getName();
  }

  @Override
  public File getUnderlyingFile() {
    return this.file;
  }
}
