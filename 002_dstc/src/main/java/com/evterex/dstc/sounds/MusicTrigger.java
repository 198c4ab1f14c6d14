/*
 * Represents one box of positions with inclusive bounds. The first time a position inside it is
 * given, it hands its sound name and that position to Minecraft.x().A.a. It then stays silent
 * until reset.
 */
package com.evterex.dstc.sounds;

import net.minecraft.client.Minecraft;

public class MusicTrigger {
	private boolean played = false;
	private int xMin;
	private int xMax;
	private int yMin;
	private int yMax;
	private int zMin;
	private int zMax;
	private String soundName;

	public MusicTrigger(int xMin, int xMax, int yMin, int yMax, int zMin, int zMax, String soundName) {
		// Bounds are sorted per axis, so [5,-5] and [-5,5] both make the range -5 to 5.
		this.xMin = Math.min(xMin, xMax);
		this.xMax = Math.max(xMin, xMax);
		this.yMin = Math.min(yMin, yMax);
		this.yMax = Math.max(yMin, yMax);
		this.zMin = Math.min(zMin, zMax);
		this.zMax = Math.max(zMin, zMax);
		this.soundName = soundName;
	}

	public void play(int xPos, int yPos, int zPos) {
		if (!this.played && (xPos >= this.xMin && xPos <= this.xMax && yPos >= this.yMin && yPos <= this.yMax && zPos >= this.zMin && zPos <= this.zMax)) {
			System.out.println("Playing " + this.soundName);

			// Set before the call, so the trigger fires at most once per reset even while later
			// positions stay inside the box.
			this.played = true;
			Minecraft.x().A.a(this.soundName, xPos, yPos, zPos);
		}
	}
	
	public void reset() {
		this.played = false;
	}
}
