// Stand-in for LiteLoader's LiteMod: what LiteLoader makes of each LiteMod class in a mod's jar.
package com.mumfrey.liteloader;

public interface LiteMod {
	String getName();
	String getVersion();
	void init();
}
