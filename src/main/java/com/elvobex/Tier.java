package com.elvobex;

import java.util.Locale;

import net.minecraft.world.item.DyeColor;

/**
 * Las 7 rarezas de ElvoBex. Cada tier tiene su bola.
 * El tier MASTER es el máximo.
 */
public enum Tier {
    /**
     * The hex value is 0xRRGGBB; red() gives 0xE7/255 ≈ 0.906 for POKE.
     */
    POKE("poke", 0xE74C3C, DyeColor.RED),
    SUPER("super", 0x2E74C5, DyeColor.BLUE),
    ULTRA("ultra", 0x4CAF50, DyeColor.LIME),
    VELOZ("veloz", 0xF1C40F, DyeColor.YELLOW),
    ENTE("ente", 0x5DADE2, DyeColor.LIGHT_BLUE),
    MASTER("master", 0x8E44AD, DyeColor.PURPLE),
    RAINBOW("rainbow", 0xFF66FF, DyeColor.MAGENTA);

    private final String key;
    private final int color;
    private final DyeColor dyeColor;

    Tier(String key, int color, DyeColor dyeColor) {
        this.key = key;
        this.color = color;
        this.dyeColor = dyeColor;
    }

    /** Identificador usado en la config. */
    public String key() {
        return key;
    }

    /** Color RGB 0xRRGGBB del tier (para renderizado). */
    public int color() {
        return color;
    }

    public float red() {
        // Shift 16 and mask 0xFF to isolate the red byte, then scale it to the range 0..1.
        return ((color >> 16) & 0xFF) / 255f;
    }

    public float green() {
        return ((color >> 8) & 0xFF) / 255f;
    }

    public float blue() {
        return (color & 0xFF) / 255f;
    }

    /** Color de tinte del tier. */
    public DyeColor dyeColor() {
        return dyeColor;
    }

    /** ¿Es este el tier máximo (master)? */
    public boolean isMax() {
        // RAINBOW comes after MASTER in declaration order but is not the max; compare with this
        // method, not ordinal().
        return this == MASTER;
    }

    /** Sufijo de traducción (nombre del tier en minúsculas). */
    public String translationSuffix() {
        // The suffix comes from the enum name, not from key; they match today, so renaming either
        // one breaks translations.
        return name().toLowerCase(Locale.ROOT);
    }

    /** Busca el tier por su clave sin distinguir mayúsculas; si no existe devuelve POKE. */
    public static Tier byKey(String key) {
        // A linear scan over the seven values; a null key matches nothing and falls through to
        // POKE.
        for (Tier tier : values()) {
            if (tier.key.equalsIgnoreCase(key)) {
                return tier;
            }
        }
        // Unknown or misspelled config keys silently become POKE instead of failing.
        return POKE;
    }

    /** Tier máximo. */
    public static Tier maxTier() {
        return MASTER;
    }
}
