// Stand-in for Minecraft's item stack: an item and its damage.
package net.minecraft.world.item;

public class ItemStack {
    private final Item item;
    private int damage;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    public int getDamageValue() {
        return damage;
    }

    public void setDamageValue(int damage) {
        this.damage = damage;
    }
}
