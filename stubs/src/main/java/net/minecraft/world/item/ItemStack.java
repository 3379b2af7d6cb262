// Stand-in for Minecraft's ItemStack (no registry serves Minecraft): a count of one item.
package net.minecraft.world.item;

public class ItemStack {
    private int count;

    public ItemStack(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void shrink(int amount) {
        count = Math.max(0, count - amount);
    }

    public void m_41774_(int amount) {
        shrink(amount);
    }
}
