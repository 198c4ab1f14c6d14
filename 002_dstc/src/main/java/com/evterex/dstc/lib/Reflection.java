package com.evterex.dstc.lib;

import com.mumfrey.liteloader.util.ModUtilities;

import java.lang.reflect.Field;

public class Reflection {

	/**
	 * The name a field has in this environment: its MCP name, or its obfuscated name.
	 */
	public static String GetObfuscatedFieldName(String mcpName, String obfuscatedName) {
		return ModUtilities.getObfuscatedFieldName(mcpName, obfuscatedName);
	}
	
	/**
	 * Reads a declared field, private or static; for a static field the instance is null.
	 */
	public static Object GetPrivateValue(Class owner, Object instance, String field) throws Exception {
		Field f = owner.getDeclaredField(field);
		f.setAccessible(true);
		return f.get(instance);
	}
	
	public static void SetPrivateValue(Class owner, Object instance, String field, Object value) throws Exception {
		Field f = owner.getDeclaredField(field);
		f.setAccessible(true);
		f.set(instance, value);
	}
}
