// Stand-in for the Basic4Android RandomAccessFile library's AsyncStreams
// (anywheresoftware.b4a.randomaccessfile.AsyncStreams): reads and writes a pair of streams on
// background threads and raises its events on the main thread.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Only the plain mode: unlike the B4A AsyncStreams library, this stub has no InitializePrefix, so
 * Write never adds a length prefix and the reader raises each chunk as it arrives.
 */
public class AsyncStreams {
    /** One Initialize .. Close span; threads and posted events of an old session do nothing. */
    private Session session;

    /**
     * Starts reading In (raising `<event>_newdata(byte[])`, `<event>_terminated` at end of stream,
     * `<event>_error` on a failure, with the process BA's last exception set) and a writer thread that
     * sends the queued Write buffers to Out in order. Either stream may be null.
     */
    public void Initialize(BA ba, InputStream In, OutputStream Out, String EventName) {
        Close();
        session = new Session(ba, In, Out, EventName.toLowerCase(BA.cul));
        session.start();
    }

    public boolean IsInitialized() {
        return session != null;
    }

    /** Queues the bytes for writing; false when the queue stays full for 100 ms (the data is dropped). */
    public boolean Write(byte[] Buffer) {
        Session s = session;
        if (s == null || s.out == null)
            throw new IllegalStateException("AsyncStreams.Write: the output stream is not initialized.");
        try {
            return s.queue.offer(Buffer.clone(), 100, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    /** Stops both threads and closes the streams; no error or terminated event follows. */
    public void Close() {
        Session s = session;
        session = null;
        if (s != null)
            s.close();
    }

    private final class Session {
        final BA ba;
        final InputStream in;
        final OutputStream out;
        final String event;
        final ArrayBlockingQueue<byte[]> queue = new ArrayBlockingQueue<byte[]>(100);
        volatile boolean working = true;
        Thread reader, writer;

        Session(BA ba, InputStream in, OutputStream out, String event) {
            this.ba = ba;
            this.in = in;
            this.out = out;
            this.event = event;
        }

        void start() {
            if (in != null) {
                reader = new Thread(new Runnable() {
                    public void run() {
                        read();
                    }
                }, "AsyncStreams reader");
                reader.setDaemon(true);
                reader.start();
            }
            if (out != null) {
                writer = new Thread(new Runnable() {
                    public void run() {
                        write();
                    }
                }, "AsyncStreams writer");
                writer.setDaemon(true);
                writer.start();
            }
        }

        private void read() {
            byte[] buffer = new byte[8192];
            try {
                while (working) {
                    int count = in.read(buffer);
                    if (count < 0) {
                        raise("_terminated", null, null);
                        return;
                    }
                    if (count > 0)
                        raise("_newdata", Arrays.copyOf(buffer, count), null);
                }
            } catch (IOException e) {
                raise("_error", null, e);
            }
        }

        private void write() {
            try {
                while (working) {
                    byte[] data = queue.take();
                    out.write(data);
                    out.flush();
                }
            } catch (InterruptedException e) {
                // closed
            } catch (IOException e) {
                raise("_error", null, e);
            }
        }

        /** Raises the event on the main thread unless this session was closed meanwhile. */
        private void raise(final String suffix, final byte[] data, final Exception error) {
            if (!working)
                return;
            BA.handler.post(new Runnable() {
                public void run() {
                    if (!working)
                        return;
                    if (data != null) {
                        ba.raiseEvent(AsyncStreams.this, event + suffix, new Object[] {data});
                        return;
                    }
                    // the link is over: a second failure of the other thread stays silent
                    working = false;
                    if (error != null)
                        ba.processBA().setLastException(error);
                    ba.raiseEvent(AsyncStreams.this, event + suffix);
                }
            });
        }

        void close() {
            working = false;
            if (writer != null)
                writer.interrupt();
            if (reader != null)
                reader.interrupt();
            try {
                if (in != null)
                    in.close();
            } catch (IOException e) {
                BA.LogInfo("AsyncStreams: " + e);
            }
            try {
                if (out != null)
                    out.close();
            } catch (IOException e) {
                BA.LogInfo("AsyncStreams: " + e);
            }
        }
    }
}
