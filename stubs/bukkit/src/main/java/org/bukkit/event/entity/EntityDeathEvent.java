// Stand-in for Bukkit's EntityDeathEvent (not its code).
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;

/**
 * Bukkit's event also carries the dropped items.
 */
public class EntityDeathEvent {

    private final LivingEntity entity;
    private int droppedExp;

    public EntityDeathEvent(LivingEntity entity) {
        this.entity = entity;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public int getDroppedExp() {
        return droppedExp;
    }

    public void setDroppedExp(int exp) {
        droppedExp = exp;
    }
}
