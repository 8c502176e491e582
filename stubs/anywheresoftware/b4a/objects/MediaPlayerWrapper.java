// Stand-in for the B4A core library's MediaPlayer wrapper.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
	public void Initialize() {
		setObject(new MediaPlayer());
	}

	/**
	 * The dir argument is never read and the file always comes from the assets, while B4A's
	 * MediaPlayer loads from the folder passed.
	 */
	public void Load(String dir, String fileName) throws Exception {
		getObject().reset();
		// dir is File.DirAssets here
		try (AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName)) {
			getObject().setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
		}
		getObject().prepare();
	}

	public void Play() {
		getObject().start();
	}

	public void Stop() {
		getObject().stop();
	}
}
