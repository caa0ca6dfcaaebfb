// Stand-in for the game's ServerCommandSource: a player, or the console where the player is null.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final MinecraftServer server;
    private final class_3222 player;

    public class_2168(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.player = player;
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    public boolean method_43737() {
        return player != null;
    }

    public MinecraftServer method_9211() {
        return server;
    }

    public class_3222 method_44023() {
        return player;
    }

    /**
     * broadcastToOps is ignored here; the game also tells other operators when it is true.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        sendMessage(feedback.get());
    }

    public void sendMessage(class_2561 message) {
        if (player != null) player.method_64398(message);
        else System.out.println("[Server] " + message.getString());
    }
}
