// Stand-in for the game's WorldSavePath: ROOT, the world folder.
package net.minecraft;

public enum class_5218 { field_24188 }
