/*
 * Hooks the mod into LiteLoader. At start-up it reads a world name from a properties file and puts
 * a WorldTypeDeepSpaceTurtleChase into the static yn field; during play it drives one
 * SoundPackManager. init must run before the tick and login callbacks, since they use the manager
 * it creates. On each clock tick the pack from minecraft.C.e() is compared by reference with the
 * last one seen, and on a change it is handed to the manager before Update runs. On every tick the
 * triggers are checked and a sound tied to a held ut item is started or stopped.
 */
package com.evterex.dstc;

import com.mumfrey.liteloader.InitCompleteListener;
import com.mumfrey.liteloader.LoginListener;
import com.mumfrey.liteloader.Tickable;
import com.mumfrey.liteloader.core.LiteLoader;
import com.mumfrey.liteloader.util.ModUtilities;
import com.evterex.dstc.sounds.SoundPackManager;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.util.Properties;

import net.minecraft.client.Minecraft;

import sun.misc.Unsafe;

import unnamed.bem;
import unnamed.dw;
import unnamed.eg;
import unnamed.ur;
import unnamed.ut;
import unnamed.yn;

public class LiteModDeepSpaceTurtleChase implements InitCompleteListener, Tickable, LoginListener {

	private bem currentTexturePack;
	
	private SoundPackManager soundPackManager;
	private ur lastItem;
    
	@Override
	public String getName() {
		return "Deep Space Turtle Chase";
	}

	@Override
	public String getVersion() {
		return "So Much Space Edition";
	}

	@Override
	public void init() {
        soundPackManager = new SoundPackManager(Minecraft.x());
	}

	@Override
	public void onLogin(eg netHandler, dw loginPacket) {
		// Lets every position trigger of the current pack fire once more in the new session.
		soundPackManager.resetTriggers();
	}

	@Override
	public void onTick(Minecraft minecraft, float partialTicks, boolean inGame, boolean clock) {
		if(clock) {
    		// Check if the current texture pack has changed; if so, rebuild the sound
    		// pools
    		if(minecraft.C.e() != currentTexturePack) {
    			currentTexturePack = minecraft.C.e();
    			soundPackManager.UpdateSoundPack(currentTexturePack);
    		}
        	soundPackManager.Update(minecraft);
    	}
		
		ur currentItem = null;
        if((minecraft.g != null) & (minecraft.e != null)) {
        	currentItem =	minecraft.g.bJ != null & minecraft.g.bJ.g() != null ? 
        					minecraft.g.bJ.g() : null;
        	
        	soundPackManager.processTriggers(minecraft);
        }
        
        // This runs before the play step, so switching straight from one ut item to another first
        // stops the old sound under id map and then lets the new one take that id.
        if(lastItem != null && lastItem.b() instanceof ut && currentItem != lastItem) {
			soundPackManager.stopSoundEffectById("map");
        }
        
		// Items are compared by reference, so keeping the same stack plays nothing new; if j()
		// gives 3, the key asked for is voice.map3_.
		if(currentItem != null && currentItem != lastItem && currentItem.b() instanceof ut) {
        	soundPackManager.playSoundEffectWithID("voice.map" + currentItem.j() + "_", "map", 1.0f, 1.0f);
		}
        
        lastItem = currentItem;
	}

	@Override
	@SuppressWarnings("resource")
    public void onInitCompleted(Minecraft minecraft, LiteLoader loader) {
		System.out.println(yn.b.b());
		
		String worldName = "DeepSpaceTurtleChase";
		try {
			File dstcFolder = new File(LiteLoader.getInstance().getModsFolder(), "DeepSpaceTurtleChase");
			dstcFolder.mkdirs();
			
			File dstcPropsFile = new File(dstcFolder, "DeepSpaceTurtleChase.properties");
			Properties props = new Properties();
			if(dstcPropsFile.exists()) {
				FileReader propsReader = new FileReader(dstcPropsFile);
				props.load(propsReader);
				propsReader.close();
			}
            // The name stays DeepSpaceTurtleChase when the key is absent or any earlier step
            // throws. Writing the properties back creates the file with the key in it, so it can
            // be edited.
            worldName = props.getProperty("worldName", "DeepSpaceTurtleChase");
            props.setProperty("worldName", worldName);
            FileWriter propsWriter = new FileWriter(dstcPropsFile);
            props.store(propsWriter, "");
            propsWriter.close();
		} catch(Exception ex) {}
		
		try {
			// Java 17 hides Field's modifiers, so the final default world type is written over
			// through Unsafe
			Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Unsafe unsafe = (Unsafe) theUnsafe.get(null);
			
			// The field is found under the name ModUtilities picks from DEFAULT and b, then
			// replaced by a new type carrying worldName.
			Field field = yn.class.getDeclaredField(ModUtilities.getObfuscatedFieldName("DEFAULT", "b"));
            unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), new WorldTypeDeepSpaceTurtleChase(worldName));
		} catch(Throwable th) {
			th.printStackTrace();
		}
		
	}
	
}
