/*
 * Converts Word drawing shapes into renderable elements and text properties. convertShape and
 * convertPicture both turn the shape's OfficeArt rectangle, rotation and flips into a transform,
 * then attach wrap placement from createWrapInfo. convertShape adds fill, an outline from
 * convertLine, preset or custom geometry, and either paragraph text or WordArt text.
 * convertPicture adds the image source, crop, colour adjustments and transparency.
 * applyRunProperties maps a character run onto character properties, and ensureTextRun gives a
 * paragraph a run holder and a trailing empty run. All members are static and share no state, so
 * the only ordering is inside each method: bounds are computed before geometry, and geometry
 * supplies the text rectangle before text is built.
 */
package com.tencent.tbs.license.core;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import java.io.InputStream;

import org.apache.poi.external.and.awt.Color;
import org.apache.poi.hwpf.model.FSPA;
import org.apache.poi.hwpf.model.shape.GTextShape;
import org.apache.poi.hwpf.model.shape.Shape;
import org.apache.poi.hwpf.usermodel.CharacterRun;
import org.apache.poi.hwpf.usermodel.PictureType;

public class ShapeConverter {
    static final String TAG = "DocxShapeCommonProcess";

    public static RenderedShape convertShape(RenderContext context, StyleContext sc,
                                             Shape shape, GroupScale groupScale,
                                             Object wrapOrders, int index, int zOrder) {
        Rect spRectOfficeArt = shape.getSpRect();
        // A non-null group scale marks the shape as a group child; this flag later decides whether
        // placeholder positions are zeroed.
        boolean perform = groupScale != null;
        float left = spRectOfficeArt.left;
        float top = spRectOfficeArt.top;
        float width = spRectOfficeArt.width();
        float height = spRectOfficeArt.height();
        // The stored rotation is in 60000ths of a degree, normalised here to [0, 360). For
        // example, -5400000 gives -90 and then 270.
        float rotation = ((float) shape.getRotationPos() / 60000.0f) % 360.0f;
        if (rotation < 0) {
            rotation = 360 + rotation;
        }
        // Near a quarter turn the frame is re-centred; otherwise width and height trade places.
        if ((rotation >= 45 && rotation < 135) || (rotation >= 225 && rotation < 315)) {
            // With a 200 wide by 100 high rectangle at 90°, mx is -50, so left grows by 50 and top
            // shrinks by 50. The 100 by 200 box drawn below keeps the same centre.
            float mx = (height - width) / 2;
            left = left - mx;
            top = top + mx;
        } else if (((rotation >= 0 && rotation < 45) || (rotation >= 135 && rotation < 180)
                || (rotation >= 180 && rotation < 225) || (rotation >= 315 && rotation <= 360))) {
            float temp = width;
            width = height;
            height = temp;
        }

        Transform2D xFrm = new Transform2D();
        xFrm.x = (float) NumberUtils.toShapeUnits(left);
        xFrm.y = (float) NumberUtils.toShapeUnits(top);
        // Width and height are exchanged again here. In the quarter-turn ranges the frame
        // therefore takes the original height as its width. In every other range the two exchanges
        // cancel and the original width is kept.
        xFrm.width = (float) NumberUtils.toShapeUnits(height);
        xFrm.height = (float) NumberUtils.toShapeUnits(width);
        xFrm.flipH = shape.getFlipHorizontal();
        xFrm.flipV = shape.getFlipVertical();
        // Exactly one flip mirrors the sense of rotation, so the angle is negated. For example,
        // 30° with only flipH becomes 330°. Both flips together leave it unchanged.
        boolean flipXorY = xFrm.flipH ^ xFrm.flipV;
        if (flipXorY) {
            rotation = -rotation;
            if (rotation < 0) {
                rotation = 360 + rotation;
            }
        }
        // The rotation is stored back in 60000ths; scaleTransform divides it again to degrees for
        // the element.
        xFrm.rotation = rotation * 60000.0f;
        Bounds bounds = new Bounds();
        bounds.left = xFrm.x;
        bounds.top = xFrm.y;
        bounds.right = xFrm.width + bounds.left;
        bounds.bottom = xFrm.height + bounds.top;

        // Only the bounds used for geometry are scaled here. The transform is scaled separately in
        // scaleTransform, so the group scale is not applied twice to either.
        if (groupScale != null) {
            bounds.left = bounds.left * groupScale.scaleX;
            bounds.right = bounds.right * groupScale.scaleX;
            bounds.top = bounds.top * groupScale.scaleY;
            bounds.bottom = bounds.bottom * groupScale.scaleY;
        }

        // The text area defaults to the whole scaled shape, starting at its own origin. It is
        // replaced by the builder's bounds when a geometry is found.
        Bounds textBounds = new Bounds();
        textBounds.left = 0;
        textBounds.top = 0;
        textBounds.right = bounds.getWidth();
        textBounds.bottom = bounds.getHeight();

        ShapeElement element = new ShapeElement();
        element.setHidden(hasFlagBits(shape.getPrint()));
        element.setWrapInfo(createWrapInfo(shape, wrapOrders));
        // A placeholder outside a group gets a zero x and y in scaleTransform; its width, height
        // and rotation are still kept.
        boolean skip = element.isPlaceholder() && !perform;
        element.setTransform(scaleTransform(xFrm, groupScale, skip));

        String presetString = null;
        PresetGeometry presetGeom = null;
        element.setFill(shape.generateTxFill(sc, index, context));
        LineStyle ln = convertLine(shape);
        element.lineStyle = ln;
        // Types 0 and 100 take their geometry from the shape itself. Other types are mapped to a
        // preset name, and an unmapped type leaves the element without geometry.
        if (shape.getShapeType() == 0
                || shape.getShapeType() == 100) {
            presetGeom = shape.generateBaseGeom();
        } else {
            presetString = ShapeTypeMapper.toPresetName(shape.getShapeType());
            if (presetString != null) {
                presetGeom = GeometryFactory.fromName(presetString);
                if (presetString.equalsIgnoreCase("wedgeRoundRectCallout")) {
                    element.lineStyle.miterJoin = false;
                }
            }
        }
        if (presetGeom != null) {
            // presetString is still null when the geometry came from the shape, and that null is
            // passed on to the builder and to getAvLst.
            GeometryBuilder builder = GeometryUtils.createBuilder(bounds, presetString);
            builder.setPreset(presetGeom, shape.getAvLst(presetString));
            textBounds = builder.bounds;
            element.geometry = GeometryUtils.buildGeometry(bounds, builder);
        }
        RectF textRect = new RectF();
        // The text rectangle is converted into drawing units and stays relative to the shape, not
        // to the page.
        textRect.set(NumberUtils.toDrawUnits(textBounds.left), NumberUtils.toDrawUnits(textBounds.top), NumberUtils.toDrawUnits(textBounds.right), NumberUtils.toDrawUnits(textBounds.bottom));

        // Paragraph text takes precedence; WordArt text is looked at only when the shape has no
        // paragraphs.
        if (!shape.mParagraphs.isEmpty()) {
            TextBody textBody = buildTextParagraphs(context, sc, element, textRect, shape);
            if (textBody != null) {
                element.textBody = textBody;
                element.textRect.set(textRect);
            }
        } else {
            int textId = shape.getGeoTextFlags();
            if (Shape.hasGtext(textId)) {
                // buildGeoText casts the shape to GTextShape, so any shape whose flags report
                // geometric text must be that type.
                TextBody text = buildGeoText(context, textRect, shape, textId);
                if (null != text) {
                    LineStyle linestyle = ln;
                    if (null != linestyle) {
                        LineFill lnFill = linestyle.fill;
                        if (lnFill != null) {
                            // For WordArt the outline colour is set to 0, which has zero alpha in
                            // the ARGB form that getRGB produces.
                            lnFill.color = 0;
                        }
                    }
                }
                // The text body is assigned even when buildGeoText returned null, which then
                // clears any earlier value.
                element.textBody = text;
                element.textRect.set(textRect);
            }
        }
        element.setZOrder(zOrder);
        return element;
    }

    /**
     * Builds an outline description from the shape's line settings. Unknown strings and codes fall
     * back to defaults or leave the field untouched, as noted below.
     */
    public static LineStyle convertLine(Shape shape) {
        if(shape == null) return null;
        LineStyle ln = new LineStyle();
        double outLineDouble = shape.getLineWidth();

        double outLine = NumberUtils.toLineWidth(Double.valueOf(outLineDouble));
        // Converted widths below 1, including zero, are raised to 1 so that a line is always drawn
        // at least one unit wide.
        ln.width = (float) (outLine < 1 ? 1 : outLine);
        String capStyle = shape.getCapStyle();
        Paint.Cap lnCap = Paint.Cap.BUTT;
        // The cap is assigned only when a style string exists. Any unrecognised string yields
        // BUTT.
        if (capStyle != null) {
            if (capStyle.equalsIgnoreCase("rnd")) {
                lnCap = Paint.Cap.ROUND;
            } else if (capStyle.equalsIgnoreCase("sq")) {
                lnCap = Paint.Cap.SQUARE;
            } else if (capStyle.equalsIgnoreCase("flat")) {
                lnCap = Paint.Cap.BUTT;
            }
            ln.cap = lnCap;
        }
        String joinStyle = shape.getJoinstyle();
        // A missing join style means miter. An unrecognised string sets none of the three join
        // flags.
        if (joinStyle != null) {
            if (joinStyle.equalsIgnoreCase("round")) {
                ln.roundJoin = true;
            } else if (joinStyle.equalsIgnoreCase("bevel")) {
                ln.bevelJoin = true;
            } else if (joinStyle.equalsIgnoreCase("miter")) {
                ln.miterJoin = true;
            }
        } else {
            ln.miterJoin = true;
        }
        ln.miterLimit = shape.getMiterLimit();
        Color clr = shape.getLineColor();
        // Without a line colour no LineFill is created here.
        if (clr != null) {
            ln.fill = new LineFill();
            ln.fill.noFill = false;
            ln.fill.color = clr.getRGB();
        }

        String startArrow = shape.getStartArrowType();
        // Missing arrow types become empty strings, so both arrow heads are always constructed.
        if (null == startArrow) {
            startArrow = "";
        }
        ln.startArrow = new ArrowHead(startArrow);
        String endArrow = shape.getEndArrowType();
        if (null == endArrow) {
            endArrow = "";
        }
        ln.endArrow = new ArrowHead(endArrow);

        // Dash codes 0 to 10 map to preset dash names. Any other code leaves the dash field as it
        // was.
        switch(shape.getLineDashing()){
            case 0:
                ln.dash = "solid";
                break;
            case 1:
                ln.dash = "shortDash";
                break;
            case 2:
                ln.dash = "sysDot";
                break;
            case 3:
                ln.dash = "shortDashDot";
                break;
            case 4:
                ln.dash = "shortDashDotDot";
                break;
            case 5:
                ln.dash = "dot";
                break;
            case 6:
                ln.dash = "dash";
                break;
            case 7:
                ln.dash = "lgDash";
                break;
            case 8:
                ln.dash = "dashDot";
                break;
            case 9:
                ln.dash = "lgDashDot";
                break;
            case 10:
                ln.dash = "lgDashDotDot";
                break;
            default:
                break;
        }

        // Compound codes 0 to 4 map to compound names. Any other code falls back to single.
        switch(shape.getLineStyle()){
        case 0:
            ln.compound = "single";
            break;
        case 1:
            ln.compound = "thinThin";
            break;
        case 2:
            ln.compound = "thinThick";
            break;
        case 3:
            ln.compound = "thickThin";
            break;
        case 4:
            ln.compound = "thickBetweenThin";
            break;
        default:
            ln.compound = "single";
            break;
        }
        return ln;
    }

    private static TextBody buildGeoText(DocumentHandle wd, RectF boundsRen, Shape shape, int geoTextId) {
        if (shape == null) {
            return null;
        }

        GTextShape textShape = (GTextShape) shape;
        String geoText = textShape.getGeoText();
        if (geoText == null) {
            return null;
        }

        TextBody textBody = new TextBody();

        TextBodyProps bodyPr = textBody.bodyProps;
        // WordArt text ignores insets, never wraps and is scaled to fit both axes at a 1:1
        // starting scale.
        bodyPr.useInsets = false;
        bodyPr.noWrap = true;
        bodyPr.wordArt = true;
        TextContainer para = new TextContainer(null);
        TextRunHolder paraTextRuns = new TextRunHolder(wd, para.getProps());
        paraTextRuns.fitWidth = true;
        paraTextRuns.fitHeight = true;
        paraTextRuns.scaleX = 1.0F;
        paraTextRuns.scaleY = 1.0F;
        ParagraphProps paraProps = paraTextRuns.paragraphProps;
        paraProps.wrapText = false;
        // Alignment code 3 is applied to the single paragraph that holds the WordArt string.
        paraProps.alignment = 3;

        para.setRunHolder(paraTextRuns);

        TextRun textRun = new TextRun(geoText);
        textRun.setCharProps(para.getProps().charProps);
        // The shape writes its own geometric-text run properties onto the run's props, after the
        // paragraph's character props were attached.
        textShape.setGeoTextRpr(geoTextId, textRun.runProps);
        paraTextRuns.addRun(textRun);

        textBody.paragraphs.add(para);
        return textBody;
    }

    public static RenderedShape convertPicture(DocumentHandle handle, Shape shape, byte[] content,
                                               PictureType pictureType, String imagePath,
                                               GroupScale groupScale, Object wrapOrders,
                                               int zOrder, InputStream imageStream) {
        PictureElement picture = new PictureElement();
        Rect spRectOfficeArt = shape.getSpRect();
        picture.setHidden(hasFlagBits(shape.getPrint()));
        float left = spRectOfficeArt.left;
        float top = spRectOfficeArt.top;
        float width = spRectOfficeArt.width();
        float height = spRectOfficeArt.height();
        // This repeats the rotation normalisation and frame adjustment of convertShape.
        float rotation = ((float) shape.getRotationPos() / 60000.0f) % 360.0f;
        if (rotation < 0) {
            rotation = 360 + rotation;
        }
        if ((rotation >= 45 && rotation < 135) || (rotation >= 225 && rotation < 315)) {
            float mx = (height - width) / 2;
            left = left - mx;
            top = top + mx;
        } else if (((rotation >= 0 && rotation < 45) || (rotation >= 135 && rotation < 180)
                || (rotation >= 180 && rotation < 225) || (rotation >= 315 && rotation <= 360))) {
            float temp = width;
            width = height;
            height = temp;
        }
        if (groupScale != null) {
            left = left * groupScale.scaleX;
            top = top * groupScale.scaleY;
            // Height is scaled by scaleX and width by scaleY because the two are exchanged into
            // the frame below. The frame width (from height) therefore ends up scaled along x.
            height = height * groupScale.scaleX;
            width = width * groupScale.scaleY;
        }
        Transform2D xFrm = new Transform2D();
        xFrm.x = NumberUtils.toPictureUnits(left);
        xFrm.y = NumberUtils.toPictureUnits(top);
        xFrm.width = NumberUtils.toPictureUnits(height);
        // The picture keeps this frame directly, in picture units with rotation in 60000ths. It is
        // not passed through scaleTransform.
        xFrm.height = NumberUtils.toPictureUnits(width);
        xFrm.flipH = shape.getFlipHorizontal();
        xFrm.flipV = shape.getFlipVertical();
        boolean flipXorY = xFrm.flipH ^ xFrm.flipV;
        if (flipXorY) {
            rotation = -rotation;
            if (rotation < 0) {
                rotation = 360 + rotation;
            }
        }
        xFrm.rotation = rotation * 60000.0f;
        picture.setTransform(xFrm);
        picture.setWrapInfo(createWrapInfo(shape, wrapOrders));

        PictureData pictureData = new PictureData(handle);
        // A non-empty image path wins. Otherwise the raw bytes and their picture type are used.
        if (!TextUtils.isEmpty(imagePath)) {
            pictureData.imagePath = imagePath;
        }else {
            pictureData.data = content;
            pictureData.pictureType = pictureType;
        }

        // Contrast and brightness are multiplied by 100000 before being handed over; for example,
        // 0.5 becomes 50000.
        pictureData.setContrastBrightness(shape.getContrast() * 100000.0f, shape.getBrightness() * 100000.0f);
        int blipFlag = shape.getBlipFlag();
        boolean isShapeActive = NumberUtils.hasFlag(blipFlag, 0x00040000);
        boolean isShapeBlipFlagImage = NumberUtils.hasFlag(blipFlag, 4);
        // The picture is drawn in grayscale only when both flag bits 0x00040000 and 4 are set in
        // the blip flags.
        if (isShapeActive && isShapeBlipFlagImage) {
            pictureData.grayscale = true;
        }else {
            pictureData.grayscale = false;
        }
        pictureData.crop = scaleCrop(shape);
        if (shape.hasTransparentColor()) {
            int argb = shape.getTransparentColor();
            pictureData.hasTransparentColor = true;
            pictureData.transparentColor = argb;
            // The full ARGB value is kept alongside the colour with alpha removed; for example,
            // 0x80FF0000 gives an RGB value of 0xFF0000.
            pictureData.transparentRgb = argb & 0x00FFFFFF;
        }
        picture.pictureData = pictureData;
        picture.setZOrder(zOrder);
        return picture;
    }


    /**
     * Copies a character run's formatting into the holder's character props. It returns without
     * changes if either the holder or the run is null.
     */
    public static void applyRunProperties(RunPropsHolder props, CharacterRun r, int forecolor) {
        if (props == null) {
            return ;
        }
        CharProps tprops = props.charProps;
        if (r == null) {
            return ;
        }

        tprops.fontSize = NumberUtils.toFontSize(r.getFontSize());
        // The vertical offset is negated, so a positive offset in the run yields a negative
        // baseline offset.
        tprops.baselineOffset = -NumberUtils.toFontSize(r.getVerticalOffset());
        props.fontSize = tprops.fontSize;
        tprops.italic = r.isItalic();

        tprops.bold = r.isBold();
        tprops.vanished = r.isVanished();
        if (r.isStrikeThrough()) {
            tprops.strikeType = 1;
        }else if (r.isDoubleStrikeThrough()) {
            tprops.strikeType = 2;
        } else {
            tprops.strikeType = 0;
        }

        // Index 1 maps to vertAlign 2 and index 2 to vertAlign 1. Any other index leaves vertAlign
        // unchanged.
        short valOffset = r.getSubSuperScriptIndex();
        if (valOffset == (short)1) {
            tprops.vertAlign = 2;
        }else if (valOffset == (short)2) {
            tprops.vertAlign = 1;
        }
        // Small caps wins when both small caps and all caps are set. If neither is set, capsType
        // is not touched.
        if (r.isSmallCaps()) {
            tprops.capsType = 2;
        }else if (r.isCapitalized()) {
            tprops.capsType = 1;
        }

        tprops.highlightColor = NumberUtils.highlightToColor(r.getHighlightedColor());
        tprops.spacing = NumberUtils.toSpacing(r.getCharacterSpacing());
        // The character width scale is a percentage turned into a factor, for example 150 becomes
        // 1.5.
        tprops.widthScale = r.getWCharScale() / 100.0f;

        if (r.hasSprmCShd()) {
            ShadingHolder mShading = new ShadingHolder();
            ShapeUtils.applyShading(mShading, r.getShd());
            if (tprops.shading == null) {
                tprops.shading = new ColorValue();
            }
            // The shading pattern and colours are copied field by field into the existing or newly
            // created ColorValue.
            ColorValue colorValue = tprops.shading;
            ColorValue mcolorValue = mShading.color;
            colorValue.pattern = mcolorValue.pattern;
            colorValue.foreground = mcolorValue.foreground;
            colorValue.background = mcolorValue.background;
        }
        // Text starts as opaque black. An explicit 24-bit colour (any value other than -1)
        // replaces it.
        tprops.color = 0xFF000000;
        int ico24 = r.getIco24();
        if (ico24 != -1) {
            tprops.color = NumberUtils.toColor(ico24);
        }else if (((forecolor & 0xFF000000)>>24)== -1
                && (((forecolor & 0x00FF0000)>>16)<=0x26)
                && (((forecolor & 0x0000FF00)>>8)<=0x26)
                && ((forecolor & 0x000000FF)<=0x26)) {
            tprops.color = 0xFFFFFFFF;
        }

        int underlineCode = r.getUnderlineCode();
        if (underlineCode > 0) {
            tprops.underline = String.valueOf(underlineCode);
            if(r.getUnderlineColor() != null){
                tprops.underlineColor = NumberUtils.toColor(r.getUnderlineColor().getValue());
            }else{
                // Because colour is settled above, an underline without its own colour follows the
                // final text colour, including the white case.
                tprops.underlineColor = tprops.color;
            }
        }
        tprops.fonts = new FontInfo();
        FontInfo xFonts = tprops.fonts;
        String asciiFontName = r.getCSFontName();
        String eaFontName = r.getEastAsianFontName();
        // The value read from getCSFontName goes in the fifth slot, the ASCII name in the second
        // and the East Asian name in the fourth; the first and third slots are left null.
        xFonts.setFonts(null, r.getAscIIFontName(), null, eaFontName, asciiFontName);
        xFonts.setSymbolFont(r.getSymbolFont());

        tprops.imprint = r.isImprinted();
        tprops.emboss = r.isEmbossed();
        tprops.outline = r.isOutlined();
    }

    private static TextBody buildTextParagraphs(RenderContext rc, StyleContext mStylesCache,
                                                ParagraphLookup pl, RectF bounds, Shape shape) {
        // Builds one paragraph element per shape paragraph, after insets and the auto-fit flag are
        // set on the body.
        TextBody textBody = new TextBody();
        TextBodyProps bodyProps = textBody.bodyProps;
        applyTextInsets(bodyProps, shape);
        textBody.autoFit = shape.hasTextBoxFitShapeText();

        for (ShapeParagraph shapeParagraph : shape.mParagraphs) {
            ShapeKey key = null;
            // The lookup key is always null here. A PlaceholderFill result replaces that
            // paragraph's fill before it is built.
            ShapeFill fill = pl.lookup(key);
            if (fill != null && fill instanceof PlaceholderFill) {
                PlaceholderFill pFill = (PlaceholderFill) fill;
                shapeParagraph.fill = pFill.getFill();
            }
            ParagraphElement paraProps = ShapeUtils.buildParagraph(rc, mStylesCache, shapeParagraph.paragraphProperties, shapeParagraph.characterProperties, shapeParagraph, textBody);
            // Paragraphs for which buildParagraph returns null are dropped, so the body can end up
            // with fewer paragraphs than the shape.
            if(paraProps != null){
                textBody.paragraphs.add(paraProps);
            }
        }
        return textBody;
    }

    private static void applyTextInsets(TextBodyProps textProps, Shape shape) {
        textProps.leftInset = shape.getTextLeft();
        textProps.rightInset = shape.getTextRight();
        textProps.topInset = shape.getTextTop();
        textProps.bottomInset = shape.getTextBottom();
        textProps.useInsets = true;
        // Wrap mode 2 turns wrapping off. Insets are always marked as used for paragraph text,
        // unlike WordArt text.
        textProps.noWrap = shape.getWrapTextMode() == 2;
    }


    /**
     * Returns null for inline (EMBED) shapes. Every other wrap type gets placement data and the
     * caller's wrap orders object unchanged.
     */
    public static WrapInfo createWrapInfo(Shape shape, Object wrapOrders) {
        FSPA.WrapTextTypesetting wrapType = shape.getWrapTextType();
        // Floating shapes are shifted above, or below, the z range of the text.
        int zOffset = (1 << 19) - 1;
        // zOffset is 524287. A shape at index 3 gets 524290 when floating above the text and
        // -524284 when floating below it.
        int zOrder = shape.getShapeZIndex() + zOffset;
        WrapInfo info = null;
        if (wrapType != FSPA.WrapTextTypesetting.EMBED) {
            info = new WrapInfo();
            info.aboveText = true;
            if (wrapType == FSPA.WrapTextTypesetting.FLOAT_ABOVE) {
                info.zIndex = zOrder;
                // Float-above and float-below both use wrap code 0 and are told apart only by
                // aboveText and the sign of the offset.
                info.wrapType = 0;
            } else if (wrapType == FSPA.WrapTextTypesetting.FLOAT_BELOW) {
                zOrder = shape.getShapeZIndex() - zOffset;
                info.zIndex = zOrder;
                info.aboveText = false;
                info.wrapType = 0;
            } else if (wrapType == FSPA.WrapTextTypesetting.SQUARE) {
                info.wrapType = 1;
                info.zIndex = zOrder;
                info.distTop = shape.getWrapDistTop();
                info.distRight = shape.getWrapDistRight();
                info.distBottom = shape.getWrapDistBottom();
                info.distLeft = shape.getWrapDistLeft();
            } else if (wrapType == FSPA.WrapTextTypesetting.THROUGH) {
                info.wrapType = 2;
                info.zIndex = zOrder;
                info.distRight = shape.getWrapDistRight();
                info.distLeft = shape.getWrapDistLeft();
            } else if (wrapType == FSPA.WrapTextTypesetting.TIGHTLY) {
                info.wrapType = 3;
                info.zIndex = zOrder;
                info.distRight = shape.getWrapDistRight();
                info.distLeft = shape.getWrapDistLeft();
            } else if (wrapType == FSPA.WrapTextTypesetting.TOPANDBOT) {
                info.wrapType = 4;
                info.zIndex = zOrder;
                info.distTop = shape.getWrapDistTop();
                info.distBottom = shape.getWrapDistBottom();
            }
        }
        // A wrap type not matched above still gets an object, with aboveText true, plus these
        // position strings. Its wrap type and z index are not set here.
        if (info != null) {
            info.horizontalRelative = shape.getStrHorizontalRelative();
            info.verticalRelative = shape.getStrVerticalRelative();
            info.horizontalPosition = shape.getStrHorizontalPosition();
            info.verticalPosition = shape.getStrVerticalPosition();
            info.wrapOrders = wrapOrders;
        }

        return info;
    }

    /**
     * Produces a new transform in drawing units with rotation in degrees, applying the group scale
     * (1 when absent) to position and size. The input transform is left unmodified.
     */
    private static Transform2D scaleTransform(Transform2D xfrm, GroupScale groupScale, boolean isPlaceholder) {
        if (xfrm == null) {
            return null;
        }
        float sx = 1.0f;
        float sy = 1.0f;
        if (groupScale != null) {
            sx = groupScale.scaleX;
            sy = groupScale.scaleY;
        }

        // Placeholders get a zero origin but still get a scaled width and height.
        float x = (isPlaceholder) ? 0 : NumberUtils.toDrawUnits(xfrm.x * sx);
        float y = (isPlaceholder) ? 0 : NumberUtils.toDrawUnits(xfrm.y * sy);
        float rot = xfrm.rotation / 60000.0f;
        float w = NumberUtils.toDrawUnits(xfrm.width * sx);
        float h = NumberUtils.toDrawUnits(xfrm.height * sy);

        Transform2D t = new Transform2D();
        t.x = x;
        t.y = y;
        t.width = w;
        t.height = h;
        t.flipH = xfrm.flipH;
        t.flipV = xfrm.flipV;
        t.rotation = rot;
        return t;
    }

    /**
     * Crop values are 16.16 fixed point fractions of the image, so 32768 becomes 0.5. The RectF
     * holds the four crop fractions, not coordinates.
     */
    public static RectF scaleCrop(Shape shape){
        float cropLeft = shape.getDxaCropLeft() / 65536.0f;
        float cropRight = shape.getDxaCropRight() /65536.0f;
        float cropTop = shape.getDyaCropTop() /65536.0f;
        float cropBottom = shape.getDyaCropBottom() /65536.0f;
        // When no side is cropped the result is null rather than an empty rectangle.
        if (cropLeft== 0 && cropRight== 0 && cropTop== 0 && cropBottom== 0) {
            return null;
        }
        return new RectF(cropLeft, cropTop, cropRight, cropBottom);
    }

    /**
     * Ensures the paragraph has a run holder, creating and attaching one if needed, then adds an
     * empty run built from the paragraph's character props.
     */
    public static   void ensureTextRun( DocumentHandle doc, TextContainer para) {
        TextRunHolder mParaTextRunHolder;
        TextRun textRun;
        if (para.getRunHolder() != null) {
            mParaTextRunHolder = para.getRunHolder();
        } else {
            mParaTextRunHolder = new TextRunHolder(doc, para.getProps());
            para.setRunHolder(mParaTextRunHolder);
        }

        {
            textRun = new TextRun("");
            textRun.setCharProps(para.getProps().charProps);
            textRun.setShape((RenderedShape) null);
            // A hidden (vanished) empty run is not added to the holder, but its props can still be
            // used for the paragraph mark below.
            if (!textRun.runProps.charProps.vanished) {
                mParaTextRunHolder.addRun(textRun);
            }
        }

        // The paragraph mark adopts the empty run's props only if it has none yet, so an existing
        // mark format is never overwritten.
        if ((para.getProps().paragraphMark != null)
                && (para.getProps().paragraphMark.runProps == null)) {
            para.getProps().paragraphMark.runProps = textRun.runProps;
        }
    }

    public static boolean hasFlagBits(int flags){
        // Returns true only when both bit 0x2 and bit 0x20000 are set; both shape and picture use
        // this to mark the element hidden.
        return (((flags & 0x00000002) > 0 ) && ((flags & 0x00020000) > 0 ));
    }

}
