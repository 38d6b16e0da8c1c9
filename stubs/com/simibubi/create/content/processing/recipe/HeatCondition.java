// Small working replacement for Create's HeatCondition.
package com.simibubi.create.content.processing.recipe;

/**
 * Lacks Create's SUPERHEATED, so a recipe asking for it fails to load.
 */
public enum HeatCondition { NONE, HEATED }
