/*
 * Checks LiteModDeepSpaceTurtleChase inside a Minecraft client built on a temporary game folder.
 * start fills that folder with sound files, a folder pack, a zip pack, and the mod's world with
 * its required files, then launches. launch captures System.out and adds the mod before starting,
 * and run returns what one batch of console commands printed. Some tests rewrite the properties
 * file and call launch again on the same folder.
 */
package com.evterex.dstc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.evterex.dstc.lib.PrivateFields;
import com.evterex.dstc.sounds.SoundPoolProxy;
import com.mumfrey.liteloader.core.LiteLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.minecraft.client.Minecraft;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import unnamed.yn;
import unnamed.zw;
import unnamed.zy;

public class LiteModDeepSpaceTurtleChaseTest {
	@Rule
	public TemporaryFolder game = new TemporaryFolder();
	private final PrintStream console = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Minecraft minecraft;

	@Before
	public void start() throws Exception {
		for (String sound : new String[] { "resources/sound/voice/map3_.ogg", "resources/sound/voice/map4_.ogg", "resources/streaming/dstc/theme.ogg",
				"texturepacks/Folder/sound/voice/map3_.ogg", "worlds/DeepSpaceTurtleChase/region/r.0.0.mca", "worlds/DeepSpaceTurtleChase/DIM-1/region/r.0.0.mca" }) {
			file(sound, "");
		}
		// Each of the three ranges of dstc.theme holds 5 or 65, so a player at 5, 65, 5 sets it
		// off while one at 11, 65, 5 does not. The bad line is expected not to load.
		file("texturepacks/Folder/streaming/triggers.txt", "dstc.theme=[0,10][60,70][0,10]\nbad=[1,2][3, 4]\n");
		file("worlds/DeepSpaceTurtleChase/data/map_3.dat", "data");
		file("worlds/DeepSpaceTurtleChase/required/player.dat", "player");
		// Each putNextEntry closes the entry before it, so the two sounds stay empty. Only
		// tracknames.txt gets the write, which names dstc.theme for records.
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file("texturepacks/Pack.zip", "")))) {
			zip.putNextEntry(new ZipEntry("sound/voice/map3_.ogg"));
			zip.putNextEntry(new ZipEntry("streaming/dstc/theme.ogg"));
			zip.putNextEntry(new ZipEntry("streaming/tracknames.txt"));
			zip.write("dstc.theme=Turtle Theme\n".getBytes());
		}
		launch();
	}

	@After
	public void restore() {
		System.setOut(console);
	}

	private void launch() throws Exception {
		System.setOut(new PrintStream(out, true));
		minecraft = new Minecraft(game.getRoot(), "Alice");
		LiteLoader.getInstance().add(new LiteModDeepSpaceTurtleChase());
		minecraft.start();
	}

	private File file(String path, String text) throws Exception {
		File file = new File(game.getRoot(), path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes());
		return file;
	}

	private String run(String... lines) {
		out.reset();
		for (String line : lines) {
			minecraft.command(line);
		}
		return out.toString();
	}

	@Test
	public void startWrapsThePoolsAndReplacesTheDefaultWorldType() throws Exception {
		// The three sound pools are expected to be replaced by SoundPoolProxy objects, read
		// through PrivateFields.
		assertTrue(PrivateFields.soundManagerSoundPoolSounds.Get(minecraft.A) instanceof SoundPoolProxy);
		assertTrue(PrivateFields.soundManagerSoundPoolStreaming.Get(minecraft.A) instanceof SoundPoolProxy);
		assertTrue(PrivateFields.soundManagerSoundPoolMusic.Get(minecraft.A) instanceof SoundPoolProxy);
		File properties = new File(game.getRoot(), "mods/DeepSpaceTurtleChase/DeepSpaceTurtleChase.properties");
		assertTrue(Files.readString(properties.toPath()).contains("worldName=DeepSpaceTurtleChase"));
		assertTrue(yn.b instanceof WorldTypeDeepSpaceTurtleChase);
		assertEquals("generator.dstc", yn.b.b());
		// A properties file rewritten before the next launch is read, not overwritten: the new
		// world uses Other, and the file still names it.
		file("mods/DeepSpaceTurtleChase/DeepSpaceTurtleChase.properties", "worldName=Other\n");
		launch();
		assertTrue(run("world w").contains("Prepopulating world data for : Other"));
		assertTrue(Files.readString(properties.toPath()).contains("worldName=Other"));
	}

	@Test
	public void packSoundsPlayFromThePackAndTheRestFromTheGame() {
		// Pack sounds play from a jar: URL into the zip, the same form
		// ThreadLoadSoundsFromTexturePack builds.
		assertTrue(run("world w", "pack Pack.zip", "tick", "hold map 3", "tick").contains("play map jar:" + new File(game.getRoot(), "texturepacks/Pack.zip").toURI() + "!/sound/voice/map3_.ogg"));
		// map4_ is not in the zip, so the game's own resources copy plays.
		assertTrue(run("hold map 4", "tick").contains("resources/sound/voice/map4_.ogg"));
		assertTrue(run("pack Default", "tick", "hold map 3", "tick").contains("resources/sound/voice/map3_.ogg"));
	}

	@Test
	public void triggersPlayOnceAtThePlayerUntilTheNextLogin() {
		String load = run("world w", "pack Folder", "tick");
		assertTrue(load.contains("Adding trigger for dstc.theme"));
		assertFalse(load.contains("Adding trigger for bad"));
		assertTrue(run("move 5 65 5", "tick").contains("resources/streaming/dstc/theme.ogg volume 1.0 pitch 1.0 at 5.0, 65.0, 5.0"));
		// The trigger plays once: staying in place, leaving to x 11 and coming back all play
		// nothing.
		assertFalse(run("tick", "move 11 65 5", "tick", "move 5 65 5", "tick").contains("play"));
		// A new world login lets it play again.
		assertTrue(run("world w", "move 5 65 5", "tick").contains("play streaming"));
		assertFalse(run("world w", "pack Pack.zip", "tick", "pack Folder", "tick", "pack Pack.zip", "tick", "move 5 65 5", "tick").contains("Playing"));
	}

	@Test
	public void recordsShowThePacksTrackNames() {
		assertTrue(run("world w", "pack Pack.zip", "tick", "record dstc.theme", "tick").endsWith("record: Turtle Theme\n"));
		// Folder has no track names, so the record shows its key.
		assertTrue(run("pack Folder", "tick 100", "record dstc.theme", "tick").endsWith("record: dstc.theme\n"));
	}

	@Test
	public void heldMapsSpeakAtAQuarterOfTheSoundVolume() {
		// A sound volume of 0.5 gives 0.5 / 4 = 0.125.
		assertTrue(run("world w", "volume 0.5", "hold map 3", "tick").contains("play map " + new File(game.getRoot(), "resources/sound/voice/map3_.ogg").toURI() + " volume 0.125"));
		assertTrue(run("hold none", "tick").contains("stop map"));
		String switched = run("hold map 3", "tick", "hold map 4", "tick");
		// Switching maps stops the old sound before the new one plays.
		assertTrue(switched.contains("stop map\nplay map") && switched.contains("map4_.ogg"));
		assertFalse(run("hold none", "tick", "volume 0", "hold map 3", "tick").contains("play"));
	}

	@Test
	public void worldsReadChunksAndMapsFromTheModsWorldAfterCopyingItsRequiredFiles() throws Exception {
		assertTrue(run("world w").contains("generator.dstc world w, spawn 9, 166, 0"));
		// required/player.dat is copied into the new save under the player's name, Alice.
		assertEquals("player", Files.readString(new File(game.getRoot(), "saves/w/Alice.dat").toPath()));
		assertTrue(run("chunk 31 0").contains("loaded from " + new File(game.getRoot(), "worlds/DeepSpaceTurtleChase/region/r.0.0.mca")));
		// Chunk 31 still lies in r.0.0, whose chunks run from 0 to 31. Chunk 32 belongs to r.1.0,
		// which does not exist, so it is made fresh.
		assertTrue(run("chunk 32 0").contains("fresh"));
		// map_3 is read from the mod's data folder; 4 bytes is the length of "data".
		assertTrue(run("hold map 3").contains("worlds/DeepSpaceTurtleChase/data/map_3.dat, 4 bytes"));
		assertTrue(run("world w nether", "chunk 0 0").contains("DIM-1/region/r.0.0.mca"));
		assertTrue(run("world w end", "chunk 0 0").contains("fresh"));
	}

	@Test
	public void withoutLoaderOrRequiredFolderNothingIsLoadedOrCopied() throws Exception {
		zw provider = new ChunkProviderDeepSpaceTurtleChase(minecraft.e, null);
		assertTrue(provider.d(0, 0) instanceof zy);
		assertSame(provider.d(0, 0), provider.d(5, 7));
		// A world name with no folder under worlds copies nothing and leaves no save folder.
		file("mods/DeepSpaceTurtleChase/DeepSpaceTurtleChase.properties", "worldName=Empty\n");
		launch();
		assertFalse(run("world e").contains("Copied"));
		assertFalse(new File(game.getRoot(), "saves/e").exists());
	}
}
