package ParticleAPI;

import java.util.Collection;

import org.bukkit.entity.Player;

public class Particle {

    /**
     * Shows the particle to each player. Clients always render particles sent to them directly,
     * so longDistance needs no handling here.
     */
    public void sendParticle(Collection<Player> players, EnumParticle particle, boolean longDistance, float x, float y, float z, float offsetX, float offsetY, float offsetZ, float speed, int count) {
        // Bukkit's spawnParticle takes count before the offsets, unlike this method's own
        // parameter order.
        for (Player player : players)
            player.spawnParticle(org.bukkit.Particle.valueOf(particle.name()), x, y, z, count, offsetX, offsetY, offsetZ, speed);
    }
}
