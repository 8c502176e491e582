/*
 * Robolectric tests and helpers for the path from the device search to a live connection. search
 * registers two bonded shadow devices in a fixed order and taps the main page's search button.
 * connect then taps the second item and polls until _connected is set, since the result arrives
 * asynchronously. The test checks the listed names, the error dialog for a failing device, the
 * chat page shown, a byte reaching the socket, and _disconnect.
 */
package b4a.CreoleHouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.view.View;
import android.widget.TextView;
import b4a.example3.customlistview;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SearchAndConnectTest {
	static BluetoothDevice house, other;

	static void waitUntil(BooleanSupplier done) throws InterruptedException {
		// At most 500 rounds of 10 ms, about five seconds, idling the main looper each round so
		// posted events run. The final assert fails on timeout.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(done.getAsBoolean());
	}

	// the next byte sent, or -1 without waiting
	static int next(InputStream sent) throws IOException {
		// Never blocks: -1 means no byte is waiting.
		return sent.available() > 0 ? sent.read() : -1;
	}

	// two paired devices, "Other" then "House"; taps search
	static customlistview search() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		other = adapter.getRemoteDevice("00:11:22:33:44:01");
		house = adapter.getRemoteDevice("00:11:22:33:44:02");
		shadowOf(other).setName("Other");
		shadowOf(house).setName("House");
		// The LinkedHashSet keeps the order Other then House, which the list shows.
		shadowOf(adapter).setBondedDevices(new LinkedHashSet<>(List.of(other, house)));
		// Child 1 of the main page is the search button, whose text MainPageTest checks.
		MainPageTest.root(b4xpages._mainpage).getChildAt(1).performClick();
		return b4xpages._mainpage._clvdevices;
	}

	// the path from the search to the house, which only its MAC reaches; returns its socket
	static BluetoothSocket connect() throws Exception {
		customlistview list = search();
		shadowOf(other).setShouldThrowSecurityExceptions(true);
		((View) list._getrawlistitem(1).Panel.getObject()).performClick();
		waitUntil(() -> b4xpages._mainpage._connected);
		// The tests read the app's bytes from this socket's sink, so they rely on it being the
		// socket the app connected with.
		return house.createRfcommSocketToServiceRecord(UUID.randomUUID());
	}

	@Test
	public void listsThePairedDevicesAndConnectsToTheOneTapped() throws Exception {
		MainPageTest.start();
		customlistview list = search();
		assertEquals(2, list._getsize());
		for (int i = 0; i < 2; i++) {
			TextView item = (TextView) list._getrawlistitem(i).Panel.getObject();
			assertEquals(i == 0 ? "Other" : "House", item.getText().toString());
		}
		// Item 0 is Other. Making it throw makes this connection fail.
		shadowOf(other).setShouldThrowSecurityExceptions(true);
		((View) list._getrawlistitem(0).Panel.getObject()).performClick();
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("Could not connect to the device.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertFalse(b4xpages._mainpage._connected);
		assertEquals(View.VISIBLE, MainPageTest.root(b4xpages._mainpage).getVisibility());
		shadowOf(other).setShouldThrowSecurityExceptions(false);

		BluetoothSocket socket = connect();
		assertEquals(View.GONE, MainPageTest.root(b4xpages._mainpage).getVisibility());
		// The chat page was created on its first show, with seven views.
		assertEquals(7, MainPageTest.root(b4xpages._mainpage._chat).getChildCount());
		b4xpages._mainpage._stream.Write(new byte[]{42});
		assertEquals(42, next(shadowOf(socket).getOutputStreamSink()));
		b4xpages._mainpage._disconnect();
		assertFalse(socket.isConnected());
		assertFalse(b4xpages._mainpage._connected);
	}
}
