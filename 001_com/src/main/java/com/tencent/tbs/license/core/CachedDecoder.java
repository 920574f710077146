package com.tencent.tbs.license.core;

public class CachedDecoder extends BaseDecoder {
    boolean cacheFilled;
    IndexList buffer;
    int readPosition;
    DeltaFile input;
    BaseDecoder source;

    boolean cachedBoolean;
    double cachedDouble;
    String cachedString;

    /**
     * Creates a CachedDecoder
     *
     * @param source The decoder whose results are cached.
     */
    public CachedDecoder(BaseDecoder source) {
        super();
        this.source = source;
        cacheFilled = false;
        buffer = null;
        readPosition = 0;
        input = null;
    }

    @Override
    public int valueAt(int index) {
        return source.valueAt(index);
    }

    /**
     * Returns the cached boolean once the cache is filled, otherwise asks the source.
     *
     * @param input The input bitstream.
     * @return The boolean value decoded
     */
    @Override
    public boolean decodeBoolean(DeltaFile input) {
        if (!cacheFilled) {
            cachedBoolean = source.decodeBoolean(input);
        }
        return cachedBoolean;
    }

    /**
     * Caches the integer values from the source if not cached already.
     *
     * @param input The input bitstream.
     * @return The next cached value, or -1 when none remain
     * @throws LicenseException
     */
    @Override
    public int decodeNext(DeltaFile input) throws XmlStateException, LicenseException {

        if (cacheFilled) {
            if (readPosition < buffer.size) {

                int ret = buffer.get(readPosition);
                input.push(ret);
                readPosition++;
                return ret;

            } else {
                return -1;
            }
        }

        // need to fill cache
        cacheFilled = true;

        if (buffer == null) {
            buffer = new IndexList(8);
        }

        int val;
        while ((val = source.decodeNext(input)) != -1) {
            buffer.add(val);
        }

        source.finish(input);

        if (buffer.size > 0) {
            int ret = buffer.get(readPosition);
            input.push(ret);
            readPosition++;
            return ret;
        } else {
            return -1;
        }
    }

    /**
     * Caches the double value from the source if not cached already.
     *
     * @param input The input bitstream.
     * @return The double value decoded.
     */
    @Override
    public double decodeDouble(DeltaFile input) {
        if (!cacheFilled) {
            cacheFilled = true;
            cachedDouble = source.decodeDouble(input);
        }
        return cachedDouble;
    }

    /**
     * Caches the string value from the source if not cached already.
     *
     * @param input The input bitstream.
     * @return The string value decoded from the bitstream
     */
    @Override
    public String decodeString(DeltaFile input) {
        if (!cacheFilled) {
            cacheFilled = true;
            cachedString = source.decodeString(input);
        }
        return cachedString;
    }

    /**
     * Terminates the decoding.
     *
     * @param input The input bitstream
     */
    @Override
    public void finish(DeltaFile input) {
        // only the read position is rewound; the cached values stay
        readPosition = 0;

        if (this.source != null && input != null) {
            source.finish(input);
        }
    }

    @Override
    public boolean isEmpty() {
        return source.isEmpty();
    }

    @Override
    public void enter() {
        source.enter();
    }

    @Override
    public void exit() {
        source.exit();
    }

    @Override
    public boolean isConstant() {
        return source.isConstant();
    }

    @Override
    public String toString() {
        return "cached(" + source.toString() + ")";
    }

    /**
     * Resets the decoder.
     */
    @Override
    public void reset() {
        cacheFilled = false;
        readPosition = 0;
        if (buffer != null) {
            buffer.clear();
        }
        source.reset();
    }

    @Override
    public boolean isIndexOnly() {
        return source.isIndexOnly();
    }

    @Override
    public void setLimit(int value) {
        source.setLimit(value);
    }

    @Override
    public boolean isNumeric() {
        return source.isNumeric();
    }

    @Override
    public boolean isText() {
        return source.isText();
    }

    @Override
    public boolean isSorted() {
        return source.isSorted();
    }

    @Override
    public void setOffset(int value) {
        source.setOffset(value);
    }
}
