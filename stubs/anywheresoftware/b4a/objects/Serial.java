// Stand-in for the B4A Serial library: a Bluetooth serial port (RFCOMM, serial port profile) to a paired device.
package anywheresoftware.b4a.objects;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class Serial {
	private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
	private String eventName;
	private BluetoothSocket socket;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase();
	}

	// name -> MAC address of each paired device
	public Map GetPairedDevices() {
		Map devices = new Map();
		devices.Initialize();
		for (BluetoothDevice d : BluetoothAdapter.getDefaultAdapter().getBondedDevices()) devices.Put(d.getName(), d.getAddress());
		return devices;
	}

	// Connects off the UI thread, then raises <event>_Connected(Success) on it.
	public void Connect(BA ba, String macAddress) {
		new Thread(() -> {
			boolean success;
			try {
				socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress).createRfcommSocketToServiceRecord(SERIAL_PORT);
				socket.connect();
				success = true;
			} catch (IOException | RuntimeException e) {
				success = false;
			}
			boolean connected = success;
			new Handler(Looper.getMainLooper()).post(() -> ba.raiseEvent2(this, false, eventName + "_connected", false, connected));
		}).start();
	}

	public InputStream getInputStream() throws IOException {
		return socket.getInputStream();
	}

	public OutputStream getOutputStream() throws IOException {
		return socket.getOutputStream();
	}

	public void Disconnect() throws IOException {
		if (socket != null) socket.close();
	}
}
