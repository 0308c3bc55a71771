package com.elvobex.item;

import net.minecraft.world.item.Item;

/** Gacha Coin: la máquina gacha acepta una por tirada. */
public class GachaCoinItem extends Item {
    /**
     * The coin has no behaviour of its own. GachaMachineBlock checks for this item.
     */
    public GachaCoinItem(Properties properties) {
        super(properties);
    }
}
