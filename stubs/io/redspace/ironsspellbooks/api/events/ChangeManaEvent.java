// Small working replacement for Iron's Spells' ChangeManaEvent.
package io.redspace.ironsspellbooks.api.events;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class ChangeManaEvent extends Event {
    private final Player player;
    private final float oldMana;
    private float newMana;

    /**
     * The magicData argument is not kept; Iron's Spells' event stores it for a getter.
     */
    public ChangeManaEvent(Player player, MagicData magicData, float oldMana, float newMana) {
        this.player = player;
        this.oldMana = oldMana;
        this.newMana = newMana;
    }

    public float getNewMana() { return newMana; }
    public void setNewMana(float newMana) { this.newMana = newMana; }
}
