/*
 * Offers each put method of a Hasher as a static call that takes the hasher first, forwards the
 * arguments unchanged and returns the result typed as PrimitiveSink. Because the static type is
 * PrimitiveSink, code chaining on the result sees only PrimitiveSink methods unless it casts.
 */
package com.google.common.hash;

import com.android.tools.r8.annotations.SynthesizedClassV2;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

@SynthesizedClassV2(kind = 8, versionHash = "5f1e80e70a3da1cedd4fd768a71de9c308bb4e829d2d30a9f233a67d16c16b3d")
public final /* synthetic */ class Hasher$_CC {
    public static /* synthetic */ PrimitiveSink $default$putBoolean(Hasher _this, boolean b) {
        return _this.putBoolean(b);
    }

    /**
     * Unlike its neighbours, this one forwards to putByte_2 rather than a same-named method.
     */
    public static /* synthetic */ PrimitiveSink $default$putByte(Hasher _this, byte b) {
        return _this.putByte_2(b);
    }

    /**
     * Three putBytes overloads follow, for a ByteBuffer, a whole array, and an array slice.
     */
    public static /* synthetic */ PrimitiveSink $default$putBytes(Hasher _this, ByteBuffer bytes) {
        return _this.putBytes(bytes);
    }

    public static /* synthetic */ PrimitiveSink $default$putBytes(Hasher _this, byte[] bytes) {
        return _this.putBytes(bytes);
    }

    /**
     * off and len are handed on as given; no range check happens here.
     */
    public static /* synthetic */ PrimitiveSink $default$putBytes(Hasher _this, byte[] bytes, int off, int len) {
        return _this.putBytes(bytes, off, len);
    }

    public static /* synthetic */ PrimitiveSink $default$putChar(Hasher _this, char c) {
        return _this.putChar(c);
    }

    public static /* synthetic */ PrimitiveSink $default$putDouble(Hasher _this, double d) {
        return _this.putDouble(d);
    }

    public static /* synthetic */ PrimitiveSink $default$putFloat(Hasher _this, float f) {
        return _this.putFloat(f);
    }

    public static /* synthetic */ PrimitiveSink $default$putInt(Hasher _this, int i) {
        return _this.putInt(i);
    }

    public static /* synthetic */ PrimitiveSink $default$putLong(Hasher _this, long l) {
        return _this.putLong(l);
    }

    public static /* synthetic */ PrimitiveSink $default$putShort(Hasher _this, short s) {
        return _this.putShort(s);
    }

    /**
     * The charset is passed along with the characters, while putUnencodedChars below takes none.
     */
    public static /* synthetic */ PrimitiveSink $default$putString(Hasher _this, CharSequence charSequence, Charset charset) {
        return _this.putString(charSequence, charset);
    }

    public static /* synthetic */ PrimitiveSink $default$putUnencodedChars(Hasher _this, CharSequence charSequence) {
        return _this.putUnencodedChars(charSequence);
    }
}
