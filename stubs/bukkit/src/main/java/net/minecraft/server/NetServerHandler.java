// Stand-in for the server's connection to one player: each packet sent is printed.
package net.minecraft.server;

public class NetServerHandler {
    private final String name;
    public NetServerHandler(String name) { this.name = name; }
    public void sendPacket(Packet packet) { System.out.println(name + " <- " + packet); }
}
