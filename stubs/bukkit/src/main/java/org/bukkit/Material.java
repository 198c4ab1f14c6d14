// Stand-in for Bukkit's Material: the item kinds the stand-in server can give, by item id.
package org.bukkit;

public enum Material {
    AIR(0), STONE(1), MAP(358);
    private final int id;
    Material(int id) { this.id = id; }
    public int getId() { return id; }

    public static Material getMaterial(int id) {
        for (Material m : values()) {
            if (m.id == id) { return m; }
        }
        return null;
    }
}
