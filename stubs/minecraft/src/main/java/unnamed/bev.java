// Stand-in for the client's sound manager: pools for sounds, streaming and music, and the SoundSystem.
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import paulscode.sound.SoundSystem;

public class bev {
	private static SoundSystem a = new SoundSystem();
	private bex b = new bex();
	private bex c = new bex();
	private bex d = new bex();
	private final ast options;

	public bev(ast options) { this.options = options; }

	// Plays a streaming sound at a place, as music.
	public void a(String name, float x, float y, float z) {
		beu entry = c.a(name);
		if (entry != null) {
			a.newSource(true, "streaming", entry.b, entry.a, false, x, y, z, 2, 64.0F);
			a.setVolume("streaming", options.b);
			a.play("streaming");
		}
	}

	// Installs the game's own sounds from resources/sound, streaming and music into the pools.
	public void install(File resources) throws IOException {
		bex[] pools = { b, c, d };
		String[] folders = { "sound", "streaming", "music" };
		for (int i = 0; i < pools.length; i++) {
			Path folder = new File(resources, folders[i]).toPath();
			if (Files.isDirectory(folder)) {
				try (Stream<Path> walk = Files.walk(folder)) {
					List<Path> sounds = walk.filter(path -> path.toString().endsWith(".ogg")).collect(Collectors.toList());
					for (Path sound : sounds) {
						pools[i].a(folder.relativize(sound).toString().replace(File.separatorChar, '/'), sound.toFile());
					}
				}
			}
		}
	}
}
