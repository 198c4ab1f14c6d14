/*
 * Wraps one bex pool and serves sounds per texture pack. It falls back to the wrapped pool when no
 * pack is selected or the selected pack has nothing under the requested name. addSound files each
 * entry twice for its pack: once in a list keyed by its shortened sound name and once in a list of
 * all that pack's entries, and a(String) and a() pick from these at random. SetCurrentTexturePack
 * selects the pack these lookups use. a(String) also records the track name, if one was set, for
 * GetLastPlayedRecordName.
 */
package com.evterex.dstc.sounds;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import unnamed.beu;
import unnamed.bex;

public class SoundPoolProxy extends bex {
	
    private Random rand = new Random();
	private bex minecraftSoundPool;
	/**
	 * Maps a pack name to a map from sound name to that name's entries; a pack appears here only
	 * after addSound has run for it.
	 */
	private HashMap mappings = new HashMap();
	private HashMap trackNames = new HashMap();
	private HashMap allSoundPoolEntries = new HashMap();
	private String selectedTexturePack = null;
	/**
	 * Set by every a(String) call: the chosen entry's track name, or null when there is none or
	 * the wrapped pool answered.
	 */
	private String lastPlayedRecordName = null;
	
	public SoundPoolProxy(bex minecraftSoundPool) {
		this.minecraftSoundPool = minecraftSoundPool;
	}

	public boolean SetCurrentTexturePack(String texturePackName)
	{
		// Default clears the selection and reports nothing to load. Any other pack reports true
		// until addSound has filed at least one sound for it.
		if(texturePackName.equals("Default")) {
			this.selectedTexturePack = null;
			return false;
		} else {
			this.selectedTexturePack = texturePackName;
			return !this.mappings.containsKey(this.selectedTexturePack);
		}
	}
	
	public void SetTrackNames(HashMap trackNames, String texturePack)
	{
		this.trackNames.put(texturePack, trackNames);
	}
	
	public String GetLastPlayedRecordName()
	{
		return this.lastPlayedRecordName;
	}
	
	public beu addSound(String soundKey, URL soundUrl, String texturePack)
    {
		String originalSoundKey = soundKey;
        // The key must contain a '.', and everything from the first one on is cut. Example:
        // music/calm12.ogg becomes music/calm12, then music/calm when b is set, and finally
        // music.calm.
        soundKey = soundKey.substring(0,soundKey.indexOf("."));
        if(this.b) {
            while(Character.isDigit(soundKey.charAt(soundKey.length() - 1))) {
                soundKey = soundKey.substring(0, soundKey.length() - 1);
            }
        }

        soundKey = soundKey.replaceAll("/", ".");
        if(!this.mappings.containsKey(texturePack)) {
        	this.mappings.put(texturePack, new HashMap());
        }
        
        HashMap texturePackMappings = (HashMap) this.mappings.get(texturePack);
        if(!this.allSoundPoolEntries.containsKey(texturePack)) {
        	this.allSoundPoolEntries.put(texturePack, new ArrayList());
        }
        
        ArrayList allSoundPoolEntriesForTexturePack = (ArrayList) this.allSoundPoolEntries.get(texturePack);
        if(!texturePackMappings.containsKey(soundKey)) {
        	texturePackMappings.put(soundKey, new ArrayList());
        }
        
        ArrayList keyMappings = (ArrayList) texturePackMappings.get(soundKey);
        
    	// The entry name keeps the pack and the full key, as in MyPack/music/calm12.ogg, while the
    	// lookup key is the shortened one.
    	beu newSoundPoolEntry = new beu(texturePack + "/" + originalSoundKey, soundUrl);
        keyMappings.add(newSoundPoolEntry);
        allSoundPoolEntriesForTexturePack.add(newSoundPoolEntry);
        return newSoundPoolEntry;
    }
	
	@Override
    public beu a(String localSoundName, File soundResource)
    {
		// Copies the flag b to the wrapped pool first, so it handles this file with the same
		// setting.
		this.minecraftSoundPool.b = this.b;
		return this.minecraftSoundPool.a(localSoundName, soundResource);
    }
	
	@Override
    public beu a(String soundName)
    {
        if (this.selectedTexturePack != null && this.mappings.containsKey(this.selectedTexturePack))
        {
            ArrayList sounds = (ArrayList) ((HashMap)this.mappings.get(this.selectedTexturePack)).get(soundName);
            HashMap tracks = (HashMap) this.trackNames.get(this.selectedTexturePack);
            if (sounds != null)
            {
                String trackName = tracks != null ? (String) tracks.get(soundName) : null;
                // Lists in mappings are created only just before an entry is added, so sounds is
                // never empty here and nextInt always gets a positive bound.
                beu entry = (beu)sounds.get(this.rand.nextInt(sounds.size()));

                this.lastPlayedRecordName = entry != null && trackName != null ? trackName : null;
                return entry;
            }
        }
        
        this.lastPlayedRecordName = null;
        return this.minecraftSoundPool.a(soundName);
    }
	
	@Override
    public beu a()
    {
        // A selected pack with no entries at all also falls back to the wrapped pool.
        if (this.selectedTexturePack != null && this.allSoundPoolEntries.containsKey(this.selectedTexturePack) && !((ArrayList)this.allSoundPoolEntries.get(this.selectedTexturePack)).isEmpty())
        {
        	ArrayList pool = (ArrayList) this.allSoundPoolEntries.get(this.selectedTexturePack);
        	return (beu) pool.get(this.rand.nextInt(pool.size()));
        }
        else
        {
            return this.minecraftSoundPool.a();
        }
    }
}
