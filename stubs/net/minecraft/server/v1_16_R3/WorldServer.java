// Stand-in for the Minecraft server (NMS 1.16.5): the handle of a loaded world.
package net.minecraft.server.v1_16_R3;

public class WorldServer extends World {
}
