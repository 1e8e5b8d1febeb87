// Stand-in for the Minecraft server (NMS 1.16.5): the handle of a living entity.
package net.minecraft.server.v1_16_R3;

public abstract class EntityLiving extends Entity {
    protected EntityLiving(org.bukkit.entity.LivingEntity bukkitEntity) {
        super(bukkitEntity);
    }

    protected EntityLiving(World world, double x, double y, double z) {
        super(world, x, y, z);
    }
}
