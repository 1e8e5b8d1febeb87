/*
 * Perk kinds, named by PerkShop.Position.<position>.PerkType in map files.
 */
package Perks;

public enum PerkType {
    QUICK_FIRE, FLAME_BULLETS, FROZEN_BULLETS
}
