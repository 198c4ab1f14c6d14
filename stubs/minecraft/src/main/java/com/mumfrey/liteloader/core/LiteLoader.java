// Stand-in for LiteLoader: it makes the LiteMod classes of the jars in mods/ and calls the mods
// when the client starts, ticks and opens a world.
package com.mumfrey.liteloader.core;

import com.mumfrey.liteloader.InitCompleteListener;
import com.mumfrey.liteloader.LiteMod;
import com.mumfrey.liteloader.LoginListener;
import com.mumfrey.liteloader.Tickable;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import net.minecraft.client.Minecraft;

import unnamed.dw;
import unnamed.eg;

public class LiteLoader {
	private static LiteLoader instance;
	private final List<LiteMod> mods = new ArrayList<LiteMod>();

	public LiteLoader() { instance = this; }
	public static LiteLoader getInstance() { return instance; }
	public File getModsFolder() { return new File(Minecraft.b(), "mods"); }

	public void add(LiteMod mod) {
		System.out.println("Loaded " + mod.getName() + " " + mod.getVersion());
		mod.init();
		mods.add(mod);
	}

	public void loadMods() throws Exception {
		File[] jars = getModsFolder().listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			ClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, LiteLoader.class.getClassLoader());
			try (JarFile file = new JarFile(jar)) {
				for (JarEntry entry : Collections.list(file.entries())) {
					String name = entry.getName();
					if (name.endsWith(".class") && name.substring(name.lastIndexOf('/') + 1).startsWith("LiteMod")) {
						add((LiteMod) loader.loadClass(name.substring(0, name.length() - 6).replace('/', '.')).getDeclaredConstructor().newInstance());
					}
				}
			}
		}
	}

	public void initCompleted(Minecraft minecraft) {
		for (LiteMod mod : mods) {
			if (mod instanceof InitCompleteListener) ((InitCompleteListener) mod).onInitCompleted(minecraft, this);
		}
	}

	public void tick(Minecraft minecraft) {
		for (LiteMod mod : mods) {
			// Always passes partialTicks 1 with inGame and clock true, even with no world open,
			// where LiteLoader passes the client's real values.
			if (mod instanceof Tickable) ((Tickable) mod).onTick(minecraft, 1, true, true);
		}
	}

	public void login() {
		for (LiteMod mod : mods) {
			if (mod instanceof LoginListener) ((LoginListener) mod).onLogin(new eg(), new dw());
		}
	}
}
