/*
 * Serves chunks for a world only by reading them through the aae loader given at construction; it
 * never generates terrain. Both c and d lead to the same lookup. When no loader was given, every
 * coordinate gets the one zy built at 0,0. When the loader returns null or throws, a new empty zz
 * for that coordinate is returned instead. The remaining overrides return fixed values or do
 * nothing.
 */
package com.evterex.dstc;

import java.util.List;

import unnamed.aae;
import unnamed.kj;
import unnamed.me;
import unnamed.yc;
import unnamed.yv;
import unnamed.zw;
import unnamed.zy;
import unnamed.zz;

public class ChunkProviderDeepSpaceTurtleChase implements zw {

	private zz blankChunk;
	private yc worldObj;
	private aae chunkLoader;

	public ChunkProviderDeepSpaceTurtleChase(yc world, aae chunkLoader) {
		this.blankChunk = new zy(world, 0, 0);
		
		this.worldObj = world;
		
		this.chunkLoader = chunkLoader;
	}

	@Override
	public boolean a(int i, int j) {
		return true;
	}

	@Override
	public zz c(int x, int z) {
		return d(x, z);
	}

	@Override
	public zz d(int x, int z) {
		if (this.chunkLoader == null) {
            return this.blankChunk;
		} else {
            try {
                zz chunk = this.chunkLoader.a(this.worldObj, x, z);
                if (chunk != null) {
                    chunk.n = worldObj.F();
                    return chunk;
                }
            } 
            catch (Exception ex) {
            	ex.printStackTrace();
                return new zz(this.worldObj, x, z);
            }
 
            return new zz(this.worldObj, x, z);
		}
	}

	@Override
	public boolean a(boolean flag, kj progressCallback) {
		return true;
	}

	@Override
	public boolean b() {
		return false;
	}

	@Override
	public boolean c() {
		return false;
	}

	@Override
	public void a(zw ichunkprovider, int i, int j) {
	}

	@Override
	public String d() {
		return "NoGenProvider";
	}

	@Override
	public List a(me enumcreaturetype, int i, int j, int k) {
		return null;
	}

	@Override
	public yv a(yc world, String s, int i, int j, int k) {
		return null;
	}

	@Override
	public int e() {
		return 0;
	}

	@Override
	public void e(int i, int j) {
	}

}
