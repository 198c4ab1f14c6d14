// Stand-in for Bukkit's Entity: what an entity event is about.
package org.bukkit.entity;

public interface Entity {
}
