// Stand-in for the client's sound pool: entries by key, the path before its first dot with slashes
// as dots and, while b holds, without trailing digits, so that "mob/cat/meow2.ogg" is "mob.cat.meow".
package unnamed;

import java.io.File;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class bex {
	public boolean b = true;
	private final Random random = new Random();
	private final Map<String, List<beu>> sounds = new HashMap<String, List<beu>>();
	private final List<beu> all = new ArrayList<beu>();

	public beu a(String name, File file) {
		String key = name.substring(0, name.indexOf('.'));
		while (b && Character.isDigit(key.charAt(key.length() - 1))) {
			key = key.substring(0, key.length() - 1);
		}
		try {
			beu entry = new beu(name, file.toURI().toURL());
			sounds.computeIfAbsent(key.replace('/', '.'), k -> new ArrayList<beu>()).add(entry);
			all.add(entry);
			return entry;
		} catch (MalformedURLException ex) {
			throw new IllegalArgumentException(ex);
		}
	}

	// A random entry for the key, or null.
	public beu a(String key) {
		List<beu> entries = sounds.get(key);
		return entries == null ? null : entries.get(random.nextInt(entries.size()));
	}

	public beu a() { return all.isEmpty() ? null : all.get(random.nextInt(all.size())); }
}
