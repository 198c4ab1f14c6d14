// Stand-in for the Minecraft 1.5 client, started in its game folder with the user name as argument:
// it makes the client, has LiteLoader load the mods in mods/, installs the game's sounds from
// resources/, then takes console commands in place of the game's input.
package net.minecraft.client;

import com.mumfrey.liteloader.core.LiteLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import unnamed.ClientPlayer;
import unnamed.Session;
import unnamed.SaveHandler;
import unnamed.TexturePackList;
import unnamed.WorldProvider;
import unnamed.aar;
import unnamed.aat;
import unnamed.ast;
import unnamed.atr;
import unnamed.bei;
import unnamed.bev;
import unnamed.ur;
import unnamed.ut;
import unnamed.yc;
import unnamed.yn;
import unnamed.zy;
import unnamed.zz;

public class Minecraft {
	private static final String USAGE = "usage: pack NAME|Default | world FOLDER [nether|end] | chunk X Z | move X Y Z"
			+ " | hold map N | hold none | record NAME | volume V | tick [N] | quit";
	private static Minecraft instance;
	private static File gameFolder;
	public ast y = new ast();
	public bev A = new bev(y);
	public TexturePackList C = new TexturePackList();
	public ClientPlayer g;
	public yc e;
	public atr v = new atr();
	public Session j;
	private final LiteLoader loader = new LiteLoader();
	private String recordLine = "";

	public Minecraft(File folder, String userName) {
		instance = this;
		gameFolder = folder;
		j = new Session(userName);
	}

	public static Minecraft x() { return instance; }
	public static File b() { return gameFolder; }

	public void start() throws Exception {
		loader.loadMods();
		A.install(new File(gameFolder, "resources"));
		loader.initCompleted(this);
	}

	// Runs one console line; false on quit.
	public boolean command(String line) {
		String[] a = line.trim().split("\\s+");
		try {
			switch (a[0]) {
			case "pack":
				File pack = new File(gameFolder, "texturepacks/" + a[1]);
				if (!a[1].equals("Default") && !pack.exists()) {
					throw new IllegalArgumentException(a[1]);
				}
				C.selected = a[1].equals("Default") ? TexturePackList.DEFAULT : new bei(a[1], pack);
				break;
			case "world":
				if (a.length > 2 && !a[2].matches("nether|end")) {
					throw new IllegalArgumentException(a[2]);
				}
				yn.b.prepareWorld(a[1]);
				e = new yc(new SaveHandler(new File(gameFolder, "saves/" + a[1])), a.length < 3 ? new WorldProvider() : a[2].equals("nether") ? new aar() : new aat());
				e.chunkProvider = yn.b.getChunkGenerator(e, "");
				g = new ClientPlayer();
				command("move " + e.spawnX + " " + e.spawnY + " " + e.spawnZ);
				loader.login();
				System.out.println(yn.b.b() + " world " + a[1] + ", spawn " + e.spawnX + ", " + e.spawnY + ", " + e.spawnZ);
				break;
			case "chunk":
				zz chunk = world().chunkProvider.d(Integer.parseInt(a[1]), Integer.parseInt(a[2]));
				System.out.println("chunk " + a[1] + ", " + a[2] + (chunk instanceof zy ? " blank" : chunk.region == null ? " fresh" : " loaded from " + chunk.region) + ", n " + chunk.n);
				break;
			case "move":
				world();
				g.t = Double.parseDouble(a[1]);
				g.D.b = Double.parseDouble(a[2]);
				g.v = Double.parseDouble(a[3]);
				break;
			case "hold":
				if (a[1].equals("none")) {
					world();
					g.bJ.held = null;
				} else if (a[1].equals("map")) {
					int number = Integer.parseInt(a[2]);
					File data = world().A.a("map_" + number);
					g.bJ.held = new ur(new ut(), number);
					System.out.println("map_" + number + ": " + data + (data.exists() ? ", " + data.length() + " bytes" : ", missing"));
				} else {
					throw new IllegalArgumentException(a[1]);
				}
				break;
			case "record":
				world();
				v.setRecordPlaying(a[1]);
				A.a(a[1], (float) g.t, (float) g.D.b, (float) g.v);
				break;
			case "volume":
				y.b = Float.parseFloat(a[1]);
				break;
			case "tick":
				// Ticks happen only on this command, where the real client runs about twenty a
				// second by itself.
				for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) {
					v.tick();
					loader.tick(this);
					if (e != null) {
						e.time++;
					}
				}
				break;
			case "quit":
				return false;
			default:
				throw new IllegalArgumentException(a[0]);
			}
		} catch (IllegalArgumentException | IndexOutOfBoundsException ex) {
			System.out.println(USAGE);
		}
		if (!v.recordLine().equals(recordLine)) {
			recordLine = v.recordLine();
			System.out.println("record: " + recordLine);
		}
		return true;
	}

	private yc world() {
		if (e == null) {
			throw new IllegalArgumentException("no world");
		}
		return e;
	}

	public static void main(String[] args) throws Exception {
		Minecraft minecraft = new Minecraft(new File("").getAbsoluteFile(), args.length > 0 ? args[0] : "Player");
		minecraft.start();
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = console.readLine()) != null && minecraft.command(line)) {
		}
	}
}
