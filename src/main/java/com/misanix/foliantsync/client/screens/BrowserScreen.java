/*
 * Screen that hosts an MCEF browser inside a 10-pixel margin and forwards mouse, wheel and
 * keyboard input to it. method_25426 only starts MCEF. method_25393 creates the browser once MCEF
 * reports ready, and until then browser is null and each handler falls back to the base screen.
 * The browser renders at twice the screen resolution, and every input coordinate is scaled the
 * same way. method_25432 frees the browser and clears FoliantsyncClient.isProfileOpen.
 */
package com.misanix.foliantsync.client.screens;

import com.cinemamod.mcef.MCEF;
import com.misanix.foliantsync.client.FoliantsyncClient;
import com.misanix.foliantsync.client.browser.BrowserImpl;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11905;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_9848;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;

@Environment(EnvType.CLIENT)
public class BrowserScreen extends class_437 {

    /** Margin around the browser area **/
    private static final int PADDING = 10;

    /** Browser pixels per screen pixel **/
    private static final float RENDER_SCALE = 2.0f;

    private final String url;
    private final Logger logger;
    private BrowserImpl browser;
    /**
     * Keeps method_25393 from creating a second browser. It is never reset, so once method_25432
     * has freed the browser this screen does not recreate it.
     */
    private boolean browserCreated = false;

    /**
     * Last browser-space position sent by method_16014. Both start at -1 so the first move inside
     * the area is always sent; drags in method_25403 do not update them.
     */
    private int lastMouseX = -1, lastMouseY = -1;

    public BrowserScreen(String url, Logger logger) {
        super(class_2561.method_30163("Misanix webview v1.0.0"));
        this.logger = logger;
        this.url = url;
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        // Only starts MCEF; the browser is created later in method_25393 once isInitialized
        // reports true.
        if (!MCEF.isInitialized()) {
            MCEF.initialize();
        }

        // A user agent already set is kept; only a null one is replaced.
        if (MCEF.getSettings().getUserAgent() == null) {
            MCEF.getSettings().setUserAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) MCEF/2 Chrome/119.0.0.0 Safari/537.36");
        }
    }

    @Override
    public void method_25393() {
        super.method_25393();

        // Checked on every call until MCEF is ready, then runs once.
        if (!browserCreated && MCEF.isInitialized()) {
            createBrowser();
        }
    }

    private void createBrowser() {
        // On a 400 by 300 screen the browser area is 380 by 280 and the internal size is 760 by
        // 560.
        int browserWidth = field_22789 - (PADDING * 2);
        int browserHeight = field_22790 - (PADDING * 2);
        int internalWidth = (int) (browserWidth * RENDER_SCALE);
        int internalHeight = (int) (browserHeight * RENDER_SCALE);

        browser = new BrowserImpl(MCEF.getClient(), url, false);
        browser.createImmediately();
        browser.resize(internalWidth, internalHeight);
        browser.setZoomLevel(0.5);

        browser.loadURL(url);
        browser.setCloseAllowed();
        browser.setFocus(true);

        browserCreated = true;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        super.method_25394(context, mouseX, mouseY, deltaTicks);

        // browser is null before MCEF is ready and again after method_25432, so only the MCEF
        // message is drawn then.
        if (browser == null) {
            context.method_51439(
                this.field_22793,
                class_2561.method_43470("Loading MCEF..."),
                PADDING,
                PADDING,
                class_9848.method_61317(1.0f),
                true
            );
            return;
        }

        // The text is drawn before the texture, so once the texture is ready the browser drawn
        // after it covers the text.
        if (browser.isLoading()){
            context.method_51439(
                    this.field_22793,
                    class_2561.method_43470("Loading..."),
                    PADDING,
                    PADDING,
                    class_9848.method_61317(1.0f),
                    true
            );
        }

        // Render from (10,10) with full browser size
        browser.render(context, PADDING, PADDING, field_22789 - (PADDING * 2), field_22790 - (PADDING * 2));
    }

    /** Helper methods to check if mouse is inside browser area **/
    private boolean isInsideBrowser(double mouseX, double mouseY) {
        // Far edges are outside. On a 400-wide screen, mouseX 390 would map to browser x 760, one
        // past the last pixel of a 760-wide browser.
        return browser != null
            && mouseX >= PADDING && mouseX < field_22789 - PADDING
            && mouseY >= PADDING && mouseY < field_22790 - PADDING;
    }

    /** Transform mouse coordinates to browser coordinates (accounting for padding) **/
    private int toBrowserX(double mouseX) {
        // With PADDING 10 and scale 2, screen x 10 maps to browser 0 and x 200 to 380; the cast
        // drops any fraction.
        return (int) ((mouseX - PADDING) * RENDER_SCALE);
    }

    private int toBrowserY(double mouseY) {
        return (int) ((mouseY - PADDING) * RENDER_SCALE);
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        if (isInsideBrowser(click.comp_4798(), click.comp_4799())) {
            browser.setFocus(true);
            browser.sendMousePress(toBrowserX(click.comp_4798()), toBrowserY(click.comp_4799()), click.method_74245());
            return true;
        }
        return super.method_25402(click, doubled);
    }

    @Override
    public boolean method_25406(class_11909 click) {
        // Releases are sent without the area check, so a press inside followed by a release
        // outside still reaches the page. The coordinates may then fall outside the browser.
        if (browser == null) return super.method_25406(click);

        browser.sendMouseRelease(toBrowserX(click.comp_4798()), toBrowserY(click.comp_4799()), click.method_74245());
        return true;
    }

    @Override
    public boolean method_25403(class_11909 click, double deltaX, double deltaY) {
        // Drags are also sent without the area check and leave lastMouseX and lastMouseY
        // unchanged.
        if (browser == null) return super.method_25403(click, deltaX, deltaY);

        browser.sendMouseMove(toBrowserX(click.comp_4798()), toBrowserY(click.comp_4799()));
        return true;
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double deltaX, double deltaY) {
        if (isInsideBrowser(mouseX, mouseY)) {
            // Only the vertical delta is forwarded; deltaX is not sent.
            browser.sendMouseWheel(toBrowserX(mouseX), toBrowserY(mouseY), deltaY, 0);
            return true;
        }
        return super.method_25401(mouseX, mouseY, deltaX, deltaY);
    }

    @Override
    public void method_16014(double mouseX, double mouseY) {
        super.method_16014(mouseX, mouseY);

        if (isInsideBrowser(mouseX, mouseY) && browser != null) {
            int bx = toBrowserX(mouseX);
            int by = toBrowserY(mouseY);

            // Moves that truncate to the same browser pixel are skipped. For example, screen x
            // 15.1 and 15.3 both map to 10.
            if (bx != lastMouseX || by != lastMouseY) {
                browser.sendMouseMove(bx, by);
                lastMouseX = bx;
                lastMouseY = by;
            }
        }
    }

    @Override
    public boolean method_25404(class_11908 input) {
        if (input.method_74228() == GLFW.GLFW_KEY_ESCAPE) {
            // ESC closes the screen before the browser sees it, so pages never receive it.
            this.method_25419();
            return true;
        }

        // Once a browser exists, every key except ESC is consumed here, so the base screen's own
        // key handling does not run.
        if (browser != null) {
            browser.sendKeyPress(input.method_74228(), input.comp_4796(), input.comp_4797());
            return true;
        }

        return super.method_25404(input);
    }

    @Override
    public boolean method_16803(class_11908 input) {
        if (browser != null) {
            browser.sendKeyRelease(input.method_74228(), input.comp_4796(), input.comp_4797());
            return true;
        }
        return super.method_16803(input);
    }

    @Override
    public boolean method_25400(class_11905 input) {
        if (browser != null) {
            // Only the first character of the input's string is forwarded.
            browser.sendKeyTyped(input.method_74226().charAt(0), input.comp_4794());
            return true;
        }
        return super.method_25400(input);
    }

    @Override
    public void method_25410(int width, int height) {
        super.method_25410(width, height);

        if (browser != null) {
            // Match the new screen size at the render scale
            browser.resize((int) ((width - (PADDING * 2)) * RENDER_SCALE), (int) ((height - (PADDING * 2)) * RENDER_SCALE));
        }
    }

    @Override
    public void method_25432() {
        super.method_25432();

        // Cleared for every screen, including one opened by the webview key; clearing a flag that
        // is already false changes nothing.
        FoliantsyncClient.isProfileOpen = false;
        if (browser != null) {
            // Nulling the field makes the render and input handlers fall back to the base screen
            // afterwards.
            browser.close();
            browser = null;
        }
    }

    @Override
    public boolean method_25421() {
        return false;
    }

}
