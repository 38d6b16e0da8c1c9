/*
 * Lets an Ars Nouveau caster tome's spell be put on any item that Iron's Spellbooks can imbue, and
 * lets that item cast the spell. createCasterTomeImbuementResult copies the tome's spell onto a
 * single-count copy of the target, flags the copy in this mod's own compound tag, and adds an
 * Iron's spell container holding the bridge spell. Casts reach castImbuedStack by three paths:
 * right-clicks (once bootstrap has registered the class on the Forge bus), the bridge spell's
 * onCast through castFromIronSpell, and the debug commands. Each path checks canCastImbuedStack
 * first. Stacks are picked from the Iron's spell selection slot, then (in castFromIronSpell only)
 * the Iron's casting item, then the first worn armor piece from head to feet.
 */
package com.elvitec.eldritchintegrations.compat.arsirons;

import com.hollingsworth.arsnouveau.api.mana.IManaCap;
import com.hollingsworth.arsnouveau.api.spell.ISpellCaster;
import com.hollingsworth.arsnouveau.api.spell.Spell;
import com.hollingsworth.arsnouveau.api.spell.SpellCaster;
import com.hollingsworth.arsnouveau.common.items.CasterTome;
import com.hollingsworth.arsnouveau.setup.registry.CapabilityRegistry;
import com.elvitec.eldritchintegrations.EldritchIntegrations;
import com.elvitec.eldritchintegrations.core.EIConfig;
import com.elvitec.eldritchintegrations.core.EIModules;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.gui.overlays.SpellSelection;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Only static members; the private constructor stops instances, and apart from the registered flag
 * all state is kept in item NBT.
 */
public final class ArsIronSpellImbuement {
    /**
     * Name of the compound under the stack's tag that holds this mod's data; IMBUED_TAG is a
     * boolean inside it.
     */
    private static final String ROOT_TAG = "eldritch_integrations";
    private static final String IMBUED_TAG = "ars_caster_tome_imbuement";

    /**
     * Set after the first registration, so repeated bootstrap calls add the static handlers to the
     * Forge bus only once.
     */
    private static boolean registered;

    private ArsIronSpellImbuement() {
    }

    public static void bootstrap() {
        if (registered) {
            return;
        }

        MinecraftForge.EVENT_BUS.register(ArsIronSpellImbuement.class);
        registered = true;
    }

    public static boolean isAvailable() {
        return EIModules.ARS_NOUVEAU_LOADED && EIModules.IRONS_SPELLBOOKS_LOADED;
    }

    /**
     * Returns the empty stack when any check fails: the config is off, either mod is absent, an
     * input is empty, the second stack is not a CasterTome, Iron's Utils says the target can't be
     * imbued, or the tome's spell is null, empty or invalid. Neither input is changed.
     */
    public static ItemStack createCasterTomeImbuementResult(ItemStack target, ItemStack tomeStack) {
        if (!EIConfig.ENABLE_ARS_IRONS_CASTER_TOME_IMBUEMENT.get() || !isAvailable()) {
            return ItemStack.f_41583_;
        }

        if (target.m_41619_() || tomeStack.m_41619_() || !(tomeStack.m_41720_() instanceof CasterTome casterTome)) {
            return ItemStack.f_41583_;
        }

        if (!Utils.canImbue(target)) {
            return ItemStack.f_41583_;
        }

        ISpellCaster tomeCaster = casterTome.getSpellCaster(tomeStack);
        Spell spell = tomeCaster.getSpell();
        if (!isValidSpell(spell)) {
            return ItemStack.f_41583_;
        }

        // Works on a copy forced to count 1, so a main-hand stack of 3 swords yields one imbued
        // sword and the target stack itself is untouched.
        ItemStack result = target.m_41777_();
        result.m_41764_(1);

        // The spell is written before the marker because hasArsCasterTomeImbuement needs both the
        // marker and a valid stored spell. The Iron's container added after that is what lets
        // Iron's treat the item as holding a spell.
        copyCasterTomeSpell(tomeCaster, result);
        markImbued(result);
        ArsIronSpellRegistry.applyIronSpellContainer(result);

        if (EIConfig.DEBUG_ARS_IRONS_IMBUEMENTS.get()) {
            EldritchIntegrations.LOGGER.info(
                "Created Ars caster tome imbuement result: target={}, spell={}",
                target.m_41786_().getString(),
                spell.getDisplayString()
            );
        }

        return result;
    }

    /**
     * A marker alone is not enough: the Ars caster data read back from the stack must still hold a
     * non-empty, valid spell, so a stack whose spell was cleared counts as not imbued.
     */
    public static boolean hasArsCasterTomeImbuement(ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }

        CompoundTag data = getIntegrationData(stack);
        if (data == null || !data.m_128471_(IMBUED_TAG)) {
            return false;
        }

        return isValidSpell(new SpellCaster(stack).getSpell());
    }

    /**
     * Adds the bridge container to a stack that is marked imbued but has none. It does nothing for
     * stacks that are not imbued or that already have the container.
     */
    public static void ensureIronBridgeContainer(ItemStack stack) {
        if (!hasArsCasterTomeImbuement(stack)) {
            return;
        }

        if (!ArsIronSpellRegistry.hasIronBridgeContainer(stack)) {
            ArsIronSpellRegistry.applyIronSpellContainer(stack);
        }
    }

    /**
     * Falls back from the custom spell name, to the spell's display string, to a fixed label. It
     * returns "none" for stacks that are not imbued, a value that the bridge spell's
     * getDisplayName checks for.
     */
    public static String describeImbuement(ItemStack stack) {
        if (!hasArsCasterTomeImbuement(stack)) {
            return "none";
        }

        SpellCaster caster = new SpellCaster(stack);
        String name = caster.getSpellName();
        if (name != null && !name.isBlank()) {
            return name;
        }

        Spell spell = caster.getSpell();
        String display = spell.getDisplayString();
        return display != null && !display.isBlank() ? display : "Unnamed Ars spell";
    }

    /**
     * Looks at the Iron's selected slot first, then the armor slots from head to feet, and gives
     * "none" when neither holds a castable imbuement.
     */
    public static String describeSelectedOrFirstWornImbuement(Player player) {
        ItemStack selected = findSelectedImbuement(player, MagicData.getPlayerMagicData(player));
        if (!selected.m_41619_()) {
            return describeImbuement(selected);
        }

        ItemStack worn = findFirstWornImbuement(player);
        return worn.m_41619_() ? "none" : describeImbuement(worn);
    }

    /**
     * Runs on every item right-click while casting is enabled. A castable held stack is cast
     * directly; otherwise the first worn imbuement is tried, so imbued armor can fire from any
     * right-click.
     */
    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        if (!EIConfig.ENABLE_ARS_IRONS_IMBUED_ARS_CASTING.get()) {
            return;
        }

        ItemStack stack = event.getItemStack();
        InteractionResultHolder<ItemStack> result;
        if (canCastImbuedStack(stack)) {
            result = castImbuedStack(event.getLevel(), event.getEntity(), stack, event.getHand());
        } else {
            result = castFirstWornImbuement(event.getLevel(), event.getEntity());
        }

        // Only a non-PASS result cancels the event. castFirstWornImbuement turns a FAIL into PASS,
        // so the held item's own use still happens when nothing was cast.
        if (result.m_19089_() != InteractionResult.PASS) {
            event.setCancellationResult(result.m_19089_());
            event.setCanceled(true);
        }
    }

    /**
     * Lowest priority places the spell name after lines that other handlers add.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (!hasArsCasterTomeImbuement(stack)) {
            return;
        }

        // Showing the tooltip also adds a missing bridge container, so this changes the stack.
        ensureIronBridgeContainer(stack);
        // Two spaces of indent, then the spell name in aqua.
        event.getToolTip().add(
            Component.m_237113_("  ").m_7220_(Component.m_237113_(describeImbuement(stack)).m_130940_(ChatFormatting.AQUA))
        );
    }

    /**
     * Like the other command handlers, this returns 0 with an error message when it fails and 1 on
     * success; feedback is built lazily through suppliers.
     */
    public static int debugHeldImbuement(CommandSourceStack source) {
        ServerPlayer player = source.m_230896_();
        if (player == null) {
            source.m_81352_(Component.m_237113_("This command must be run by a player."));
            return 0;
        }

        ItemStack stack = player.m_21205_();
        if (stack.m_41619_()) {
            source.m_81352_(Component.m_237113_("Hold an item in your main hand."));
            return 0;
        }

        source.m_288197_(() -> Component.m_237113_("Ars/Iron's imbuement debug").m_130940_(ChatFormatting.GOLD), false);
        source.m_288197_(() -> Component.m_237113_("held=" + stack.m_41786_().getString()), false);
        source.m_288197_(() -> Component.m_237113_(
            "available=" + isAvailable()
                + ", tomeImbuementEnabled=" + EIConfig.ENABLE_ARS_IRONS_CASTER_TOME_IMBUEMENT.get()
                + ", castingEnabled=" + EIConfig.ENABLE_ARS_IRONS_IMBUED_ARS_CASTING.get()
        ), false);
        // Shows each condition that canCastImbuedStack and the container check depend on, so you
        // can see which one fails.
        source.m_288197_(() -> Component.m_237113_(
            "ironCanImbue=" + Utils.canImbue(stack)
                + ", hasArsImbuement=" + hasArsCasterTomeImbuement(stack)
                + ", ironBridgeContainer=" + ArsIronSpellRegistry.hasIronBridgeContainer(stack)
                + ", spell=" + describeImbuement(stack)
        ), false);

        // The worn fallback is reported on its own because right-click casting uses it when the
        // held item can't cast.
        ItemStack worn = findFirstWornImbuement(player);
        source.m_288197_(() -> Component.m_237113_(
            "firstWorn="
                + (worn.m_41619_() ? "none" : worn.m_41786_().getString() + " / " + describeImbuement(worn))
        ), false);

        return 1;
    }

    /**
     * Reports the Ars mana capability as current/max, or "missing" when the player has none, next
     * to the Iron's mana value.
     */
    public static int debugSharedMana(CommandSourceStack source) {
        ServerPlayer player = source.m_230896_();
        if (player == null) {
            source.m_81352_(Component.m_237113_("This command must be run by a player."));
            return 0;
        }

        IManaCap arsMana = CapabilityRegistry.getMana(player).orElse(null);
        MagicData ironMana = MagicData.getPlayerMagicData(player);

        source.m_288197_(() -> Component.m_237113_("Ars/Iron's mana debug").m_130940_(ChatFormatting.GOLD), false);
        source.m_288197_(() -> Component.m_237113_(
            "available=" + isAvailable()
                + ", sharedManaEnabled=" + EIConfig.ENABLE_ARS_IRONS_SHARED_MANA.get()
                + ", bridgeActive=" + ArsIronManaBridge.canUseSharedMana(player)
        ), false);
        source.m_288197_(() -> Component.m_237113_(
            "arsMana="
                + (arsMana == null ? "missing" : arsMana.getCurrentMana() + "/" + arsMana.getMaxMana())
        ), false);
        source.m_288197_(() -> Component.m_237113_("ironsManaObserved=" + ironMana.getMana()), false);
        return 1;
    }

    /**
     * The main hand is the target and the offhand is the tome. The result replaces the whole
     * main-hand stack, and the offhand tome is left in place.
     */
    public static int imbueHeldWithOffhandTome(CommandSourceStack source) {
        ServerPlayer player = source.m_230896_();
        if (player == null) {
            source.m_81352_(Component.m_237113_("This command must be run by a player."));
            return 0;
        }

        ItemStack result = createCasterTomeImbuementResult(player.m_21205_(), player.m_21206_());
        if (result.m_41619_()) {
            source.m_81352_(Component.m_237113_(
                "Hold an Iron's imbuable item in your main hand and a valid Ars caster tome in your offhand."
            ));
            return 0;
        }

        player.m_21008_(InteractionHand.MAIN_HAND, result);
        source.m_288197_(
            () -> Component.m_237113_("Applied Ars caster tome imbuement: " + describeImbuement(result)),
            true
        );
        return 1;
    }

    /**
     * Returns 0 when the cast gives PASS, meaning nothing was cast.
     */
    public static int castHeldImbuement(CommandSourceStack source) {
        ServerPlayer player = source.m_230896_();
        if (player == null) {
            source.m_81352_(Component.m_237113_("This command must be run by a player."));
            return 0;
        }

        ItemStack stack = player.m_21205_();
        if (!canCastImbuedStack(stack)) {
            source.m_81352_(Component.m_237113_("The held item does not have a valid Ars caster tome imbuement."));
            return 0;
        }

        InteractionResultHolder<ItemStack> result =
            castImbuedStack(player.m_9236_(), player, stack, InteractionHand.MAIN_HAND);
        source.m_288197_(() -> Component.m_237113_("Cast result: " + result.m_19089_()), true);
        return result.m_19089_() == InteractionResult.PASS ? 0 : 1;
    }

    /**
     * The worn stack is cast with MAIN_HAND as the hand argument, as in every other worn cast.
     */
    public static int castWornImbuement(CommandSourceStack source) {
        ServerPlayer player = source.m_230896_();
        if (player == null) {
            source.m_81352_(Component.m_237113_("This command must be run by a player."));
            return 0;
        }

        ItemStack stack = findFirstWornImbuement(player);
        if (stack.m_41619_()) {
            source.m_81352_(Component.m_237113_("No worn armor item has a valid Ars caster tome imbuement."));
            return 0;
        }

        InteractionResultHolder<ItemStack> result =
            castImbuedStack(player.m_9236_(), player, stack, InteractionHand.MAIN_HAND);
        source.m_288197_(() -> Component.m_237113_(
            "Cast worn imbuement result: " + result.m_19089_() + " / " + describeImbuement(stack)
        ), true);
        return result.m_19089_() == InteractionResult.PASS ? 0 : 1;
    }

    /**
     * Entry point for the bridge spell's onCast. Stacks are tried in order: the selected Iron's
     * slot; then the Iron's casting item, only if the selection gave nothing and magicData is
     * non-null; then worn armor. Returns true when the cast result is not PASS.
     */
    public static boolean castFromIronSpell(Level level, Player player, MagicData magicData) {
        if (!EIConfig.ENABLE_ARS_IRONS_IMBUED_ARS_CASTING.get()) {
            return false;
        }

        ItemStack selected = findSelectedImbuement(player, magicData);
        if (selected.m_41619_() && magicData != null) {
            ItemStack castingItem = magicData.getPlayerCastingItem();
            if (canCastImbuedStack(castingItem)) {
                selected = castingItem;
            }
        }

        if (selected.m_41619_()) {
            selected = findFirstWornImbuement(player);
        }

        if (selected.m_41619_()) {
            return false;
        }

        InteractionResultHolder<ItemStack> result =
            castImbuedStack(level, player, selected, InteractionHand.MAIN_HAND);
        return result.m_19089_() != InteractionResult.PASS;
    }

    /**
     * Maps the Iron's spell selection's equipment-slot name to the player's stack. Returns empty
     * when the player, magic data, synced data or selection is missing, or when the stack found
     * can't cast.
     */
    public static ItemStack findSelectedImbuement(Player player, MagicData magicData) {
        if (player == null || magicData == null) {
            return ItemStack.f_41583_;
        }

        var syncedData = magicData.getSyncedData();
        if (syncedData == null) {
            return ItemStack.f_41583_;
        }

        SpellSelection selection = syncedData.getSpellSelection();
        if (selection == null || selection.isEmpty()) {
            return ItemStack.f_41583_;
        }

        ItemStack stack = findStackForIronSlot(player, selection.equipmentSlot);
        return canCastImbuedStack(stack) ? stack : ItemStack.f_41583_;
    }

    /**
     * "mainhand" and "offhand" are handled directly; any other name is compared with each
     * EquipmentSlot's name, so "chest" gives the chestplate. Unknown or blank names give the empty
     * stack.
     */
    public static ItemStack findStackForIronSlot(Player player, String slotName) {
        if (player == null || slotName == null || slotName.isBlank()) {
            return ItemStack.f_41583_;
        }

        if ("mainhand".equals(slotName)) {
            return player.m_21205_();
        }

        if ("offhand".equals(slotName)) {
            return player.m_21206_();
        }

        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slotName.equals(slot.m_20751_())) {
                return player.m_6844_(slot);
            }
        }

        return ItemStack.f_41583_;
    }

    /**
     * Order is fixed as head, chest, legs, feet, and the first castable stack wins: an imbued
     * helmet is picked over an imbued chestplate.
     */
    public static ItemStack findFirstWornImbuement(Player player) {
        if (player == null) {
            return ItemStack.f_41583_;
        }

        EquipmentSlot[] slots = new EquipmentSlot[] {
            EquipmentSlot.HEAD,
            EquipmentSlot.CHEST,
            EquipmentSlot.LEGS,
            EquipmentSlot.FEET
        };

        for (EquipmentSlot slot : slots) {
            ItemStack stack = player.m_6844_(slot);
            if (canCastImbuedStack(stack)) {
                return stack;
            }
        }

        return ItemStack.f_41583_;
    }

    /**
     * Checks canImbue again on the stack, so an item that Iron's no longer accepts can't cast even
     * while it still carries the marker and spell.
     */
    private static boolean canCastImbuedStack(ItemStack stack) {
        return isAvailable()
            && EIConfig.ENABLE_ARS_IRONS_IMBUED_ARS_CASTING.get()
            && hasArsCasterTomeImbuement(stack)
            && Utils.canImbue(stack);
    }

    /**
     * Returns PASS with the empty stack when no armor piece can cast.
     */
    private static InteractionResultHolder<ItemStack> castFirstWornImbuement(Level level, Player player) {
        ItemStack worn = findFirstWornImbuement(player);
        if (worn.m_41619_()) {
            return InteractionResultHolder.m_19098_(ItemStack.f_41583_);
        }

        InteractionResultHolder<ItemStack> result = castImbuedStack(level, player, worn, InteractionHand.MAIN_HAND);
        // A worn cast that fails, such as on cooldown, leaves the held item free to be used.
        return result.m_19089_() == InteractionResult.FAIL ? InteractionResultHolder.m_19098_(worn) : result;
    }

    /**
     * On the server, an item type on cooldown gives FAIL before any spell runs. The cooldown is
     * kept per item type, not per stack, so every stack of that item shares it.
     */
    private static InteractionResultHolder<ItemStack> castImbuedStack(Level level, Player player, ItemStack stack, InteractionHand hand) {
        if (!canCastImbuedStack(stack)) {
            return InteractionResultHolder.m_19098_(stack);
        }

        if (!level.f_46443_ && player.m_36335_().m_41519_(stack.m_41720_())) {
            return InteractionResultHolder.m_19100_(stack);
        }

        SpellCaster caster = new SpellCaster(stack);
        Spell spell = caster.getSpell();
        // The Component is passed as the caster's message for an invalid spell; the result type
        // decides cancelling and the cooldown.
        InteractionResultHolder<ItemStack> result = caster.castSpell(
            level,
            player,
            hand,
            Component.m_237113_("No valid Ars spell is stored on this item."),
            spell
        );

        // The cooldown is set only on the server and only when something happened; a configured
        // value of 0 or less sets none. For example, 20 ticks locks the item type for one second.
        if (!level.f_46443_ && result.m_19089_() != InteractionResult.PASS) {
            int cooldown = EIConfig.ARS_IRONS_IMBUED_CAST_COOLDOWN_TICKS.get();
            if (cooldown > 0) {
                player.m_36335_().m_41524_(stack.m_41720_(), cooldown);
            }

            if (EIConfig.DEBUG_ARS_IRONS_IMBUEMENTS.get()) {
                EldritchIntegrations.LOGGER.info(
                    "Cast Ars imbuement from {} for {}: spell={}, result={}",
                    stack.m_41786_().getString(),
                    player.m_36316_().getName(),
                    describeImbuement(stack),
                    result.m_19089_()
                );
            }
        }

        // Wraps the original stack, not the item the caster returned, with the caster's result
        // type.
        return new InteractionResultHolder<>(result.m_19089_(), stack);
    }

    /**
     * Puts the spell into slot 0 and selects that slot. Color, sound and name are copied only when
     * the tome has them. Flavor text and hidden recipe are cleared, and the spell is marked
     * hidden. writeItem saves all of this to the target's NBT; without it the changes stay only on
     * the in-memory caster.
     */
    private static void copyCasterTomeSpell(ISpellCaster source, ItemStack target) {
        SpellCaster targetCaster = new SpellCaster(target);
        targetCaster.setCurrentSlot(0);
        targetCaster.setSpell(source.getSpell().clone(), 0);

        if (source.getColor() != null) {
            targetCaster.setColor(source.getColor(), 0);
        }

        if (source.getCurrentSound() != null) {
            targetCaster.setSound(source.getCurrentSound(), 0);
        }

        String spellName = source.getSpellName();
        if (spellName != null && !spellName.isBlank()) {
            targetCaster.setSpellName(spellName, 0);
        }

        targetCaster.setFlavorText("");
        targetCaster.setSpellHidden(true);
        targetCaster.setHiddenRecipe("");
        targetCaster.writeItem(target);
    }

    private static boolean isValidSpell(Spell spell) {
        return spell != null && !spell.isEmpty() && spell.isValid();
    }

    private static void markImbued(ItemStack stack) {
        getOrCreateIntegrationData(stack).m_128379_(IMBUED_TAG, true);
    }

    /**
     * Returns null when the stack has no tag or ROOT_TAG is missing or not a compound. Unlike
     * getOrCreateIntegrationData it never adds tags, so read-only checks leave the stack
     * unchanged.
     */
    private static CompoundTag getIntegrationData(ItemStack stack) {
        CompoundTag root = stack.m_41783_();
        // 10 is the NBT type id of a compound tag
        if (root == null || !root.m_128425_(ROOT_TAG, 10)) {
            return null;
        }

        return root.m_128469_(ROOT_TAG);
    }

    /**
     * Creates the stack tag and the ROOT_TAG compound when needed, so markImbued can always write.
     */
    private static CompoundTag getOrCreateIntegrationData(ItemStack stack) {
        CompoundTag root = stack.m_41784_();
        if (!root.m_128425_(ROOT_TAG, 10)) {
            root.m_128365_(ROOT_TAG, new CompoundTag());
        }

        return root.m_128469_(ROOT_TAG);
    }
}
