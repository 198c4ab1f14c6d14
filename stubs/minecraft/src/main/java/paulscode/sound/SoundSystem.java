// Stand-in for paulscode's SoundSystem: it keeps its sources and, in place of sound, prints each play
// and each stop.
package paulscode.sound;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class SoundSystem {

	private static class Source {
		URL url;
		float volume = 1, pitch = 1, x, y, z;
		boolean playing;
	}

	private final Map<String, Source> sources = new HashMap<String, Source>();

	/**
	 * Only the URL and position are kept: priority, looping, attenuation and rolloff are ignored,
	 * where paulscode's SoundSystem applies them.
	 */
	public void newSource(boolean priority, String id, URL url, String name, boolean loop, float x, float y, float z, int attenuation, float rolloff) {
		Source source = new Source();
		source.url = url;
		sources.put(id, source);
		setPosition(id, x, y, z);
	}

	public void setPitch(String id, float pitch) { sources.get(id).pitch = pitch; }
	public void setVolume(String id, float volume) { sources.get(id).volume = volume; }

	public void setPosition(String id, float x, float y, float z) {
		Source source = sources.get(id);
		source.x = x;
		source.y = y;
		source.z = z;
	}

	public void play(String id) {
		Source s = sources.get(id);
		s.playing = true;
		System.out.println("play " + id + " " + s.url + " volume " + s.volume + " pitch " + s.pitch + " at " + s.x + ", " + s.y + ", " + s.z);
	}

	public void stop(String id) {
		if (playing(id)) {
			sources.get(id).playing = false;
			System.out.println("stop " + id);
		}
	}

	public boolean playing(String id) { return sources.containsKey(id) && sources.get(id).playing; }
}
