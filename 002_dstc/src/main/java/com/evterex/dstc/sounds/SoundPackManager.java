/*
 * Adds per-pack sounds, music triggers and record names on top of the game's sound handling. The
 * constructor wraps the three pools read from minecraft.A in SoundPoolProxy objects and writes the
 * proxies back, so later lookups go through them. UpdateSoundPack selects a pack's trigger list;
 * when any proxy has not loaded that pack yet, it reads tracknames.txt and triggers.txt from the
 * pack and starts a sound load. processTriggers, Update and the sound-effect methods then act on
 * that state every tick. The SoundSystem is looked up once and shared in a static field.
 */
package com.evterex.dstc.sounds;

import com.evterex.dstc.lib.PrivateFields;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;

import paulscode.sound.SoundSystem;

import unnamed.ast;
import unnamed.bei;
import unnamed.bem;
import unnamed.beu;
import unnamed.bev;
import unnamed.bex;
import unnamed.ke;

public class SoundPackManager {
	private SoundPoolProxy soundPoolSounds;
	private SoundPoolProxy soundPoolStreaming;
	private SoundPoolProxy soundPoolMusic;
	/**
	 * Counts sound loads in progress. It is raised before each load starts and lowered by
	 * NotifyLoaded, and Update does nothing while it is above zero.
	 */
	private int loading = 0;
	/**
	 * Countdown that limits record-name replacement to at most once every 100 Update calls.
	 */
	private int recordSetTicks = 0;
	private ast options;
	private bev sndManager;
	private static SoundSystem sndSystem;
	private List triggers = new ArrayList();
	/**
	 * Maps a pack name to that pack's own MusicTrigger list; after the first UpdateSoundPack,
	 * triggers points at one of these lists.
	 */
	private Map packTriggers = new HashMap();
    /**
     * Matches three bracketed integer pairs for x, y and z with no spaces, for example
     * [-10,10][60,70][5,-5]. Any value in another form is skipped.
     */
    private static Pattern triggerPattern = Pattern.compile("^\\[(-?\\d+),(-?\\d+)\\]\\[(-?\\d+),(-?\\d+)\\]\\[(-?\\d+),(-?\\d+)\\]$");

	public SoundPackManager(Minecraft minecraft) {
        this.options = minecraft.y;
        this.sndManager = minecraft.A;
        
        // The three pools must be readable when this runs; a failed read yields null, and the
        // proxy then wraps null.
        this.soundPoolSounds = new SoundPoolProxy((bex) PrivateFields.soundManagerSoundPoolSounds.Get(this.sndManager));
        this.soundPoolStreaming = new SoundPoolProxy((bex) PrivateFields.soundManagerSoundPoolStreaming.Get(this.sndManager));
        this.soundPoolMusic = new SoundPoolProxy((bex) PrivateFields.soundManagerSoundPoolMusic.Get(this.sndManager));
        
        PrivateFields.soundManagerSoundPoolSounds.Set(this.sndManager, this.soundPoolSounds);
        PrivateFields.soundManagerSoundPoolStreaming.Set(this.sndManager, this.soundPoolStreaming);
        PrivateFields.soundManagerSoundPoolMusic.Set(this.sndManager, this.soundPoolMusic);
	}
	
	public void UpdateSoundPack(bem currentTexturePack) { 
        String texturePackName = currentTexturePack.c();
        // Each pack keeps its own triggers, so a pack selected again gets back its own list.
        if(!this.packTriggers.containsKey(texturePackName)) {
        	this.packTriggers.put(texturePackName, new ArrayList());
        }
        this.triggers = (List) this.packTriggers.get(texturePackName);
    	// The non-short-circuit | makes sure all three proxies are told the new pack, even when an
    	// earlier one already reports it unloaded. The block runs if any proxy has no sounds for
    	// this pack, and the Default pack never qualifies.
    	if(this.soundPoolSounds.SetCurrentTexturePack(texturePackName) | this.soundPoolStreaming.SetCurrentTexturePack(texturePackName) | this.soundPoolMusic.SetCurrentTexturePack(texturePackName)) {
    		try {
	            InputStream trackNamesIS = currentTexturePack.a("/streaming/tracknames.txt");
	            
	            if(trackNamesIS != null) {
		            Properties pTrackNames = new Properties();
		            pTrackNames.load(trackNamesIS);
		            trackNamesIS.close();
		            
		            HashMap trackNames = new HashMap();
		            for(Map.Entry trackName : pTrackNames.entrySet()) {
		            	trackNames.put(trackName.getKey().toString(), trackName.getValue().toString());
		            }
		            
		            // An empty file leaves any track names stored earlier for this pack unchanged.
		            if(trackNames.size() > 0) {
		            	this.soundPoolStreaming.SetTrackNames(trackNames, texturePackName);
		            }
	            }
    		} catch(Exception ex) {
    		}
    		
    		try {
	            InputStream triggersIS = currentTexturePack.a("/streaming/triggers.txt");
	            
	            if(triggersIS != null) {
		            Properties pTriggers = new Properties();
		            pTriggers.load(triggersIS);
		            triggersIS.close();
		            
		            // The pack's list is cleared only when triggers.txt exists; without it, the
		            // pack's earlier triggers stay.
		            this.triggers.clear();
		            // An entry such as ambient.alarm=[0,10][64,64][-3,3] adds one trigger for
		            // ambient.alarm. Because Properties keys are unique, each sound name gets at
		            // most one box.
		            for(Map.Entry triggerInfo : pTriggers.entrySet()) {
		        		
		            	String soundName = triggerInfo.getKey().toString();
		                Matcher triggerPatternMatcher = triggerPattern.matcher(triggerInfo.getValue().toString());
		                if(triggerPatternMatcher.matches()) {
		                	int xMin = Integer.parseInt(triggerPatternMatcher.group(1));
		                	int xMax = Integer.parseInt(triggerPatternMatcher.group(2));
		                	int yMin = Integer.parseInt(triggerPatternMatcher.group(3));
		                	int yMax = Integer.parseInt(triggerPatternMatcher.group(4));
		                	int zMin = Integer.parseInt(triggerPatternMatcher.group(5));
		                	int zMax = Integer.parseInt(triggerPatternMatcher.group(6));
		                	
		                	System.out.println("Adding trigger for " + soundName);
		                	this.triggers.add(new MusicTrigger(xMin, xMax, yMin, yMax, zMin, zMax, soundName));
		                }
		            }
	            }
    		} catch(Exception ex) {
    			ex.printStackTrace();
    		}
    		try {
                File texturePackFile = (File) PrivateFields.texturePackFile.Get((bei) currentTexturePack);
                ThreadLoadSoundsFromTexturePack loadSoundsThread = new ThreadLoadSoundsFromTexturePack(this, texturePackName, texturePackFile, soundPoolSounds, soundPoolStreaming, soundPoolMusic);
                this.loading++;
                // run is called directly, so the load happens on this thread before
                // UpdateSoundPack returns. loading is raised first, so the count is already up if
                // that load calls NotifyLoaded.
                loadSoundsThread.run();
    		} catch(Exception ex) {
    		}
    	}
    }
	
	/**
	 * Coordinates come from ke.c applied to fields t, D.b and v of minecraft.g. Each trigger of
	 * the current pack is tested against them, and then a playing streaming source is moved to the
	 * same spot.
	 */
	public void processTriggers(Minecraft minecraft) {
		int posX = ke.c(minecraft.g.t);
        int posY = ke.c(minecraft.g.D.b);
        int posZ = ke.c(minecraft.g.v);
        
        Iterator music = this.triggers.iterator();

        while(music.hasNext()) {
        	MusicTrigger trigger = (MusicTrigger)music.next();
            trigger.play(posX, posY, posZ);
        }
        
		this.setStreamingPosition(posX, posY, posZ);
	}
	
	public void Update(Minecraft minecraft) {
    	// Counted down on every call, even when a check below returns early, so the cooldown keeps
    	// running during loads.
    	if(this.recordSetTicks > 0) {
    		this.recordSetTicks--;
    	}
    	
        if(minecraft.e == null) {
    		return;
    	}
        
        // Don't do anything while loading sounds
        if(this.loading > 0) {
        	return;
        }
        
        // Manage custom record names, also replacing sound tick counts to prevent constant updates
    	if(minecraft.v != null && this.recordSetTicks == 0) {
    		try {
				int recordPlayingUpFor = ((Integer) PrivateFields.recordPlayingUpFor.Get(minecraft.v)).intValue();
				if(recordPlayingUpFor > 0) {
					// Reset record set ticks so we don't constantly update
					this.recordSetTicks = 100;
					if(this.soundPoolStreaming.GetLastPlayedRecordName() != null) {
						// Replace the record name
						PrivateFields.recordPlaying.Set(minecraft.v, this.soundPoolStreaming.GetLastPlayedRecordName());
					}
				}
			} catch (Exception e) {
				// Nothing we can do... whatever...
			}
    	}
	}
	
	/**
	 * Must be paired with the increment made before each load, or Update stays blocked.
	 */
	public void NotifyLoaded() {
		this.loading--;
	}
	
	/**
	 * Plays the sound key under the given source id, so a later stopSoundEffectById with that id
	 * stops it. Nothing plays when options.b is 0 or the key has no entry. Volume is capped at 1,
	 * quartered and scaled by options.b: volume 1.0 with options.b at 0.8 gives 0.25 × 0.8 = 0.2.
	 */
	public void playSoundEffectWithID(String sound, String id, float volume, float pitch) {
		if(sndSystem == null) {
			// Fetched on first use by any of the three sound methods and kept in the static field
			// for every instance.
			sndSystem = (SoundSystem) PrivateFields.StaticFields.sndSystem.Get();
		}
		
        if(this.options.b != 0.0F) {
            beu soundPoolEntry = this.soundPoolSounds.a(sound);
            if(soundPoolEntry != null) {
                sndSystem.newSource(false, id, soundPoolEntry.b, soundPoolEntry.a, false, 0.0F, 0.0F, 0.0F, 0, 0.0F);

				if(volume > 1.0F) {
					volume = 1.0F;
				}
				
				volume *= 0.25F;
                sndSystem.setPitch(id, pitch);
                sndSystem.setVolume(id, volume * this.options.b);
                sndSystem.play(id);
            }
        }
	}
	
	public void stopSoundEffectById(String id) {
		if(sndSystem == null) {
			sndSystem = (SoundSystem) PrivateFields.StaticFields.sndSystem.Get();
		}

		sndSystem.stop(id);
	}
	
	public void setStreamingPosition(int xPos, int yPos, int zPos) {
		if(sndSystem == null) {
			sndSystem = (SoundSystem) PrivateFields.StaticFields.sndSystem.Get();
		}
		
        // Only a source already playing under the name streaming is moved; otherwise nothing
        // happens.
        if(sndSystem.playing("streaming")) {
            sndSystem.setPosition("streaming", xPos, yPos, zPos);
        }
	}
	
	/**
	 * Resets only the list of the pack last given to UpdateSoundPack.
	 */
	public void resetTriggers() {
        for(Object trigger : triggers) {
            ((MusicTrigger) trigger).reset();
        }
	}
}
