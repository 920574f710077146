package com.tencent.tbs.license.core;

/** A chart's title: its text and whether it overlays the plot area. */
public class TitleModel {
    private String text;
    private boolean overlay;
    private Object textProperties;

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setOverlay(boolean overlay) {
        this.overlay = overlay;
    }

    public boolean isOverlay() {
        return overlay;
    }

    public void setTextProperties(Object textProperties) {
        this.textProperties = textProperties;
    }
}
