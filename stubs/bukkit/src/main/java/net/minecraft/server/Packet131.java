// Stand-in for the server's Packet131: item data (here a map's) for one item id and number.
package net.minecraft.server;

public class Packet131 extends Packet {
    private final short itemId, number;
    private final byte[] data;

    public Packet131(short itemId, short number, byte[] data) {
        this.itemId = itemId;
        this.number = number;
        this.data = data;
    }

    // Byte 1 is the column; the non-zero bytes are listed as position=value.
    public String toString() {
        StringBuilder line = new StringBuilder("Packet131 item " + itemId + " map " + number + " column " + data[1] + ":");
        for (int i = 3; i < data.length; i++) {
            if (data[i] != 0) { line.append(" ").append(i).append("=").append(data[i]); }
        }
        return line.toString();
    }
}
