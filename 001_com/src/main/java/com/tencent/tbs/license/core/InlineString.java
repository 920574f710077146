package com.tencent.tbs.license.core;

/**
 * The is element of an inlineStr cell: a t text and/or r runs each with a t text. Both readers start
 * on the is element and leave the navigator there.
 */
public class InlineString extends TextValue {
    private StringBuilder runs;

    public void readValue(DeltaFile file) throws LicenseException {
        if (file.matchTag(2, "t")) {
            int index = file.nextStringIndex();
            text = index != -1 ? file.getString(index) : "";
            file.skip(1);
        }
    }

    public void readRich(DeltaFile file) throws LicenseException {
        if (file.matchTag(2, "r")) {
            runs = new StringBuilder();
            do {
                if (file.matchTag(2, "t")) {
                    int index = file.nextStringIndex();
                    if (index != -1) {
                        runs.append(file.getString(index));
                    }
                    file.skip(1);
                }
            } while (file.matchTag(4, "r"));
            file.skip(1);
        }
    }

    @Override
    public String getText() {
        if (runs == null) {
            return text;
        }
        return text == null ? runs.toString() : text + runs;
    }
}
