// Stand-in for LiteLoader's InitCompleteListener: called once the client has started.
package com.mumfrey.liteloader;

import com.mumfrey.liteloader.core.LiteLoader;

import net.minecraft.client.Minecraft;

public interface InitCompleteListener extends LiteMod {
	void onInitCompleted(Minecraft minecraft, LiteLoader loader);
}
