/*
 * Adapts a SeekableByteChannel6 to the oilink BasicIO interface, so each positioned read or write
 * becomes a seek followed by a sequential read or write on the channel. The adapter holds the
 * channel for its whole life and closes it in close(), while open() does nothing. The optional
 * name is only reported back through getUnderlyingFileName().
 */
package com.oracle.outsidein;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import net.solbero.oilink.BasicIO;

public class SeekableByteChannel6ToBasicIO implements BasicIO
{
    private final SeekableByteChannel6 sbc;
    private final String fileName;

    public SeekableByteChannel6ToBasicIO(SeekableByteChannel6 sbc)
    {
        this.sbc = sbc;
        this.fileName = null;
    }

    public SeekableByteChannel6ToBasicIO(SeekableByteChannel6 sbc, String fileName)
    {
        this.sbc = sbc;
        this.fileName = fileName;
    }

    @Override
    public void open()
    {

    }

    @Override
    public boolean canRead()
    {
        return true;
    }

    @Override
    public boolean canWrite()
    {
        return true;
    }

    @Override
    public int readAt( long offset, ByteBuffer dst ) throws IOException
    {
        // The position is moved first so the read starts at offset; afterwards the channel
        // position sits just past the bytes read.
        this.sbc.position(offset);
        return this.sbc.read(dst);
    }

    @Override
    public void writeAt( long offset, ByteBuffer src ) throws IOException
    {
        this.sbc.position(offset);
        this.sbc.write(src);
    }

    @Override
    public long getSize() throws IOException
    {
        return this.sbc.size();
    }

    @Override
    public void close()
    {
        // An IOException from the channel is swallowed here, so close() never fails for the
        // caller.
        try
        {
            this.sbc.close();
        }
        catch( IOException e )
        {
        }
    }

    @Override
    public File getUnderlyingFile()
    {
        // No File is exposed even when a name was given; only the name passed to the constructor
        // is available.
        return null;
    }
    
    @Override
    public String getUnderlyingFileName()
    {
        return this.fileName;
    }
}
