// Stand-in for the Minecraft server (NMS 1.16.5): a player's connection, recording the packets sent to the client.
package net.minecraft.server.v1_16_R3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerConnection {
    private final List<Packet<?>> sentPackets = new ArrayList<>();

    /**
     * Only records the packet in sentPackets, which getShownEntities reads back; the server's own
     * class sends it over the client's network connection and keeps no such list.
     */
    public void sendPacket(Packet<?> packet) {
        sentPackets.add(packet);
    }

    public List<Packet<?>> getSentPackets() {
        return sentPackets;
    }

    // What the client shows now of the entities it was sent, by id, worked out from the packets
    // in order: the visible custom name, else the kind with its item (a player by name).
    public Map<Integer, String> getShownEntities() {
        Map<Integer, String> kinds = new LinkedHashMap<>();
        Map<Integer, Map<String, Object>> values = new HashMap<>();
        for (Packet<?> packet : sentPackets) {
            if (packet instanceof PacketPlayOutSpawnEntity) {
                PacketPlayOutSpawnEntity spawn = (PacketPlayOutSpawnEntity) packet;
                kinds.put(spawn.getEntityId(), spawn.getType());
                values.put(spawn.getEntityId(), new HashMap<>());
            } else if (packet instanceof PacketPlayOutNamedEntitySpawn) {
                PacketPlayOutNamedEntitySpawn spawn = (PacketPlayOutNamedEntitySpawn) packet;
                String kind = "Player";
                for (Player player : Bukkit.getOnlinePlayers())
                    if (player.getUniqueId().equals(spawn.getUniqueId())) kind += " " + player.getName();
                kinds.put(spawn.getEntityId(), kind);
                values.put(spawn.getEntityId(), new HashMap<>());
            } else if (packet instanceof PacketPlayOutEntityMetadata && kinds.containsKey(((PacketPlayOutEntityMetadata) packet).getEntityId())) {
                values.get(((PacketPlayOutEntityMetadata) packet).getEntityId()).putAll(((PacketPlayOutEntityMetadata) packet).getValues());
            } else if (packet instanceof PacketPlayOutEntityDestroy) {
                for (int id : ((PacketPlayOutEntityDestroy) packet).getEntityIds()) kinds.remove(id);
            }
        }
        Map<Integer, String> shown = new LinkedHashMap<>();
        for (Map.Entry<Integer, String> entry : kinds.entrySet()) {
            Map<String, Object> data = values.get(entry.getKey());
            if (data.get("CustomName") != null && Boolean.TRUE.equals(data.get("CustomNameVisible")))
                shown.put(entry.getKey(), ((IChatBaseComponent) data.get("CustomName")).getString());
            else
                shown.put(entry.getKey(), entry.getValue() + (data.containsKey("Item") ? " " + data.get("Item") : ""));
        }
        return shown;
    }
}
