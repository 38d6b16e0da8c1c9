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

    public MagicData() {
    }

    public MagicData(ServerPlayer serverPlayer) {
        this.serverPlayer = serverPlayer;
    }

    // One MagicData per entity; a server player's is bound to it.
    public static MagicData getPlayerMagicData(LivingEntity entity) {
        MagicData data;
        synchronized (DATA) {
            data = DATA.get(entity);
        }
        if (data != null) return data;
        MagicData created = new MagicData();
        synchronized (DATA) {
            data = DATA.computeIfAbsent(entity, e -> created);
        }
        if (data == created && entity instanceof ServerPlayer serverPlayer) data.setServerPlayer(serverPlayer);
        return data;
    }

    public void setServerPlayer(ServerPlayer serverPlayer) {
        this.serverPlayer = serverPlayer;
    }

    public ServerPlayer getServerPlayer() {
        return serverPlayer;
    }

    public float getMana() {
        return mana;
    }

    // With a bound player a ChangeManaEvent is posted first: cancelled, nothing changes; else
    // the event's (possibly changed) new value is stored.
    public void setMana(float mana) {
        if (serverPlayer != null) {
            ChangeManaEvent event = new ChangeManaEvent(serverPlayer, this, this.mana, mana);
            if (MinecraftForge.EVENT_BUS.post(event)) return;
            mana = event.getNewMana();
        }
        this.mana = Math.max(0.0F, mana);
    }

    public void addMana(float mana) {
        setMana(this.mana + mana);
    }

    public SyncedSpellData getSyncedData() {
        return syncedData;
    }

    public ItemStack getPlayerCastingItem() {
        return playerCastingItem;
    }

    public void setPlayerCastingItem(ItemStack stack) {
        this.playerCastingItem = stack == null ? ItemStack.f_41583_ : stack;
    }

    public void saveNBTData(CompoundTag tag, HolderLookup.Provider provider) {
        tag.m_128350_("mana", mana);
    }

    public void loadNBTData(CompoundTag tag, HolderLookup.Provider provider) {
        mana = tag.m_128457_("mana");
    }
}
