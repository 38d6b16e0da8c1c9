// Stand-in for Minecraft's Player (host stand-in; equipment lives in the inventory).
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final GameProfile profile;
    private final Inventory inventory = new Inventory(this);
    public final InventoryMenu f_36095_;
    public AbstractContainerMenu f_36096_;
    private final ItemCooldowns cooldowns;
    private boolean spectator;

    protected Player(Level level, GameProfile profile) {
        super(level, 0.6F, 1.8F);
        this.profile = profile;
        this.f_36095_ = new InventoryMenu(inventory);
        this.f_36096_ = f_36095_;
        this.cooldowns = new ItemCooldowns(() -> m_9236_() == null ? 0L : m_9236_().m_46467_());
    }

    public GameProfile m_36316_() { return profile; }
    public Inventory m_150109_() { return inventory; }
    public ItemCooldowns m_36335_() { return cooldowns; }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.m_20749_());
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.m_20749_(), stack);
        }
    }

    @Override public boolean m_5833_() { return spectator; }
    public void setSpectator(boolean spectator) { this.spectator = spectator; }
    public java.util.OptionalInt m_5893_(net.minecraft.world.MenuProvider provider) { return java.util.OptionalInt.empty(); }

    public void m_6915_() {
        f_36096_.m_6877_(this);
        f_36096_ = f_36095_;
    }

    public ItemEntity m_36176_(ItemStack stack, boolean traceItem) {
        if (stack.m_41619_() || m_9236_() == null) return null;
        // The entity starts 1.5 blocks above the feet with no pickup delay or throw motion and is
        // added to the level at once, and traceItem is ignored, so no thrower is recorded;
        // Minecraft's drop starts it just below eye level with a 40-tick pickup delay.
        ItemEntity entity = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + 1.5D, m_20189_(), stack);
        m_9236_().m_7967_(entity);
        return entity;
    }
    private final java.util.List<net.minecraft.network.chat.Component> clientMessages = new java.util.ArrayList<>();
    public void m_5661_(net.minecraft.network.chat.Component message, boolean actionBar) { clientMessages.add(message); }
}
