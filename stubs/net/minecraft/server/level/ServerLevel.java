// Stand-in: Minecraft 1.21.1 ServerLevel.
package net.minecraft.server.level;

import java.nio.file.*;
import java.util.*;

import net.minecraft.core.particles.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;

import standin.*;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;
    private final List<Entity> entities = new ArrayList<>();

    public ServerLevel(MinecraftServer server, Path dataFolder) {
        super(false, server.registryAccess());
        this.server = server;
        this.dataStorage = new DimensionDataStorage(dataFolder, server.registryAccess());
    }

    public MinecraftServer getServer() { return server; }
    public DimensionDataStorage getDataStorage() { return dataStorage; }
    public Iterable<Entity> getAllEntities() { return entities; }

    public boolean addFreshEntity(Entity entity) { entities.add(entity); Game.show("entity " + entity); return true; }

    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count,
                                                         double xOffset, double yOffset, double zOffset, double speed) {
        Game.show("particles " + type + " x" + count + " at " + new Vec3(x, y, z));
        // Returns count here; Minecraft returns how many players the particles were sent to.
        return count;
    }

    public void tick() {
        for (Entity entity : List.copyOf(entities)) { entity.tick(); }
        entities.removeIf(Entity::isRemoved);
        tickers.forEach((blockEntity, ticker) ->
                ticker.tick(this, blockEntity.getBlockPos(), blockEntity.getBlockState(), blockEntity));
    }
}
