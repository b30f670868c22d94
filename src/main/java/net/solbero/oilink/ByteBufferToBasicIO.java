/*
 * Serves reads from an in-memory ByteBuffer through BasicIO. Writes are refused, and the size is
 * the buffer's capacity, so everything up to capacity counts as content whatever limit the buffer
 * had when it was passed in.
 */
package net.solbero.oilink;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public class ByteBufferToBasicIO implements BasicIO {
	private final ByteBuffer bb;
	private final String fileName;
	
	ByteBufferToBasicIO(ByteBuffer bb) {
		super();
		this.bb = bb;
		this.fileName = null;
	}

	ByteBufferToBasicIO(ByteBuffer bb, String fileName) {
		super();
		this.bb = bb;
		this.fileName = fileName;
	}

	public void open() {
		// no-op;
	}

	public boolean canRead() {
		return true;
	}

	public boolean canWrite() {
		return false;
	}

	/**
	 * Copies from position at most buffer.remaining() bytes and returns that count. For example,
	 * capacity 10, position 6 and room for 8 bytes returns 4. A position equal to capacity is
	 * accepted and returns 0.
	 */
	public int readAt(long position, ByteBuffer buffer) throws IOException {
		// adjust the size of the bytebuffer
		if (position < 0 || position > bb.capacity()) {
			throw new IllegalArgumentException("position parameter out of range");
		}
		bb.limit(bb.capacity());
		bb.position((int)position);
		int bytesReturned = 0;
		if (bb.remaining() > buffer.remaining()) {
			bytesReturned = buffer.remaining();
      // Narrow bb's limit so that put copies only what fits, since put would otherwise throw
      // BufferOverflowException. The next call resets the limit to capacity first.
      bb.limit(bb.position() + buffer.remaining());
		} else {
      bytesReturned = bb.remaining();
    }
		buffer.put(bb);
		return bytesReturned;
	}

	public void writeAt(long position, ByteBuffer buffer) throws IOException {
		throw new IllegalArgumentException("writeAt not allowed on fixed length ByteBuffer");
	}

	public long getSize() throws IOException {
		return bb.capacity();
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
