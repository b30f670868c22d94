/*
 * Adapts a FileChannel to BasicIO by moving the channel's position before each read or write, so
 * callers pass absolute offsets. close does nothing, so the channel stays open until its supplier
 * closes it, as FileToBasicIO does.
 */
package net.solbero.oilink;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class FileChannelToBasicIO implements BasicIO {
	private final FileChannel fc;
	private final String fileName;

	FileChannelToBasicIO(FileChannel fc) {
		super();
		this.fc = fc;
		this.fileName = null;
	}
	
	FileChannelToBasicIO(FileChannel fc, String fileName) {
		super();
		this.fc = fc;
		this.fileName = fileName;
	}
	
	public void open() {
		// no-op
	}

	public boolean canRead() {
		return true;
	}

	public boolean canWrite() {
		return true;
	}

	/**
	 * Returns fc.read's count, which can be less than the buffer's room, and is -1 at end of file.
	 */
	public int readAt(long position, ByteBuffer buffer) throws IOException {
		fc.position(position);
		return fc.read(buffer);
	}

	public void writeAt(long position, ByteBuffer buffer) throws IOException {
		fc.position(position);
		fc.write(buffer);
	}

	public long getSize() throws IOException {
		return fc.size();
	}

	public void close() {
		// no-op
	}

	@Override
	public File getUnderlyingFile() {
		return null;
	}

	@Override
	public String getUnderlyingFileName() {
		return fileName;
	}

}
