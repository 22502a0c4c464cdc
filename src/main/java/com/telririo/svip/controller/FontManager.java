/*
 * Builds sixteen bitmap fonts from two TrueType files, eight regular and eight bold at sizes 12 to
 * 26 in steps of 2, and wraps each in a white label style. Field initializers open the two
 * generators, and the constructor uses them and disposes them, so after construction only the
 * generated fonts and styles remain in use. getInstance hands out one shared instance and creates
 * it lazily. disposeAll releases the fonts and drops that instance, so the next getInstance builds
 * a fresh set. Gdx.files must be available before the first call, because the generators read
 * internal asset files.
 */
package com.telririo.svip.controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

public class FontManager {

    /**
     * Shared instance returned by getInstance; it is null until the first call and becomes null
     * again after disposeAll.
     */
    private static FontManager fontManager;
    /**
     * Character set passed to every FreeTypeFontParameter, so each generated font holds glyphs
     * only for these letters, accented letters, digits and punctuation. A character missing here
     * has no glyph in any font from this class, so new text characters mean extending this string.
     */
    String content = "A\u0102\u00C2BCD\u0110EF\u00CAGHIJKLMNO\u00D4\u01A0PQRSTWU\u01AFVXYZa\u0103\u00E2bcd\u0111ef\u00EAghijklmno\u00F4\u01A1pqrstu\u01B0wvxyz\u1EB0\u1EB1\u1EA6\u1EA7\u00C8\u00E8\u1EC0\u1EC1\u00CC\u00EC\u00D2\u00F2\u1ED2\u1ED3\u1EDC\u1EDD\u00D9\u00F9\u1EEA\u1EEB\u00C0\u00E0\u1EF2\u1EF3\u00C1\u00E1\u1EAE\u1EAF" +
            "\u1EA4\u1EA5\u00C9\u00E9\u1EBE\u1EBF\u00CD\u00ED\u00D3\u00F3\u1ED0\u1ED1\u1EDA\u1EDB\u00DA\u00FA\u1EE8\u1EE9\u00DD\u00FD\u1EA2\u1EA3\u1EB2\u1EB3\u1EA8\u1EA9\u1EBA\u1EBB" +
            "\u1EC2\u1EC3\u1EC8\u1EC9\u1ECE\u1ECF\u1ED4\u1ED5\u1EDE\u1EDF\u1EE6\u1EE7\u1EEC\u1EED\u1EF6\u1EF7\u00C3\u00E3\u1EB4\u1EB5\u1EAA\u1EAB\u1EBC\u1EBD\u1EC4\u1EC5\u0128\u0129\u00D5\u00F5\u1ED6\u1ED7\u1EE0\u1EE1\u0168\u0169\u1EEE\u1EEF\u1EF8\u1EF9\u1EA0\u1EA1\u1EB6\u1EB7\u1EAC\u1EAD\u1EB8\u1EB9\u1EC6\u1EC7\u1ECA\u1ECB\u1ECC\u1ECD\u1ED8\u1ED9\u1EE2\u1EE3\u1EE4\u1EE5\u1EF0\u1EF1\u1EF4\u1EF5"
            + "~`@#%^&*()-+=\\|/.,<>?;:'\"[]{}$1234567890";

    /**
     * Regular-weight generator, opened when the instance is created and disposed at the end of the
     * regular batch in the constructor; it cannot be used after construction.
     */
    public FreeTypeFontGenerator gen = new FreeTypeFontGenerator(Gdx.files.internal("font/fontgame/UTM_NOKIA_STANDARD.TTF"));
    /**
     * Bold generator, opened with the instance and disposed once the last bold font has been
     * generated in the constructor.
     */
    public FreeTypeFontGenerator gen_bold = new FreeTypeFontGenerator(Gdx.files.internal("font/fontgame/UTM_NOKIA_STANDARD_BOLD.TTF"));


    /**
     * Regular fonts are named by pixel size; the bold fields below come from gen_bold with the
     * same eight sizes.
     */
    public BitmapFont
            font16,
            font14,
            font12,
            font24,
            font26,
            font18,
            font20,
            font22,
            // bold
            font22_bold,
            font16_bold,
            font14_bold,
            font12_bold,
            font18_bold,
            font20_bold,
            font24_bold,
            font26_bold;

    /**
     * One style per font, each pairing that font with white as its colour; the number in the name
     * matches the font size.
     */
    public LabelStyle

            lblFont22,
            lblFont16,
            lblFont18,
            lblFont20,
            lblFont12,
            lblFont14,
            lblFont24,
            lblFont26,
            lblFontBold22,
            lblFontBold16,
            lblFontBold18,
            lblFontBold20,
            lblFontBold12,
            lblFontBold14,
            lblFontBold24,
            lblFontBold26;

    /**
     * Lazy singleton: builds all fonts on the first call and after disposeAll has cleared the
     * field, otherwise returns the existing instance.
     */
    public static FontManager getInstance() {
        if (fontManager == null) {
            fontManager = new FontManager();
        }
        return fontManager;
    }

    public FontManager() {
        // Each block fills a fresh parameter with a size, linear filtering for both minifying and
        // magnifying, and the shared character set, then rasterises one font from gen.
        FreeTypeFontParameter p16 = new FreeTypeFontParameter();
        p16.size = 16;
        p16.minFilter = Texture.TextureFilter.Linear;
        p16.magFilter = Texture.TextureFilter.Linear;
        p16.characters = content;
        font16 = gen.generateFont(p16);
        FreeTypeFontParameter p14 = new FreeTypeFontParameter();
        p14.size = 14;
        p14.minFilter = Texture.TextureFilter.Linear;
        p14.magFilter = Texture.TextureFilter.Linear;
        p14.characters = content;
        font14 = gen.generateFont(p14);
        FreeTypeFontParameter p12 = new FreeTypeFontParameter();
        p12.size = 12;
        p12.minFilter = Texture.TextureFilter.Linear;
        p12.magFilter = Texture.TextureFilter.Linear;
        p12.characters = content;
        font12 = gen.generateFont(p12);
        FreeTypeFontParameter p24 = new FreeTypeFontParameter();
        p24.size = 24;
        p24.minFilter = Texture.TextureFilter.Linear;
        p24.magFilter = Texture.TextureFilter.Linear;
        p24.characters = content;
        font24 = gen.generateFont(p24);
        FreeTypeFontParameter p26 = new FreeTypeFontParameter();
        p26.size = 26;
        p26.minFilter = Texture.TextureFilter.Linear;
        p26.magFilter = Texture.TextureFilter.Linear;
        p26.characters = content;
        font26 = gen.generateFont(p26);


        FreeTypeFontParameter p18 = new FreeTypeFontParameter();
        p18.size = 18;
        p18.minFilter = Texture.TextureFilter.Linear;
        p18.magFilter = Texture.TextureFilter.Linear;
        p18.characters = content;
        font18 = gen.generateFont(p18);
        FreeTypeFontParameter p20 = new FreeTypeFontParameter();
        p20.size = 20;
        p20.minFilter = Texture.TextureFilter.Linear;
        p20.magFilter = Texture.TextureFilter.Linear;
        p20.characters = content;
        font20 = gen.generateFont(p20);
        FreeTypeFontParameter p22 = new FreeTypeFontParameter();
        p22.size = 22;
        p22.minFilter = Texture.TextureFilter.Linear;
        p22.magFilter = Texture.TextureFilter.Linear;
        p22.characters = content;
        font22 = gen.generateFont(p22);
        // The regular generator is released right after its last font; fonts already generated
        // keep their own textures and stay valid.
        gen.dispose();

        ///BOLD
        FreeTypeFontParameter p22_bold = new FreeTypeFontParameter();
        p22_bold.size = 22;
        p22_bold.minFilter = Texture.TextureFilter.Linear;
        p22_bold.magFilter = Texture.TextureFilter.Linear;
        p22_bold.characters = content;
        font22_bold = gen_bold.generateFont(p22_bold);

        FreeTypeFontParameter p16_bold = new FreeTypeFontParameter();
        p16_bold.size = 16;
        p16_bold.minFilter = Texture.TextureFilter.Linear;
        p16_bold.magFilter = Texture.TextureFilter.Linear;
        p16_bold.characters = content;
        font16_bold = gen_bold.generateFont(p16_bold);

        FreeTypeFontParameter p14_bold = new FreeTypeFontParameter();
        p14_bold.size = 14;
        p14_bold.minFilter = Texture.TextureFilter.Linear;
        p14_bold.magFilter = Texture.TextureFilter.Linear;
        p14_bold.characters = content;
        font14_bold = gen_bold.generateFont(p14_bold);

        FreeTypeFontParameter p12_bold = new FreeTypeFontParameter();
        p12_bold.size = 12;
        p12_bold.minFilter = Texture.TextureFilter.Linear;
        p12_bold.magFilter = Texture.TextureFilter.Linear;
        p12_bold.characters = content;
        font12_bold = gen_bold.generateFont(p12_bold);

        FreeTypeFontParameter p18_bold = new FreeTypeFontParameter();
        p18_bold.size = 18;
        p18_bold.minFilter = Texture.TextureFilter.Linear;
        p18_bold.magFilter = Texture.TextureFilter.Linear;
        p18_bold.characters = content;
        font18_bold = gen_bold.generateFont(p18_bold);

        FreeTypeFontParameter p20_bold = new FreeTypeFontParameter();
        p20_bold.size = 20;
        p20_bold.minFilter = Texture.TextureFilter.Linear;
        p20_bold.magFilter = Texture.TextureFilter.Linear;
        p20_bold.characters = content;
        font20_bold = gen_bold.generateFont(p20_bold);

        FreeTypeFontParameter p24_bold = new FreeTypeFontParameter();
        p24_bold.size = 24;
        p24_bold.minFilter = Texture.TextureFilter.Linear;
        p24_bold.magFilter = Texture.TextureFilter.Linear;
        p24_bold.characters = content;
        font24_bold = gen_bold.generateFont(p24_bold);

        FreeTypeFontParameter p26_bold = new FreeTypeFontParameter();
        p26_bold.size = 26;
        p26_bold.minFilter = Texture.TextureFilter.Linear;
        p26_bold.magFilter = Texture.TextureFilter.Linear;
        p26_bold.characters = content;
        font26_bold = gen_bold.generateFont(p26_bold);

        gen_bold.dispose();

        // Every label style below gets white as its font colour.
        Color color = Color.WHITE;

        lblFont22 = new LabelStyle(font22, color);
        lblFont16 = new LabelStyle(font16, color);
        lblFont18 = new LabelStyle(font18, color);
        lblFont20 = new LabelStyle(font20, color);
        lblFont12 = new LabelStyle(font12, color);
        lblFont14 = new LabelStyle(font14, color);
        lblFont24 = new LabelStyle(font24, color);
        lblFont26 = new LabelStyle(font26, color);
        lblFontBold22 = new LabelStyle(font22_bold, color);
        lblFontBold16 = new LabelStyle(font16_bold, color);
        lblFontBold18 = new LabelStyle(font18_bold, color);
        lblFontBold20 = new LabelStyle(font20_bold, color);
        lblFontBold12 = new LabelStyle(font12_bold, color);
        lblFontBold14 = new LabelStyle(font14_bold, color);
        lblFontBold24 = new LabelStyle(font24_bold, color);
        lblFontBold26 = new LabelStyle(font26_bold, color);
    }


    /**
     * Disposes every font and clears the singleton, so the next getInstance call rebuilds
     * everything from the font files.
     */
    public void disposeAll() {
        // The label styles of this instance still point at these fonts, so they must not be used
        // after this call; a new getInstance supplies fresh ones.
        font22.dispose();
        font16.dispose();
        font18.dispose();
        font20.dispose();
        font12.dispose();
        font14.dispose();
        font24.dispose();
        font26.dispose();
        font12_bold.dispose();
        font24_bold.dispose();
        font26_bold.dispose();
        font14_bold.dispose();
        font22_bold.dispose();
        font16_bold.dispose();
        font18_bold.dispose();
        font20_bold.dispose();
        fontManager = null;
    }
}
