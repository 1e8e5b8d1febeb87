package Weapons;

/**
 * Ammo a player has left for one weapon, clip included.
 */
public class WeaponAmmo {
    private int ammo;

    /**
     * Returns this, so a new WeaponAmmo can be filled and handed on in one expression.
     */
    public WeaponAmmo setAmmo(int ammo) {
        this.ammo = ammo;
        return this;
    }

    public int getAmmo() {
        return ammo;
    }
}
