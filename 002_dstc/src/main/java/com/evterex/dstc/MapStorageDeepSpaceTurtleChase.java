package com.evterex.dstc;

import java.io.File;

import unnamed.MapStorage;
import unnamed.SaveHandler;

/**
 * The world's map storage, reading map data files (NAME.dat) from dataFolder instead of the save's
 * own data folder.
 */
public class MapStorageDeepSpaceTurtleChase extends MapStorage {

	private File dataFolder;

	public MapStorageDeepSpaceTurtleChase(SaveHandler saveHandler, File dataFolder) {
		super(saveHandler);
		this.dataFolder = dataFolder;
	}

	@Override
	public File a(String name) {
		return new File(dataFolder, name + ".dat");
	}
}
