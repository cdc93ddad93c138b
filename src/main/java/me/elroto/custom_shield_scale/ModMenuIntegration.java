/*
 * Lets Mod Menu open this mod's settings by giving it createConfigScreen as the factory that
 * receives the parent screen.
 */
package me.elroto.custom_shield_scale;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return Custom_shield_scale::createConfigScreen;
    }
}
