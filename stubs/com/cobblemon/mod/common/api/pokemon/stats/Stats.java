// Stand-in: Cobblemon Stats.
package com.cobblemon.mod.common.api.pokemon.stats;

public enum Stats implements Stat {
    /**
     * Cobblemon's enum also has ACCURACY and EVASION.
     */
    HP, ATTACK, DEFENCE, SPECIAL_ATTACK, SPECIAL_DEFENCE, SPEED
}
