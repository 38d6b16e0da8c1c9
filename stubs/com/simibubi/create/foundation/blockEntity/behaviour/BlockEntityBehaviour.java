// Small working replacement for Create's BlockEntityBehaviour (the type of a SmartBlockEntity's parts; the mod adds none).
package com.simibubi.create.foundation.blockEntity.behaviour;

/**
 * Empty here; Create's declares tick and type methods.
 */
public abstract class BlockEntityBehaviour { }
