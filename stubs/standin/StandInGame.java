// Stand-in for the game with its Fabric loader: starts the mod from fabric.mod.json, builds a small village and plays the host's part, one action a line.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Optional;
import java.util.UUID;
import javax.imageio.ImageIO;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.object.builder.v1.trade.TradeOfferHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.lwjgl.glfw.GLFW;

public class StandInGame {
    private static final String USAGE = "Actions: join NAME | op NAME | [NAME] /reputation ... | attack NAME villager|golem"
            + " | kill NAME villager|golem|zombie [DISTANCE] | use NAME | trade NAME N | eat NAME | tooltip | tick N"
            + " | save | restart [WORLD] | key | click LABEL | draw FILE";
    private Path worldDir;
    private final class_310 client = class_310.method_1551();
    private final CommandDispatcher<class_2168> commands = new CommandDispatcher<>();
    private final class_3218 world = new class_3218();
    private final class_1792 fruit;
    private final class_1646 cleric;
    public MinecraftServer server;

    public static void main(String[] args) throws IOException {
        StandInGame game = new StandInGame(Path.of(args.length > 0 ? args[0] : "run"));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            game.act(line.trim());
        }
        game.stopServer();
    }

    public StandInGame(Path gameDir) throws IOException {
        FabricLoader.getInstance().configDir = gameDir.resolve("config");
        worldDir = gameDir.resolve("world");
        JsonObject entrypoints;
        try (Reader in = new InputStreamReader(getClass().getClassLoader().getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        // Runs only this mod's main, then client, entrypoints, each given as a plain class name
        // built with its no-argument constructor, while Fabric also accepts object entries and
        // member references.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name)).onInitialize();
        for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();
        // Registry access is null here, where the game passes a real one.
        CommandRegistrationCallback.EVENT.invoker().register(commands, null, class_2170.class_5364.field_25419);
        fruit = class_7923.field_41178.entries.get(class_2960.method_60655("village_standing", "fruit_of_absolution"));

        FabricItemGroupEntries food = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061).invoker().modifyEntries(food);
        System.out.println("Food & Drink tab: " + food.items);

        cleric = place(new class_1646(), "Cleric", 0);
        cleric.method_8264().add(new class_1914(new class_9306(class_1802.field_8687, 10), Optional.empty(), new class_1799(class_1802.field_8279, 1), 12, 10, 0.05f));
        stock(cleric, class_3852.field_17055);
        stock(place(new class_1646(), "Librarian", 2), class_3852.field_17060);
        place(new class_1439(), "Iron Golem", 4);
        startServer();
    }

    private static Object create(JsonElement className) {
        try {
            return Class.forName(className.getAsString()).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + className, e);
        }
    }

    private <E extends class_1297> E place(E entity, String name, double x) {
        entity.name = name;
        entity.x = x;
        entity.y = 64;
        entity.world = world;
        world.entities.add(entity);
        return entity;
    }

    private void stock(class_1646 villager, class_5321<class_3852> profession) {
        for (var factory : TradeOfferHelper.getOffers(profession, 5)) {
            villager.method_8264().add(factory.create(world, villager, null));
        }
        System.out.println(villager.name + " offers " + villager.method_8264());
    }

    private void startServer() {
        server = new MinecraftServer(worldDir);
        // Only SERVER_STARTED fires, while the game fires SERVER_STARTING before it.
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
        System.out.println("Server started on " + worldDir);
    }

    public void stopServer() {
        // Stopping fires only SERVER_STOPPING: no save, no player disconnect events and no
        // SERVER_STOPPED, all of which the game has.
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(server);
        world.entities.removeIf(e -> e instanceof class_3222);
        client.field_1724 = null;
        System.out.println("Server stopped");
    }

    private class_3222 player(String name) {
        return server.method_3760().method_14571().stream().filter(p -> p.name.equals(name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No player " + name + " is online"));
    }

    /** A new mob of that kind, placed DISTANCE blocks from the villagers but not added to the village. */
    private class_1309 mob(String kind, double distance) {
        class_1309 mob = switch (kind) {
            case "villager" -> new class_1646();
            case "golem" -> new class_1439();
            case "zombie" -> new class_1588();
            default -> throw new IllegalArgumentException("No mob " + kind);
        };
        mob.name = kind;
        mob.x = -distance;
        mob.y = 64;
        mob.world = world;
        return mob;
    }

    public void act(String line) {
        String[] words = line.split(" +");
        try {
            if (line.startsWith("/")) {
                command(new class_2168(server, null), line);
                return;
            }
            switch (words[0]) {
                case "join" -> join(words[1]);
                case "op" -> {
                    server.method_3760().operators.add(new class_11560(player(words[1]).method_7334()));
                    System.out.println(words[1] + " is now an operator");
                }
                case "attack" -> {
                    System.out.println(words[1] + " attacks a " + words[2]);
                    // The callback's result is ignored, so nothing is cancelled, while the game
                    // skips the attack on any result but PASS.
                    AttackEntityCallback.EVENT.invoker().interact(player(words[1]), world, class_1268.field_5808, mob(words[2], 0), null);
                }
                case "kill" -> {
                    System.out.println(words[1] + " kills a " + words[2]);
                    class_1309 mob = mob(words[2], words.length > 3 ? Double.parseDouble(words[3]) : 2);
                    ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(mob, new class_1282(player(words[1])));
                }
                case "use" -> {
                    class_3222 player = player(words[1]);
                    if (UseEntityCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, cleric, null) == class_1269.field_5811) {
                        System.out.println(player.name + " sees the Cleric's offers: " + cleric.method_8264());
                    } else {
                        System.out.println("The Cleric refuses " + player.name);
                    }
                }
                case "trade" -> {
                    player(words[1]).method_14248().increase(class_3468.field_15419.method_14956(class_3468.field_15378), Integer.parseInt(words[2]));
                    System.out.println(words[1] + " trades " + words[2] + " times");
                }
                case "eat" -> {
                    class_1799 stack = new class_1799(fruit, 1);
                    // Runs the item's finish-using step at once, with no eating time before it.
                    fruit.method_7861(stack, world, player(words[1]));
                    System.out.println(words[1] + " eats a " + fruit + ", " + stack.method_7947() + " left");
                }
                case "tooltip" -> fruit.method_67187(new class_1799(fruit, 1), null, null, text -> System.out.println("tooltip: " + text.getString()), null);
                case "tick" -> {
                    // Only end-of-tick events fire, server before client, while the game also
                    // fires start-of-tick events.
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
                        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                    }
                }
                case "save" -> {
                    // Only BEFORE_SAVE fires: nothing is written and AFTER_SAVE never follows,
                    // unlike a real save.
                    ServerLifecycleEvents.BEFORE_SAVE.invoker().onBeforeSave(server, true, true);
                    System.out.println("Saved the game");
                }
                case "restart" -> {
                    stopServer();
                    if (words.length > 1) worldDir = worldDir.resolveSibling(words[1]);
                    startServer();
                }
                case "key" -> {
                    KeyBindingHelper.BINDINGS.forEach(key -> key.press(GLFW.GLFW_KEY_R));
                    ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                    System.out.println("Pressed R; screen: " + screenTitle());
                }
                case "click" -> click(line.substring(line.indexOf(' ') + 1));
                case "draw" -> {
                    class_332 context = new class_332();
                    // The tick counter is null here, where the game passes a real one.
                    HudRenderCallback.EVENT.invoker().onHudRender(context, null);
                    if (client.currentScreen != null) client.currentScreen.method_25394(context, 0, 0, 0);
                    ImageIO.write(context.image, "png", new File(words[1]));
                    System.out.println("Drew " + words[1]);
                }
                default -> {
                    if (words.length < 2 || !words[1].startsWith("/")) throw new ArrayIndexOutOfBoundsException();
                    command(new class_2168(server, player(words[0])), line.substring(line.indexOf('/')));
                }
            }
        } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
            System.out.println(USAGE);
        } catch (IllegalArgumentException | IOException e) {
            System.out.println(e.getMessage());
        }
    }

    private void command(class_2168 source, String command) {
        try {
            commands.execute(command.substring(1), source);
        } catch (CommandSyntaxException e) {
            source.sendMessage(class_2561.method_43470(e.getMessage()));
        }
    }

    private void join(String name) {
        class_3222 player = place(new class_3222(), name, 1);
        player.uuid = offlineUuid(name);
        player.z = 2;
        server.method_3760().method_14571().add(player);
        // Only the first player to join becomes the client's own player.
        if (client.field_1724 == null) {
            client.field_1724 = new class_746();
            client.field_1724.uuid = player.uuid;
            client.field_1724.name = name;
        }
        System.out.println(name + " joined the game");
        // The packet sender is null here, where the game passes one.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), null, server);
    }

    /** A player's UUID in an offline game, the same at every join. */
    public static UUID offlineUuid(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    private void click(String label) {
        if (client.currentScreen != null) {
            for (Object child : client.currentScreen.children) {
                if (child instanceof class_4185 button && button.message.getString().startsWith(label)) {
                    System.out.println("Clicked " + button.message.getString());
                    button.press();
                    System.out.println("Now: " + button.message.getString() + "; screen: " + screenTitle());
                    return;
                }
            }
        }
        System.out.println("No button " + label + " on screen");
    }

    private String screenTitle() {
        return client.currentScreen == null ? "none" : client.currentScreen.title.getString();
    }
}
