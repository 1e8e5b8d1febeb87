/*
 * Powerup kinds; each name also keys Powerups.<name>.Duration in the config.
 */
package Powerups;

public enum PowerupType {
    DOUBLE_GOLD, INSTA_KILL, MAX_AMMO, BONUS_GOLD, SHOPPING_SPREE, CARPENTER
}
