package ParticleAPI;

/**
 * The particle names that weapons use in the configuration; each has the same name in
 * org.bukkit.Particle.
 */
public enum EnumParticle {
    /**
     * Renaming a constant breaks sendParticle, which looks the constant up by name with valueOf.
     */
    CRIT, FIREWORKS_SPARK, FLAME, SLIME, SMOKE_NORMAL, WATER_DROP
}
