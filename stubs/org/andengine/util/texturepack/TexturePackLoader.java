// Stand-in for AndEngine's TexturePackLoader (TexturePacker extension): reads a TexturePacker XML asset, a
// <texture file=...> root with one <textureregion id x y width height .../> per region, into a TexturePack whose
// texture is the image named by file, under the given base path.
package org.andengine.util.texturepack;

import android.content.res.AssetManager;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.util.texturepack.exception.TexturePackParseException;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public class TexturePackLoader {

    private final AssetManager mAssetManager;
    private final TextureManager mTextureManager;

    public TexturePackLoader(AssetManager pAssetManager, TextureManager pTextureManager) {
        mAssetManager = pAssetManager;
        mTextureManager = pTextureManager;
    }

    public TexturePack loadFromAsset(String pAssetPath, String pAssetBasePath) throws TexturePackParseException {
        try (InputStream in = mAssetManager.open(pAssetPath)) {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
            String file = pAssetBasePath + root.getAttribute("file");
            int[] size = BitmapTextureAtlasTextureRegionFactory.readImageSize(mAssetManager, file);
            BitmapTextureAtlas texture = new BitmapTextureAtlas(mTextureManager, size[0], size[1],
                    Boolean.parseBoolean(root.getAttribute("premultiplyalpha"))
                            ? TextureOptions.BILINEAR_PREMULTIPLYALPHA : TextureOptions.BILINEAR);
            TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
            NodeList regions = root.getElementsByTagName("textureregion");
            for (int i = 0; i < regions.getLength(); i++) {
                Element region = (Element) regions.item(i);
                // Only id and bounds are read; AndEngine's regions also keep the source name and
                // the rotated and trimmed attributes.
                library.put(new TexturePackTextureRegion(texture, intOf(region, "x"), intOf(region, "y"),
                        intOf(region, "width"), intOf(region, "height"), intOf(region, "id")));
            }
            return new TexturePack(texture, library);
        } catch (Exception e) {
            throw new TexturePackParseException("Could not parse " + pAssetPath, e);
        }
    }

    private static int intOf(Element pElement, String pAttribute) {
        return Integer.parseInt(pElement.getAttribute(pAttribute));
    }
}
