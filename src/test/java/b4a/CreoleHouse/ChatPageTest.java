/*
 * Robolectric tests of the control page, each starting from a fresh activity already connected to
 * the house device. The setup keeps the socket's output sink, from which next reads back each byte
 * the app sends. The tests tap _lampe1, _lampe2, _porte, _fenetre, _sonnerie, the exit view and
 * the back key. They check the bytes sent, the icons, the player, the dialogs and which page panel
 * is visible.
 */
package b4a.CreoleHouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothSocket;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import java.io.InputStream;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ChatPageTest {
	main activity;
	BluetoothSocket socket;
	InputStream sent;
	chatpage chat;

	@Before
	public void connect() throws Exception {
		activity = MainPageTest.start();
		socket = SearchAndConnectTest.connect();
		sent = shadowOf(socket).getOutputStreamSink();
		chat = b4xpages._mainpage._chat;
	}

	static void assertShows(String asset, ImageViewWrapper view) throws Exception {
		// One pixel at (8, 8) serves as the asset's fingerprint, so two assets with the same
		// colour there can't be told apart.
		int expected = Common.LoadBitmap("AssetsDir", asset).getObject().getPixel(8, 8);
		assertEquals(asset, expected, ((BitmapDrawable) view.getObject().getDrawable()).getBitmap().getPixel(8, 8));
	}

	// taps the dialog's button; null: none is asked
	void answer(String message, int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// With a null message, this asserts that no dialog exists.
		assertEquals(message, message == null ? dialog : shadowOf(dialog).getMessage());
		if (dialog != null) dialog.getButton(button).performClick();
		// Idling runs work posted to the main looper, such as the complete event of a resumable
		// sub.
		shadowOf(Looper.getMainLooper()).idle();
		// The reset keeps the next answer from seeing this dialog.
		ShadowAlertDialog.reset();
	}

	boolean chatShown() {
		return MainPageTest.root(chat).getVisibility() == View.VISIBLE;
	}

	@Test
	public void lampsDoorAndWindowSendTheirBytesAndSwapTheirIcons() throws Exception {
		// Each row gives the view, its icon after odd taps and its icon after even taps. The last
		// column is also its starting icon.
		Object[][] controls = {{chat._lampe1, "lampea.jpg", "lampe.jpg"}, {chat._lampe2, "lampea2.jpg", "lampe.jpg"},
				{chat._porte, "porteo.jpg", "portef.jpg"}, {chat._fenetre, "fenetreo.jpg", "fenetref.jpg"}};
		// One counter spans all taps: _lampe1 sends 4 and 5, _lampe2 6 and 7, _porte 8 and 9,
		// _fenetre 10 and 11.
		int command = 4;
		for (Object[] c : controls) {
			ImageViewWrapper view = (ImageViewWrapper) c[0];
			assertShows((String) c[2], view);
			for (int tap = 1; tap <= 2; tap++, command++) {
				view.getObject().performClick();
				assertEquals(command, SearchAndConnectTest.next(sent));
				assertShows((String) c[tap], view);
			}
		}
	}

	@Test
	public void bellRingsForTwoSeconds() throws Exception {
		// A 5000 ms sound outlasts the check, so the stop at exactly 2000 ms must come from the
		// page, not from the sound ending.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
		chat._sonnerie.getObject().performClick();
		assertEquals(3, SearchAndConnectTest.next(sent));
		assertShows("ClocheS.jpg", chat._sonnerie);
		MediaPlayer player = chat._player.getObject();
		assertTrue(player.isPlaying());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
		assertShows("ClocheS.jpg", chat._sonnerie);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertShows("Cloche.jpg", chat._sonnerie);
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(player).getState());
	}

	@Test
	public void exitAsksThenSendsZeroAndCloses() throws Exception {
		// The exit view is the second child of the chat page's panel.
		View exit = MainPageTest.root(chat).getChildAt(1);
		exit.performClick();
		answer("Are you sure you want to close the Bluetooth connection?", AlertDialog.BUTTON_NEGATIVE);
		// -1 means nothing was sent after the negative answer.
		assertEquals(-1, SearchAndConnectTest.next(sent));
		assertTrue(socket.isConnected() && chatShown() && !activity.isFinishing());
		exit.performClick();
		answer("Are you sure you want to close the Bluetooth connection?", AlertDialog.BUTTON_POSITIVE);
		// The positive answer sends 0, disconnects, hides the chat page and finishes the activity.
		assertEquals(0, SearchAndConnectTest.next(sent));
		assertFalse(socket.isConnected() || chatShown());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backKeyAsksToDisconnectOnlyWhenConnected() throws Exception {
		activity.onBackPressed();
		answer("Disconnect?", AlertDialog.BUTTON_NEGATIVE);
		assertTrue(socket.isConnected() && chatShown());
		activity.onBackPressed();
		answer("Disconnect?", AlertDialog.BUTTON_POSITIVE);
		assertFalse(socket.isConnected() || chatShown() || b4xpages._mainpage._connected);
		assertEquals(View.VISIBLE, MainPageTest.root(b4xpages._mainpage).getVisibility());
		// Shown again while disconnected, the page closes on back with no dialog.
		b4xpages._showpage(activity.activityBA, "Chat Page");
		activity.onBackPressed();
		answer(null, 0);
		assertFalse(chatShown());
	}
}
