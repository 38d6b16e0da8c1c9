package com.elvitec.eldritchintegrations;

import net.minecraftforge.mixinhost.MixinHost;
import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

// Boots the mixin host (client side, as the tests run the client hooks too) before any test class is loaded.
public class MixinSessionListener implements LauncherSessionListener {
    /**
     * Runs once per launcher session, so all test classes share one mixin setup.
     */
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        MixinHost.boot(true);
    }
}
