// Stand-in for Bukkit's chat colours: each prints as the section sign and its colour code.
package org.bukkit;

public enum ChatColor {
    RED('c');
    private final char code;
    ChatColor(char code) { this.code = code; }
    public String toString() { return "\u00a7" + code; }
}
