// Stand-in for the B4A RandomAccessFile library's AsyncStreams: the bytes written reach the stream in order.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.BA;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AsyncStreams {
	private InputStream in;
	private OutputStream out;

	/**
	 * No reading or NewData events here, and Write blocks the caller, unlike B4A's AsyncStreams,
	 * which uses background threads.
	 */
	public void Initialize(BA ba, InputStream in, OutputStream out, String eventName) {
		this.in = in;
		this.out = out;
	}

	public void Write(byte[] buffer) throws IOException {
		out.write(buffer);
		out.flush();
	}

	public void Close() throws IOException {
		in.close();
		out.close();
	}
}
