package com.evterex.dstc.sounds;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Adds each .ogg under sound/, streaming/ and music/ of a pack, a zip or a folder, to the matching
 * pool, keyed by its path below that folder.
 */
public class ThreadLoadSoundsFromTexturePack extends Thread {
	private static final String[] folders = { "sound/", "streaming/", "music/" };

	private SoundPackManager manager;
	private String texturePackName;
	private File texturePackFile;
	private SoundPoolProxy[] soundPools;

	public ThreadLoadSoundsFromTexturePack(SoundPackManager manager, String texturePackName, File texturePackFile, SoundPoolProxy soundPoolSounds, SoundPoolProxy soundPoolStreaming, SoundPoolProxy soundPoolMusic) {
		this.manager = manager;
		this.texturePackName = texturePackName;
		this.texturePackFile = texturePackFile;
		this.soundPools = new SoundPoolProxy[] { soundPoolSounds, soundPoolStreaming, soundPoolMusic };
	}

	/**
	 * Always ends with NotifyLoaded, so loading drops back even when the pack can't be read.
	 */
	@Override
	public void run() {
		try {
			if (texturePackFile.isDirectory()) {
				Path root = texturePackFile.toPath();
				List<Path> files;
				try (Stream<Path> walk = Files.walk(root)) {
					files = walk.collect(Collectors.toList());
				}
				for (Path file : files) {
					addSound(root.relativize(file).toString().replace(File.separatorChar, '/'), file.toUri().toURL());
				}
			} else {
				try (ZipFile zip = new ZipFile(texturePackFile)) {
					for (ZipEntry entry : Collections.list(zip.entries())) {
						addSound(entry.getName(), new URL("jar:" + texturePackFile.toURI() + "!/" + entry.getName()));
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			manager.NotifyLoaded();
		}
	}

	private void addSound(String path, URL url) {
		for (int i = 0; i < folders.length; i++) {
			if (path.startsWith(folders[i]) && path.endsWith(".ogg")) {
				soundPools[i].addSound(path.substring(folders[i].length()), url, texturePackName);
			}
		}
	}
}
