// Stand-in for the game's PlayerConfigEntry, an entry of the operators list.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public record class_11560(GameProfile profile) {}
