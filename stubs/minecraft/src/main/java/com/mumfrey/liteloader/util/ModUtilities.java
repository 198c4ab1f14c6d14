// Stand-in for LiteLoader's ModUtilities.
package com.mumfrey.liteloader.util;

import net.minecraft.client.Minecraft;

public class ModUtilities {

	// The obfuscated name is the one to use where the client's own fields carry obfuscated names.
	public static String getObfuscatedFieldName(String fieldName, String obfuscatedFieldName) {
		try {
			Minecraft.class.getDeclaredField("A");
			return obfuscatedFieldName;
		} catch (NoSuchFieldException ex) {
			return fieldName;
		}
	}
}
