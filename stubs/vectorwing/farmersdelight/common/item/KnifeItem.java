// Small working replacement for Farmer's Delight's KnifeItem (a tiered tool; durability and repair from its tier).
package vectorwing.farmersdelight.common.item;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;

public class KnifeItem extends TieredItem {
    /**
     * Attack damage and speed are ignored here, unlike Farmer's Delight, whose knife applies them.
     */
    public KnifeItem(Tier tier, float attackDamage, float attackSpeed, Properties properties) { super(tier, properties); }
}
