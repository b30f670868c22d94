package net.solbero.oilink;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * This is a special BasicIO class used to return data to a Filter implementation.
 * Data is read from the link as it arrives; the position passed to readAt is ignored.
 */
public final class BlockingReadableBasicIO implements BasicIO {
	/**
	 * Every read goes through this link's waitForMessage, so other native requests are still
	 * served while a read waits.
	 */
	private final OILink oil;
	/**
	 * Holds bytes that have been received but not yet copied out; null when none are held.
	 */
	private ByteBuffer recentData = null;
	private boolean closed = false;

	public BlockingReadableBasicIO(OILink oil) {
		super();
		this.oil = oil;
	}

	public void open() {
		// no-op
	}

	public boolean canRead() {
		return true;
	}

	public boolean canWrite() {
		return false;
	}

	/**
	 * The position is ignored and bytes come in the order the link delivers them. The call returns
	 * only when buffer is full or the link is closed.
	 */
	public int readAt(long position, ByteBuffer buffer) throws IOException {
		// This is the special readAt. Data must be read from the socket until the requested number of bytes have been read.
		int bytesReturned = 0;
		while (buffer.remaining() > 0) {
			// Check for recently read data
			if (recentData != null && recentData.remaining() >= buffer.remaining()) {
				// Here recentData alone can finish the request, so its limit is narrowed to copy
				// only what buffer still lacks. Example: with 100 bytes held and 30 wanted, 30 are
				// copied and 70 are kept for the next call.
				bytesReturned += buffer.remaining();
        int realRecentLimit = recentData.limit();
        recentData.limit(recentData.position() + buffer.remaining());
				buffer.put(recentData);
        recentData.limit(realRecentLimit);  // Reset the limit in case there are bytes left over
				if (!recentData.hasRemaining()) {
					recentData = null;
				}
      } else {  // Need to read a buffer's worth of data to complete the request
				// Leftover bytes that are fewer than the need are copied first, and then more data
				// is fetched.
				if (recentData != null) {
					bytesReturned += recentData.remaining();
					buffer.put(recentData);
					recentData = null;
				}
        
				// Once closed, each call returns what it has gathered, which may be 0, and never
				// -1.
				if (closed) {
					break;
        }
        
				// Wait for the IO data. On receipt, save the data in recentData.
				OILinkMessages.ToClient msg = oil.waitForMessage(OILinkMessages.ToClient.Type.IODATA, "Special readAt");
				if (msg.getType() == OILinkMessages.ToClient.Type.IODATA) {
					OILinkMessages.IOData ioData = msg.getIoData();
					if (!oil.files.isEmpty() && ioData.getIoId() < oil.files.size()) {
						// The id must map to this very object. Data addressed to another BasicIO
						// throws.
						if (oil.files.get(ioData.getIoId()) != this) {
							throw new IllegalArgumentException("IO id references the incorrect BasicIO object");
						}
						// The payload that follows IODATA is read at once so the next frame header
						// stays aligned. It becomes recentData and is copied on the next pass of
						// the loop.
						recentData = oil.readBytes(ioData.getCount());
          } else {
						throw new IllegalArgumentException("IO id of " + ioData.getIoId() +" is invalid");
          }
				} else if (msg.getType() == OILinkMessages.ToClient.Type.IODATAEOF) {
					// No more data to return, though the callback may be asking for more.
					this.closed = true;
					break;
        }
      }
    }
    
		return bytesReturned;

	}

	public void writeAt(long position, ByteBuffer buffer) throws IOException {
		// Writes and size queries throw IllegalArgumentException rather than IOException, so
		// callers that catch only IOException do not see them.
		throw new IllegalArgumentException("Write not allowed");
	}

	public long getSize() throws IOException {
		throw new IllegalArgumentException("Get size not allowed");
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
		return null;
	}
}
