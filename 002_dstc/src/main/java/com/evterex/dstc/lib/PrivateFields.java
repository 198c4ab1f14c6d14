/*
 * Describes private fields on the named classes by owner class and two names, and reads and writes
 * them through the Reflection helper. Each instance resolves its field name once when built. Get
 * and Set then work on a given object, and StaticFields passes null as that object for static
 * fields. Ready-made constants exist for fields on bev, bei, atr, ef and any.
 */
package com.evterex.dstc.lib;

import unnamed.any;
import unnamed.atr;
import unnamed.bei;
import unnamed.bev;
import unnamed.ef;

public class PrivateFields {

	public static final PrivateFields soundManagerSoundPoolSounds = new PrivateFields(bev.class, "soundPoolSounds", "b");
	public static final PrivateFields soundManagerSoundPoolStreaming = new PrivateFields(bev.class, "soundPoolStreaming", "c");
	public static final PrivateFields soundManagerSoundPoolMusic = new PrivateFields(bev.class, "soundPoolMusic", "d");
	
	public static final PrivateFields texturePackFile = new PrivateFields(bei.class, "texturePackFile", "a");
	
	public static final PrivateFields recordPlaying = new PrivateFields(atr.class, "recordPlaying", "g");
	public static final PrivateFields recordPlayingUpFor = new PrivateFields(atr.class, "recordPlayingUpFor", "h");
	
	public final Class parentClass;
	public final String mcpName;
	public final String obfuscatedName;
	private final String fieldName;
	
	private PrivateFields(Class owner, String mcpName, String obfuscatedName) {
		this.parentClass = owner;
		this.mcpName = mcpName;
		this.obfuscatedName = obfuscatedName;
		// Resolved once here from the two names, so every later Get and Set uses the same name.
		this.fieldName = Reflection.GetObfuscatedFieldName(mcpName, obfuscatedName);
	}
	
	/**
	 * Returns null on any failure, so a caller cannot tell a failed read from a field that holds
	 * null.
	 */
	public Object Get(Object instance) {
		try {
			return Reflection.GetPrivateValue(parentClass, instance, this.fieldName);
		} catch(Exception ex) {
			return null;
		}
	}
	
	/**
	 * Failures are ignored, and the given value is returned either way, so the call can be used as
	 * an expression.
	 */
	public Object Set(Object instance, Object value) {
		try {
			Reflection.SetPrivateValue(parentClass, instance, this.fieldName, value);
		} catch(Exception ex) {
 		}
		
		return value;
	}
	
	public static final class StaticFields extends PrivateFields {

		public StaticFields(Class owner, String mcpName, String obfuscatedName) {
			super(owner, mcpName, obfuscatedName);
		}
		
		/**
		 * Static fields need no instance, so null is passed as the target.
		 */
		public Object Get() {
			return this.Get(null);
		}
		
		public void Set(Object value) {
			this.Set(null, value);
		}
	
		public static final PrivateFields.StaticFields packetClassToIdMap = new PrivateFields.StaticFields(ef.class, "packetClassToIdMap", "a");
		public static final PrivateFields.StaticFields tileEntityNameToClassMap = new PrivateFields.StaticFields(any.class, "nameToClassMap", "a");
		public static final PrivateFields.StaticFields sndSystem = new PrivateFields.StaticFields(bev.class, "sndSystem", "a");
	}

}
