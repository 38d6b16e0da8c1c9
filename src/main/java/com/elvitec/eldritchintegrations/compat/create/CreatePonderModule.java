/*
 * Empty class that cannot be instantiated and has no members.
 */
package com.elvitec.eldritchintegrations.compat.create;

public final class CreatePonderModule {
    private CreatePonderModule() {}
}
