// Stand-in for LiteLoader's LoginListener: called when the client opens a world.
package com.mumfrey.liteloader;

import unnamed.dw;
import unnamed.eg;

public interface LoginListener extends LiteMod {
	void onLogin(eg netHandler, dw loginPacket);
}
