// Stand-in for the Minecraft server (NMS 1.16.5): spawns a living entity on the client.
package net.minecraft.server.v1_16_R3;

public class PacketPlayOutSpawnEntityLiving extends PacketPlayOutSpawnEntity {
    public PacketPlayOutSpawnEntityLiving(EntityLiving entity) {
        super(entity);
    }
}
