// Stand-in for the Minecraft server (NMS 1.16.5): the synced data of an entity.
package net.minecraft.server.v1_16_R3;

public class DataWatcher {
}
