// The stand-in game, not Minecraft: it loads each mod of a META-INF/neoforge.mods.toml through its @Mod class, runs
// one integrated server with the player Dev and his client, and reads console lines (see the README). show() prints
// what Dev would see.
package standin;

import com.cobblemon.mod.common.*;
import com.mojang.authlib.*;

import dev.architectury.event.events.common.*;
import dev.architectury.platform.*;

import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import java.util.regex.*;
import java.util.stream.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.locale.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.*;

public final class Game {
    /** Every line shown since the last start, for the tests. */
    public static final List<String> SHOWN = new ArrayList<>();
    private static boolean modsLoaded;

    public final MinecraftServer server;
    public final ServerPlayer dev;
    public final Minecraft client;

    private Game(MinecraftServer server) {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:Dev".getBytes(StandardCharsets.UTF_8)), "Dev");
        this.server = server;
        dev = new ServerPlayer(server, server.overworld(), profile);
        dev.setPos(0.5, 1, 3.5);
        dev.setPermissionLevel(4);
        server.getPlayerList().getPlayers().add(dev);
        ClientLevel level = new ClientLevel(server.registryAccess());
        client = new Minecraft(server, level, new LocalPlayer(level, profile));
    }

    public static void show(String line) {
        SHOWN.add(line.replaceAll("§.", ""));
        System.out.println(SHOWN.get(SHOWN.size() - 1));
    }

    /** Loads the mods (once a process), starts a server whose game folder is dir, and Dev joins. */
    public static Game start(Path dir) throws Exception {
        SHOWN.clear();
        Platform.gameFolder = dir;
        if (!modsLoaded) {
            loadMods();
            modsLoaded = true;
        }
        MinecraftServer server = new MinecraftServer(dir.resolve("world"));
        CommandRegistrationEvent.EVENT.invoker().register(server.getCommands().getDispatcher(),
                new CommandBuildContext() { }, Commands.CommandSelection.INTEGRATED);
        LifecycleEvent.SERVER_STARTING.invoker().stateChanged(server);
        Game game = new Game(server);
        show("Server started; Dev joined the game");
        return game;
    }

    private static void loadMods() throws Exception {
        Language.load("minecraft");
        Objects.hash(Items.AIR, Enchantments.SHARPNESS, DataComponents.ENCHANTMENTS, CreativeModeTabs.searchTab());
        List<Consumer<Event>> listeners = new ArrayList<>();
        IEventBus modBus = new IEventBus() {
            public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
                listeners.add(event -> {
                    if (type.isInstance(event)) {
                        listener.accept(type.cast(event));
                    }
                });
            }

            public <T extends Event> T post(T event) {
                listeners.forEach(listener -> listener.accept(event));
                return event;
            }
        };
        for (URL url : Collections.list(Game.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
            Path root = Path.of(url.toURI()).getParent().getParent();
            // A regular expression reads the ids here, not a TOML parser as in NeoForge, so a
            // modId that has a [ before it in its [[mods]] table is not found.
            Matcher modId = Pattern.compile("\\[\\[mods]][^\\[]*?modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(Path.of(url.toURI())));
            while (modId.find()) {
                loadMod(modId.group(1), root, modBus);
            }
        }
        // Only client setup is posted, once after every mod is built; NeoForge posts common setup
        // before it.
        modBus.post(new FMLClientSetupEvent());
    }

    /** Constructs, with the mod bus, the @Mod class of modId among the classes under root. */
    private static void loadMod(String modId, Path root, IEventBus modBus) throws Exception {
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                Class<?> type = Class.forName(name, false, Game.class.getClassLoader());
                if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId)) {
                    Language.load(modId);
                    // Only a public constructor taking just the bus works here; NeoForge also
                    // accepts constructors that take a ModContainer or Dist.
                    type.getConstructor(IEventBus.class).newInstance(modBus);
                    show("Loaded mod " + modId + " (" + name + ")");
                    return;
                }
            }
        }
        throw new IllegalStateException("No @Mod(\"" + modId + "\") under " + root);
    }

    /** Runs one console line as Dev; an open screen is printed after it. */
    public void run(String line) {
        String[] words = line.trim().split(" +", 3);
        InteractionHand hand = InteractionHand.MAIN_HAND;
        switch (words[0]) {
            case "use" -> {
                if (words.length == 1) {
                    dev.setItemInHand(hand, dev.getItemInHand(hand).use(dev.level(), dev, hand).getObject());
                } else {
                    String[] xyz = line.trim().split(" +");
                    useOn(new BlockPos(Integer.parseInt(xyz[1]), Integer.parseInt(xyz[2]), Integer.parseInt(xyz[3])), hand);
                }
            }
            case "slot" -> dev.getInventory().selected = Integer.parseInt(words[1]);
            // The world advances only on a tick line, not twenty times a second as in Minecraft.
            case "tick" -> IntStream.range(0, words.length > 1 ? Integer.parseInt(words[1]) : 1).forEach(i -> server.tickServer());
            case "inv" -> {
                List<ItemStack> items = dev.getInventory().items;
                IntStream.range(0, 36).filter(i -> !items.get(i).isEmpty()).forEach(i -> show("slot " + i + ": " + items.get(i)));
                Cobblemon.INSTANCE.getStorage().getParty(dev).forEach(pokemon -> show("party: " + pokemon));
            }
            case "click" -> ((Button) widget(words[1])).onPress();
            case "type" -> ((EditBox) widget(words[1])).setValue(words.length > 2 ? words[2] : "");
            case "mouse" -> client.screen.mouseClicked(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0);
            case "esc" -> client.screen.onClose();
            default -> {
                if (line.startsWith("/")) {
                    server.getCommands().performPrefixedCommand(dev.createCommandSourceStack(), line.trim());
                } else if (!line.isBlank()) {
                    show("Unknown line: " + line);
                }
            }
        }
        if (client.screen != null) {
            show("screen: " + client.screen.getTitle().getString());
            client.screen.render(new GuiGraphics(), 0, 0, 0);
            for (int i = 0; i < client.screen.children().size(); i++) {
                show("  [" + i + "] " + client.screen.children().get(i));
            }
        }
    }

    private AbstractWidget widget(String number) { return client.screen.children().get(Integer.parseInt(number)); }

    /** Dev right-clicks a block: the block's use with the item, then without it, then the item's own use. */
    private void useOn(BlockPos pos, InteractionHand hand) {
        BlockHitResult hit = new BlockHitResult(pos.getCenter(), Direction.UP, pos, false);
        BlockState state = dev.level().getBlockState(pos);
        ItemInteractionResult result = state.useItemOn(dev.getItemInHand(hand), dev.level(), dev, hand, hit);
        // Unlike Minecraft, a sneaking player holding an item still reaches the block's own use
        // here.
        if (!result.consumesAction() && (result != ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION
                || !state.useWithoutItem(dev.level(), dev, hit).consumesAction())) {
            dev.getItemInHand(hand).useOn(new UseOnContext(dev, hand, hit));
        }
    }

    /** Stops the server, which saves the world's saved data. */
    public void quit() throws IOException {
        server.stopServer();
        show("Server stopped");
    }

    public static void main(String[] args) throws Exception {
        Game game = start(Path.of("run"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            try {
                game.run(line);
            } catch (RuntimeException e) {
                show("Error: " + e);
            }
        }
        game.quit();
    }
}
