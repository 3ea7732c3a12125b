/*
 * Reads 16-bit values at offset plus position, giving 0 for positions at or past limit;
 * construction also creates the shared ExecutorFactory instance.
 */
package util.buffer;

import java.nio.ByteBuffer;

public class BufferView {
    public ByteBuffer buffer;
    public int limit, flags, offset;

    public BufferView(){
        // Makes sure the shared factory instance exists.
        if(ExecutorFactory.instance == null) ExecutorFactory.instance = new ExecutorFactory();

    }

    public final int readShort(int position) {
        return position < limit ? (buffer.getShort(offset + position) ) : 0;
    }
}
