// Stand-in for the Minecraft server (NMS 1.16.5): the handle of a player, with its connection.
package net.minecraft.server.v1_16_R3;

public class EntityPlayer extends EntityHuman {
    public PlayerConnection playerConnection = new PlayerConnection();

    public EntityPlayer(org.bukkit.entity.Player bukkitEntity) {
        super(bukkitEntity);
    }
}
