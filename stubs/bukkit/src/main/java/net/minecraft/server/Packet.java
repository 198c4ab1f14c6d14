// Stand-in for the server's Packet: what the server sends a client; it prints as one line.
package net.minecraft.server;

public abstract class Packet {
}
