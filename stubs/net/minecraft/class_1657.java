// Stand-in for the game's PlayerEntity: prints what the player is shown, in chat or on the action bar.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_1657 extends class_1309 {
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println("[" + name + (overlay ? " action bar] " : " chat] ") + message.getString());
    }

    public GameProfile method_7334() {
        return new GameProfile(uuid, name);
    }
}
