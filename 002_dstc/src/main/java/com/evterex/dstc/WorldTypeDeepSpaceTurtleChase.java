/*
 * Supplies a world type whose chunks are read from a prepared folder instead of being generated.
 * The folder is worlds/<worldName> under the directory from Minecraft.b(), and the type of world.u
 * picks the DIM-1 or DIM1 subfolder. getChunkGenerator wires that folder's aam loader into
 * ChunkProviderDeepSpaceTurtleChase and points world.A at the folder's data subfolder.
 * prepareWorld copies the required subfolder into the named save, so the save starts out holding
 * those files.
 */
package com.evterex.dstc;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

import net.minecraft.client.Minecraft;

import unnamed.aam;
import unnamed.aar;
import unnamed.aat;
import unnamed.yc;
import unnamed.yn;
import unnamed.zw;

public class WorldTypeDeepSpaceTurtleChase extends yn {
	
    private String worldName = "DeepSpaceTurtleChase";

    public WorldTypeDeepSpaceTurtleChase(String worldName) {
    	// Every instance is built with id 0 and the name default; only worldName differs between
    	// instances.
    	super(0, "default");
    	this.worldName = worldName;
    }
    
    @SideOnly(Side.CLIENT)
    @Override
    public String b() {
    	return "generator.dstc";
    }
    
    public zw getChunkGenerator(yc world, String generatorOptions) {
    	File worldDir = new File(Minecraft.b(), "worlds");
    	
    	System.out.println("Creating new chunk generator for : " + worldName + " in " + worldDir.getAbsolutePath());
    	
    	// Every branch creates a loader, so this caller always hands the provider a non-null one
    	// and never reaches its blank-chunk path.
    	aam chunkLoader = null;
        if (world.u instanceof aar) {
        	chunkLoader = new aam(new File(worldDir, worldName + "/DIM-1"));
        } else if (world.u instanceof aat) {
        	chunkLoader = new aam(new File(worldDir, worldName + "/DIM1"));
        } else {
        	chunkLoader = new aam(new File(worldDir, worldName));
        	// This call is made only for a world.u that is neither aar nor aat.
        	world.C(9, 166, 0);
        }
        
        // Replaced on every call, so map data for each world passed here goes to
        // worlds/<worldName>/data.
        world.A = new MapStorageDeepSpaceTurtleChase(world.J(), new File(worldDir, worldName + "/data"));
        
        return new ChunkProviderDeepSpaceTurtleChase(world, chunkLoader);
    }
    
    public void prepareWorld(String folderName) {
    	File worldDir = new File(Minecraft.b(), "worlds");
    	
    	System.out.println("Prepopulating world data for : " + worldName + " in " + worldDir.getAbsolutePath());
    	
    	File sourceDir = new File(worldDir, worldName + "/required");
    	if(sourceDir.exists()) {
    		File saveDir = new File(Minecraft.b(), "saves");
    		if(!saveDir.exists()) {
    			saveDir.mkdirs();
    		}
    		
    		File destDir = new File(saveDir, folderName);
    		// Example: with worldName DeepSpaceTurtleChase and folderName World1,
    		// worlds/DeepSpaceTurtleChase/required/level.dat is copied to saves/World1/level.dat.
    		int copiedFiles = copyRecursive(sourceDir, destDir);
    		
    		System.out.println("Copied " + copiedFiles + " required file(s)");
    	}
    }
    
    /**
     * Counts only regular files that copied without error. Subdirectories add their own counts but
     * are not counted themselves, and a missing or non-directory source gives 0.
     */
    private static int copyRecursive(File sourceDir, File destDir) {
    	int copiedFiles = 0;
    	
    	if(sourceDir.exists() && sourceDir.isDirectory()) {
    		if(!destDir.exists()) {
    			destDir.mkdirs();
    		}
    		
    		if(destDir.exists()) {
        		for(File sourceFile : sourceDir.listFiles()) {
        			File destFile = new File(destDir, sourceFile.getName());
        			
        			if(sourceFile.isDirectory()) {
        				copiedFiles += copyRecursive(sourceFile, destFile);
        			} else if(sourceFile.isFile()) {
        				// Special handling for player data
        				if(sourceFile.getName().equalsIgnoreCase("player.dat")) {
        					// Example: if Minecraft.x().j.b is name, required/player.dat is
        					// written as name.dat in the same destination folder.
        					destFile = new File(destDir, Minecraft.x().j.b + ".dat");
        				}
        				
        				System.out.println("Copying file " + sourceFile + " -> " + destFile);
        				if(copyFile(sourceFile, destFile)) {
        					copiedFiles++;
        				}
        			}
        		}
    		}
    	}
    	
    	return copiedFiles;
    }
    
    /**
     * Returns true only when the whole source, from byte 0 to its size, was transferred. Any
     * exception, including one thrown while closing, gives false. FileOutputStream truncates an
     * existing destination, so that file is overwritten.
     */
    private static boolean copyFile(File sourceFile, File destFile) {
    	try {
        	if(!destFile.exists()) {
        		destFile.createNewFile();
        	}
        	
        	FileChannel source = null;
        	FileChannel destination = null;
    	    
        	try {
    	        source = new FileInputStream(sourceFile).getChannel();
    	        destination = new FileOutputStream(destFile).getChannel();
    	        destination.transferFrom(source, 0, source.size());
    	        return true;
    	    } finally {
    	        if(source != null) {
    	            source.close();
    	        }
    	        if(destination != null) {
    	            destination.close();
    	        } 
    	    }
    	} catch(Exception ex) {
    		return false;
    	}
    }
}
