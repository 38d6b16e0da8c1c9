// Small working replacement for Farmer's Delight's KnifeItem (a tiered tool; durability and repair from its tier).
package vectorwing.farmersdelight.common.item;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;

public class KnifeItem extends TieredItem {
    private final float attackDamage;
    private final float attackSpeed;

    public KnifeItem(Tier tier, float attackDamage, float attackSpeed, Properties properties) {
        super(tier, properties);
        this.attackDamage = attackDamage + tier.m_6631_();
        this.attackSpeed = attackSpeed;
    }

    public float getAttackDamage() {
        return attackDamage;
    }

    public float getAttackSpeed() {
        return attackSpeed;
    }

    public int m_6473_() {
        return getTier().m_6601_();
    }

    public boolean m_6832_(ItemStack toRepair, ItemStack repair) {
        return getTier().m_6282_().test(repair);
    }
}
