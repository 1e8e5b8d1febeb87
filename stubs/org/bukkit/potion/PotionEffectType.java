// Stand-in for the Minecraft server (Bukkit 1.16.5 API): kinds of potion effects.
package org.bukkit.potion;

public abstract class PotionEffectType {
    public static final PotionEffectType SPEED = of("SPEED"), SLOW = of("SLOW"), INCREASE_DAMAGE = of("INCREASE_DAMAGE"),
            JUMP = of("JUMP"), REGENERATION = of("REGENERATION"), DAMAGE_RESISTANCE = of("DAMAGE_RESISTANCE"),
            FIRE_RESISTANCE = of("FIRE_RESISTANCE"), INVISIBILITY = of("INVISIBILITY"), BLINDNESS = of("BLINDNESS"),
            NIGHT_VISION = of("NIGHT_VISION"), WITHER = of("WITHER");

    private final String name;

    protected PotionEffectType(String name) {
        this.name = name;
    }

    private static PotionEffectType of(String name) {
        return new PotionEffectType(name) {
        };
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // Bukkit's toString also puts the numeric effect id before the name.
        return "PotionEffectType[" + name + "]";
    }
}
