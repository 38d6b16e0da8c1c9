// Small working replacement for Ars Nouveau's SpellCaster (spell slots kept in the stack's NBT).
package com.hollingsworth.arsnouveau.api.spell;

import com.hollingsworth.arsnouveau.api.mana.IManaCap;
import com.hollingsworth.arsnouveau.api.sound.ConfiguredSpellSound;
import com.hollingsworth.arsnouveau.client.particle.ParticleColor;
import com.hollingsworth.arsnouveau.setup.registry.CapabilityRegistry;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class SpellCaster implements ISpellCaster {
    private final ItemStack stack;
    private final CompoundTag tag;

    public SpellCaster(ItemStack stack) {
        this.stack = stack;
        tag = stack.m_41783_() == null ? new CompoundTag() : stack.m_41783_().m_128469_("ars_nouveau:caster").m_6426_();
    }

    private int slot() { return tag.m_128451_("slot"); }
    @Override
    public Spell getSpell() { return Spell.deserialize(tag.m_128461_("spell" + slot())); }
    public void setSpell(Spell spell) { setSpell(spell, slot()); }
    public void setSpell(Spell spell, int slot) { set("spell" + slot, spell.serialize()); }

    public void setCurrentSlot(int slot) {
        tag.m_128405_("slot", slot);
        writeItem(stack);
    }

    @Override
    public ParticleColor getColor() { return tag.m_128441_("color" + slot()) ? ParticleColor.fromInt(tag.m_128451_("color" + slot())) : null; }

    public void setColor(ParticleColor color, int slot) {
        tag.m_128405_("color" + slot, color.getColor());
        writeItem(stack);
    }

    @Override
    public ConfiguredSpellSound getCurrentSound() {
        int s = slot();
        return tag.m_128441_("sound" + s) ? new ConfiguredSpellSound(new ResourceLocation(tag.m_128461_("sound" + s)), tag.m_128457_("volume" + s), tag.m_128457_("pitch" + s)) : null;
    }

    public void setSound(ConfiguredSpellSound sound, int slot) {
        tag.m_128350_("volume" + slot, sound.volume());
        tag.m_128350_("pitch" + slot, sound.pitch());
        set("sound" + slot, sound.sound().toString());
    }

    @Override
    public String getSpellName() { return tag.m_128461_("name" + slot()); }
    public void setSpellName(String name, int slot) { set("name" + slot, name); }
    public void setFlavorText(String text) { set("flavor", text); }
    public void setHiddenRecipe(String recipe) { set("hidden_recipe", recipe); }
    public boolean isSpellHidden() { return tag.m_128471_("hidden"); }

    public void setSpellHidden(boolean hidden) {
        tag.m_128379_("hidden", hidden);
        writeItem(stack);
    }

    private void set(String key, String value) {
        tag.m_128359_(key, value);
        writeItem(stack);
    }

    public void writeItem(ItemStack target) { if (!target.m_41619_()) target.m_41784_().m_128365_("ars_nouveau:caster", tag.m_6426_()); }

    public InteractionResultHolder<ItemStack> castSpell(Level level, LivingEntity entity, InteractionHand hand, Component invalidMessage, Spell spell) {
        IManaCap mana = CapabilityRegistry.getMana(entity).orElse(null);
        if (!spell.isValid() || mana != null && mana.getCurrentMana() < spell.getCost()) {
            if (entity instanceof Player player) player.m_5661_(spell.isValid() ? Component.m_237113_("Not enough mana.") : invalidMessage, true);
            return InteractionResultHolder.m_19100_(stack);
        }
        if (level.f_46443_) return InteractionResultHolder.m_19090_(stack);
        HitResult hit = rayTrace(level, entity);
        if (hit == null) return InteractionResultHolder.m_19098_(stack);
        if (mana != null) mana.setMana(mana.getCurrentMana() - spell.getCost());
        new SpellResolver(new SpellContext(spell, entity)).onResolveEffect(level, hit);
        return InteractionResultHolder.m_19090_(stack);
    }

    /**
     * Finds the target by stepping up to 5 blocks along the look vector in 0.05-block steps,
     * stopping at the first entity box (grown by 0.3) or non-air block; Ars Nouveau instead casts
     * through the spell's form, such as projectile or touch.
     */
    private static HitResult rayTrace(Level level, LivingEntity caster) {
        Vec3 eye = caster.m_146892_();
        Vec3 look = caster.m_20154_().normalize();
        List<Entity> near = level.m_6443_(Entity.class, new AABB(eye, eye.add(look.scale(5))).m_82400_(1), e -> e != caster && e.m_6084_());
        for (double t = 0; t <= 5; t += 0.05) {
            Vec3 point = eye.add(look.scale(t));
            for (Entity e : near) { if (e.m_20191_().m_82400_(0.3).contains(point)) return new EntityHitResult(e, point); }
            BlockPos pos = BlockPos.containing(point.x, point.y, point.z);
            if (!level.m_8055_(pos).m_60795_()) return new BlockHitResult(point, Direction.getNearest(-look.x, -look.y, -look.z), pos, false);
        }
        return null;
    }
}
