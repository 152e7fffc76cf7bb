/*
 * Extends the MCEF browser with a render method that draws the browser's texture into a screen
 * rectangle given by the caller. BrowserScreen calls it on every render pass. Until isTextureReady
 * reports true nothing is drawn, so the loading text that BrowserScreen draws stays visible.
 */
package com.misanix.foliantsync.client.browser;

import com.cinemamod.mcef.MCEFBrowser;
import com.cinemamod.mcef.MCEFClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_9848;

@Environment(EnvType.CLIENT)
public class BrowserImpl extends MCEFBrowser {

    public BrowserImpl(MCEFClient mcefClient, String url, boolean transparent) {
        super(mcefClient, url, transparent);
    }

    public void render(class_332 context, int x, int y, int width, int height) {
        class_2960 texture = this.getTextureIdentifier();

        if (this.isTextureReady()) {
            // Both the drawn size and the texture size are width by height from (0,0), so the
            // whole texture is stretched over the rectangle whatever the browser's internal
            // resolution.
            context.method_25291(
                class_10799.field_56883,
                texture,
                x, y,
                0.0F, 0.0F,
                width, height,
                width, height,
                class_9848.method_61317(1.0f)
            );
        }
    }
}
