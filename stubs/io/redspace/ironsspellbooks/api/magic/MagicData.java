// Small working replacement for Iron's Spells' MagicData (a caster's mana and spell selection).
package io.redspace.ironsspellbooks.api.magic;

import io.redspace.ironsspellbooks.api.events.ChangeManaEvent;
import io.redspace.ironsspellbooks.capabilities.magic.SyncedSpellData;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;

public class MagicData {
    private static final Map<LivingEntity, MagicData> DATA = new WeakHashMap<>();
    private ServerPlayer serverPlayer;
    private float mana;
    private final SyncedSpellData syncedData = new SyncedSpellData();
    private ItemStack playerCastingItem = ItemStack.f_41583_;

    /**
     * Keeps data in a weak map keyed by entity; Iron's Spells reads it from data attached to the
     * entity.
     */
    public static synchronized MagicData getPlayerMagicData(LivingEntity entity) {
        MagicData data = DATA.get(entity);
        if (data != null) return data;
        DATA.put(entity, data = new MagicData());
        if (entity instanceof ServerPlayer serverPlayer) data.setServerPlayer(serverPlayer);
        return data;
    }

    public void setServerPlayer(ServerPlayer serverPlayer) { this.serverPlayer = serverPlayer; }
    public float getMana() { return mana; }

    /**
     * Sends no sync packet after a change, unlike Iron's Spells, which syncs a server player's
     * mana to the client.
     */
    public void setMana(float mana) {
        ChangeManaEvent event = new ChangeManaEvent(serverPlayer, this, this.mana, mana);
        if (serverPlayer == null || !MinecraftForge.EVENT_BUS.post(event)) this.mana = Math.max(0.0F, event.getNewMana());
    }

    public void addMana(float mana) { setMana(this.mana + mana); }
    public SyncedSpellData getSyncedData() { return syncedData; }
    public ItemStack getPlayerCastingItem() { return playerCastingItem; }
    public void setPlayerCastingItem(ItemStack stack) { playerCastingItem = stack; }
    public void saveNBTData(CompoundTag tag, HolderLookup.Provider provider) { tag.m_128350_("mana", mana); }
    public void loadNBTData(CompoundTag tag, HolderLookup.Provider provider) { mana = tag.m_128457_("mana"); }
}
