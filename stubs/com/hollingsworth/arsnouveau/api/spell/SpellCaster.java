// Small working replacement for Ars Nouveau's SpellCaster (spell slots kept in the stack's NBT).
package com.hollingsworth.arsnouveau.api.spell;

import com.hollingsworth.arsnouveau.api.sound.ConfiguredSpellSound;
import com.hollingsworth.arsnouveau.client.particle.ParticleColor;

import java.util.HashMap;
import java.util.Map;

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
    public static final String TAG = "ars_nouveau:caster";
    public static final double CAST_RANGE = 5.0D;

    private final ItemStack stack;
    private int slot;
    private final Map<Integer, Spell> spells = new HashMap<>();
    private final Map<Integer, String> names = new HashMap<>();
    private final Map<Integer, ParticleColor> colors = new HashMap<>();
    private final Map<Integer, ConfiguredSpellSound> sounds = new HashMap<>();
    private String flavorText = "";
    private boolean hidden;
    private String hiddenRecipe = "";

    public SpellCaster(ItemStack stack) {
        this.stack = stack;
        CompoundTag root = stack.m_41783_();
        if (root == null || !root.m_128425_(TAG, 10)) return;
        CompoundTag tag = root.m_128469_(TAG);
        slot = tag.m_128451_("current_slot");
        flavorText = tag.m_128461_("flavor");
        hidden = tag.m_128471_("hidden");
        hiddenRecipe = tag.m_128461_("hidden_recipe");
        CompoundTag slots = tag.m_128469_("spells");
        for (String key : slots.m_128431_()) {
            int index = Integer.parseInt(key);
            CompoundTag entry = slots.m_128469_(key);
            spells.put(index, Spell.deserialize(entry.m_128461_("recipe")));
            if (entry.m_128441_("name")) names.put(index, entry.m_128461_("name"));
            if (entry.m_128441_("color")) colors.put(index, ParticleColor.fromInt(entry.m_128451_("color")));
            if (entry.m_128441_("sound")) {
                sounds.put(index, new ConfiguredSpellSound(new ResourceLocation(entry.m_128461_("sound")), entry.m_128457_("volume"), entry.m_128457_("pitch")));
            }
        }
    }

    @Override
    public Spell getSpell() {
        return getSpell(slot);
    }

    @Override
    public Spell getSpell(int slot) {
        return spells.getOrDefault(slot, new Spell());
    }

    @Override
    public void setSpell(Spell spell, int slot) {
        spells.put(slot, spell == null ? new Spell() : spell);
        writeItem(stack);
    }

    @Override
    public void setSpell(Spell spell) {
        setSpell(spell, slot);
    }

    @Override
    public int getCurrentSlot() {
        return slot;
    }

    @Override
    public void setCurrentSlot(int slot) {
        this.slot = Math.max(0, slot);
        writeItem(stack);
    }

    @Override
    public ParticleColor getColor() {
        return colors.get(slot);
    }

    @Override
    public void setColor(ParticleColor color, int slot) {
        if (color == null) colors.remove(slot); else colors.put(slot, color);
        writeItem(stack);
    }

    @Override
    public ConfiguredSpellSound getCurrentSound() {
        return sounds.get(slot);
    }

    @Override
    public void setSound(ConfiguredSpellSound sound, int slot) {
        if (sound == null) sounds.remove(slot); else sounds.put(slot, sound);
        writeItem(stack);
    }

    @Override
    public String getSpellName() {
        return getSpellName(slot);
    }

    @Override
    public String getSpellName(int slot) {
        return names.getOrDefault(slot, "");
    }

    @Override
    public void setSpellName(String name, int slot) {
        if (name == null) names.remove(slot); else names.put(slot, name);
        writeItem(stack);
    }

    @Override
    public String getFlavorText() {
        return flavorText;
    }

    @Override
    public void setFlavorText(String flavorText) {
        this.flavorText = flavorText == null ? "" : flavorText;
        writeItem(stack);
    }

    @Override
    public boolean isSpellHidden() {
        return hidden;
    }

    @Override
    public void setSpellHidden(boolean hidden) {
        this.hidden = hidden;
        writeItem(stack);
    }

    @Override
    public String getHiddenRecipe() {
        return hiddenRecipe;
    }

    @Override
    public void setHiddenRecipe(String hiddenRecipe) {
        this.hiddenRecipe = hiddenRecipe == null ? "" : hiddenRecipe;
        writeItem(stack);
    }

    @Override
    public void writeItem(ItemStack target) {
        if (target == null || target.m_41619_()) return;
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("current_slot", slot);
        tag.m_128359_("flavor", flavorText);
        tag.m_128379_("hidden", hidden);
        tag.m_128359_("hidden_recipe", hiddenRecipe);
        CompoundTag slots = new CompoundTag();
        for (Map.Entry<Integer, Spell> e : spells.entrySet()) {
            int index = e.getKey();
            CompoundTag entry = new CompoundTag();
            entry.m_128359_("recipe", e.getValue().serialize());
            if (names.containsKey(index)) entry.m_128359_("name", names.get(index));
            if (colors.containsKey(index)) entry.m_128405_("color", colors.get(index).getColor());
            ConfiguredSpellSound sound = sounds.get(index);
            if (sound != null && sound.getSound() != null) {
                entry.m_128359_("sound", sound.getSound().toString());
                entry.m_128350_("volume", sound.getVolume());
                entry.m_128350_("pitch", sound.getPitch());
            }
            slots.m_128365_(Integer.toString(index), entry);
        }
        tag.m_128365_("spells", slots);
        target.m_41784_().m_128365_(TAG, tag);
    }

    // Checks the spell and the caster's mana, finds the target in front of the caster, spends the
    // cost and resolves each effect there. A cast at nothing passes without spending.
    @Override
    public InteractionResultHolder<ItemStack> castSpell(Level level, LivingEntity entity, InteractionHand hand, Component invalidMessage, Spell spell) {
        if (spell == null || spell.isEmpty() || !spell.isValid()) {
            notify(entity, invalidMessage);
            return InteractionResultHolder.m_19100_(stack);
        }
        SpellResolver resolver = new SpellResolver(new SpellContext(level, spell, entity));
        if (!resolver.hasEnoughMana()) {
            notify(entity, Component.m_237113_("Not enough mana."));
            return InteractionResultHolder.m_19100_(stack);
        }
        if (level.f_46443_) return InteractionResultHolder.m_19090_(stack);
        HitResult hit = rayTrace(level, entity, CAST_RANGE);
        if (hit.getType() == HitResult.Type.MISS) return InteractionResultHolder.m_19098_(stack);
        resolver.expendMana();
        resolver.onResolveEffect(level, hit);
        return InteractionResultHolder.m_19090_(stack);
    }

    private static void notify(LivingEntity entity, Component message) {
        if (entity instanceof Player player && message != null) player.m_5661_(message, true);
    }

    // Entities whose box (grown by 0.3) the look ray crosses win, nearest first; else the first
    // non-air block along the ray; else a miss.
    public static HitResult rayTrace(Level level, LivingEntity caster, double range) {
        Vec3 eye = caster.m_146892_();
        Vec3 look = caster.m_20154_().normalize();
        Vec3 end = eye.add(look.scale(range));
        Entity closest = null;
        double closestT = Double.MAX_VALUE;
        for (Entity entity : level.m_6443_(Entity.class, new AABB(eye, end).m_82400_(1.0D), e -> e != caster && e.m_6084_())) {
            double t = clip(entity.m_20191_().m_82400_(0.3D), eye, look, range);
            if (t >= 0.0D && t < closestT) {
                closest = entity;
                closestT = t;
            }
        }
        if (closest != null) return new EntityHitResult(closest, eye.add(look.scale(closestT)));
        for (double t = 0.0D; t <= range; t += 0.05D) {
            Vec3 point = eye.add(look.scale(t));
            BlockPos pos = BlockPos.containing(point.x, point.y, point.z);
            if (!level.m_8055_(pos).m_60795_()) {
                return new BlockHitResult(point, Direction.getNearest(-look.x, -look.y, -look.z), pos, false);
            }
        }
        return BlockHitResult.miss(end, Direction.getNearest(-look.x, -look.y, -look.z), BlockPos.containing(end.x, end.y, end.z));
    }

    // Distance along the ray where it enters the box, or -1 when it does not within range.
    private static double clip(AABB box, Vec3 from, Vec3 dir, double range) {
        double[] min = {box.minX, box.minY, box.minZ};
        double[] max = {box.maxX, box.maxY, box.maxZ};
        double[] o = {from.x, from.y, from.z};
        double[] d = {dir.x, dir.y, dir.z};
        double tMin = 0.0D;
        double tMax = range;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1.0E-9) {
                if (o[i] < min[i] || o[i] > max[i]) return -1.0D;
            } else {
                double t1 = (min[i] - o[i]) / d[i];
                double t2 = (max[i] - o[i]) / d[i];
                tMin = Math.max(tMin, Math.min(t1, t2));
                tMax = Math.min(tMax, Math.max(t1, t2));
                if (tMin > tMax) return -1.0D;
            }
        }
        return tMin;
    }
}
