/*
 * Picks one of many unrelated single-argument behaviours by kind and applies it to the invoke
 * argument, reading target as whatever type that branch needs. The branches cover several jobs:
 * formatting a public-key line, shutting down a job-driven object under a lock, building and
 * caching a border drawing for an outline, and applying a scroll delta with fractional carry.
 * Others build a Device from JSON, hex-format byte pairs and print collections without
 * self-recursion. The class keeps no mutable state of its own, because kind and target are fixed
 * at construction. Any state a branch changes belongs to target or to its argument.
 */
package app.keys;

import app.api.Device;
import app.event.SessionState;
import app.tasks.DefaultLocalProvider;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;

import app.support.e0_2;


import e0.d2_2;
import e0.i1_2;
import e0.x1_2;
import e0.y1_2;
import e0.y_2;

import h2.l_2;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.Job;

import m.k_2;
import m.p0_2;

import androidx.profileinstaller.adapter.i_2;

import app.render.q_2;
import app.render.y0_2;


import kotlinx.coroutines.flow.MutableStateFlow;

import org.json.JSONObject;

import app.login.b1_2;

import x0.d0_2;
import x0.h_2;
import x0.n_2;
import x0.o_2;
import x0.u_2;
import x0.v_2;
import x0.w_2;

import y0.p_2;
import y0.r_2;

import z0.g_2;

/**
 * Single-argument callback whose behaviour is selected by {@code kind}; {@code target} is the captured value.
 */
public final class Dispatcher implements Function1 {
    /**
     * Values 0 to 14 each pick a branch of invoke; any other value takes the default branch.
     */
    public final int kind;
    /**
     * Each branch casts target to its own type, so kind and target must be paired. A mismatch
     * fails with ClassCastException only when invoke runs.
     */
    public final Object target;

    /**
     * Stores the pair without any check. For example, kind 0 expects a String, 12 a byte[] and 13
     * a JSONObject.
     */
    public Dispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Branches that exist only for side effects return Unit.INSTANCE, so every path yields a
        // value as Function1 requires.
        switch (this.kind) {
            // Builds one newline-terminated line from the key's type, its base64 body and a
            // youos-dev= tag naming the device. For example, type ssh-ed25519, body AAAA and dev
            // laptop give "ssh-ed25519 AAAA youos-dev=laptop\n".
            case 0: {
                String dev = (String) this.target;
                SshKey sshKey = (SshKey) obj;
                // Both checks run before the concatenation, so a null key or device fails
                // immediately instead of producing text with "null" in it.
                Intrinsics.checkNotNullParameter(sshKey, "it");
                Intrinsics.checkNotNullParameter(dev, "dev");
                String line = sshKey.type + " " + sshKey.b64 + " youos-dev=" + dev;
                return line + "\n";
            }
            // Hands the argument to target.u and returns nothing useful.
            case 1:
                ((y_2) this.target).u(obj);
                return Unit.INSTANCE;
            // Runs with the cause that ended a job, which may be null. The cause is attached to a
            // new CancellationException so the original reason stays in the chain.
            case 2: {
                Throwable cause = (Throwable) obj;
                CancellationException cancellation = new CancellationException("Recomposer effect job completed");
                cancellation.initCause(cause);
                d2_2 recomposer = (d2_2) this.target;
                // Holding lock b keeps the job check, the state flow update and the field writes
                // together, so another thread never sees a half-done shutdown.
                synchronized (recomposer.b) {
                    Job runnerJob = recomposer.c;
                    // With a runner job, the state first becomes ShuttingDown, the job is
                    // cancelled with the wrapped cause and q is cleared. The x1_2 kind 1 handler
                    // then runs only once the job has actually completed.
                    if (runnerJob != null) {
                        MutableStateFlow state = recomposer.t;
                        y1_2 shuttingDown = y1_2.ShuttingDown;
                        state.setValue(shuttingDown);
                        runnerJob.cancel(cancellation);
                        recomposer.q = null;
                        runnerJob.invokeOnCompletion(new x1_2(1, recomposer, cause));
                    } else {
                        // Without a runner job there is nothing to wait for. The exception is kept
                        // in d and the state goes straight to ShutDown, skipping ShuttingDown.
                        recomposer.d = cancellation;
                        MutableStateFlow state = recomposer.t;
                        y1_2 shutDown = y1_2.ShutDown;
                        state.setValue(shutDown);
                    }
                }
                return Unit.INSTANCE;
            }
            // The argument must be non-null but is otherwise ignored; the result is whatever the
            // provider's invoke returns.
            case 3:
                Intrinsics.checkNotNullParameter(obj, "it");
                return ((DefaultLocalProvider) this.target).invoke();
            // Calls the two-argument block with the current value of e and with f mapped through
            // function b of the converter held in m.d_2.j.
            case 4: {
                p.s_2 block = (p.s_2) this.target;
                p0_2 converter = m.d_2.j;
                k_2 animationState = (k_2) obj;
                block.invoke(animationState.e.getValue(), converter.b.invoke(animationState.f));
                return Unit.INSTANCE;
            }
            case 5: {
                // Builds the cached border drawing for the node's outline.
                q_2 borderNode = (q_2) this.target;
                u0.c_2 cacheScope = (u0.c_2) obj;
                // The width u is multiplied by cacheScope.b() to get a pixel stroke, and the size
                // packed in cacheScope.d.c() supplies the geometry.
                float borderWidth = borderNode.u;
                i_2 drawResult;
                // Draws only when the scaled width is non-negative and w0.e_2.c of the size is
                // positive. Otherwise the final else returns the result built from e0_2(21).
                if (cacheScope.b() * borderWidth >= 0.0f && w0.e_2.c(cacheScope.d.c()) > 0.0f) {
                    float strokeWidth;
                    // A width that h2.f.a treats as equal to zero still gives a one-pixel stroke.
                    // Any other width is scaled and rounded up, for example 1.2 times 2.0 gives
                    // ceil(2.4) = 3.
                    if (h2.f.a(borderNode.u, 0.0f)) {
                        strokeWidth = 1.0f;
                    } else {
                        float width = borderNode.u;
                        strokeWidth = (float) Math.ceil(cacheScope.b() * width);
                    }
                    float minDimension = w0.e_2.c(cacheScope.d.c());
                    // The inset is capped at half of w0.e_2.c rounded up. For example, stroke 3
                    // with a value of 4 gives min(3, 2) = 2 and halfInset 1.
                    float inset = Math.min(strokeWidth, (float) Math.ceil(minDimension / 2.0f));
                    float halfInset = inset / 2.0f;
                    long halfInsetBits = Float.floatToRawIntBits(halfInset);
                    // Packs halfInset into both halves of a long, x in the high 32 bits and y in
                    // the low 32 bits, the same layout the size uses.
                    long topLeft = (Float.floatToRawIntBits(halfInset) & 0xffffffffL) | (halfInsetBits << 32);
                    // The size's high 32 bits hold the width's float bits and the low bits hold
                    // the height's. Subtracting the inset from each turns 100x40 with inset 2 into
                    // 98x38.
                    float insetWidth = Float.intBitsToFloat((int) (cacheScope.d.c() >> 32)) - inset;
                    float insetHeight = Float.intBitsToFloat((int) (cacheScope.d.c() & 0xffffffffL)) - inset;
                    long insetWidthBits = Float.floatToRawIntBits(insetWidth);
                    long insetSize = (Float.floatToRawIntBits(insetHeight) & 0xffffffffL) | (insetWidthBits << 32);
                    float doubleInset = 2.0f * inset;
                    boolean fillArea;
                    // fillArea is set when twice the inset exceeds w0.e_2.c, for example inset 2
                    // against 3 gives 4 > 3. Each outline branch below then picks its alternative
                    // drawing.
                    if (doubleInset > w0.e_2.c(cacheScope.d.c())) {
                        fillArea = true;
                    } else {
                        fillArea = false;
                    }
                    // Gets the outline from borderNode.w for the current size and layout
                    // direction, passing cacheScope as the third argument.
                    x0.y_2 outline = borderNode.w.a(cacheScope.d.c(), cacheScope.d.getLayoutDirection(), cacheScope);
                    // Only u_2, w_2 and v_2 outlines are handled; any other outline type throws
                    // NoWhenBranchMatchedException.
                    if (outline instanceof u_2) {
                        d0_2 brush = borderNode.v;
                        u_2 genericOutline = (u_2) outline;
                        h_2 outlinePath = genericOutline.e;
                        // When fillArea is set, the outline is drawn directly through x1_2 kind 3,
                        // and none of the bitmap caching below is used.
                        if (fillArea) {
                            drawResult = cacheScope.a(new x1_2(3, genericOutline, brush));
                        } else {
                            x0.j_2 colorFilter;
                            int config;
                            // A non-null brush gives a color filter built from n_2.b(brush.e,
                            // 1.0f) and config 1. No brush gives no filter and config 0. The
                            // config later picks the bitmap format and is compared with the cached
                            // image.
                            if (brush != null) {
                                long tint = n_2.b(brush.e, 1.0f);
                                colorFilter = new x0.j_2(tint);
                                config = 1;
                            } else {
                                config = 0;
                                colorFilter = null;
                            }
                            w0.c_2 pathBounds = outlinePath.b();
                            float top = pathBounds.b;
                            float left = pathBounds.a;
                            // The cache object on borderNode.t is created lazily and kept across
                            // calls, so its path, bitmap, canvas and draw scope are reused on
                            // later draws.
                            if (borderNode.t == null) {
                                borderNode.t = new o.m_2();
                            }
                            o.m_2 pathCache = borderNode.t;
                            Intrinsics.checkNotNull(pathCache);
                            h_2 borderPath = pathCache.d;
                            if (borderPath == null) {
                                borderPath = x0.i_2.a();
                                pathCache.d = borderPath;
                            }
                            borderPath.d();
                            float rectLeft = pathBounds.a;
                            float rectBottom = pathBounds.d;
                            float rectRight = pathBounds.c;
                            float rectTop = pathBounds.b;
                            // A NaN edge is reported through x0.i_2.b before the rectangle is
                            // stored in the path's lazily created RectF.
                            if (Float.isNaN(rectLeft) || Float.isNaN(rectTop) || Float.isNaN(rectRight) || Float.isNaN(rectBottom)) {
                                x0.i_2.b("Invalid rectangle, make sure no value is NaN");
                            }
                            if (borderPath.b == null) {
                                borderPath.b = new RectF();
                            }
                            RectF rectF = borderPath.b;
                            Intrinsics.checkNotNull(rectF);
                            rectF.set(rectLeft, rectTop, rectRight, rectBottom);
                            Path path = borderPath.a;
                            RectF rectF2 = borderPath.b;
                            Intrinsics.checkNotNull(rectF2);
                            // The path gets the bounds rectangle, counter-clockwise, and is then
                            // combined with the outline path through c using operation 0.
                            path.addRect(rectF2, Path.Direction.CCW);
                            borderPath.c(borderPath, outlinePath, 0);
                            c4.s_2 imageRef = new c4.s_2();
                            // The bitmap size is the bounds' width and height, each rounded up and
                            // packed width-high, height-low. For example, a width from 0.5 to 10.2
                            // gives ceil(9.7) = 10.
                            int bitmapWidth = (int) (float) Math.ceil(pathBounds.c - left);
                            long bitmapSize = ((int) (float) Math.ceil(pathBounds.d - top) & 0xffffffffL) | ((long) bitmapWidth << 32);
                            o.m_2 borderCache = borderNode.t;
                            Intrinsics.checkNotNull(borderCache);
                            x0.e_2 image = borderCache.a;
                            x0.b_2 canvas = borderCache.b;
                            x0.s_2 imageConfig;
                            if (image != null) {
                                int configValue = image.a();
                                imageConfig = new x0.s_2(configValue);
                            } else {
                                imageConfig = null;
                            }
                            boolean configMatches;
                            // The match is true when the cached image reports config 0 or reports
                            // exactly the requested config. With no cached image it is false.
                            if (imageConfig == null || imageConfig.a != 0) {
                                x0.s_2 currentConfig;
                                if (image != null) {
                                    int configValue = image.a();
                                    currentConfig = new x0.s_2(configValue);
                                } else {
                                    currentConfig = null;
                                }
                                configMatches = currentConfig != null && config == currentConfig.a;
                            } else {
                                configMatches = true;
                            }
                            boolean reuseImage = false;
                            if (image != null) {
                                Bitmap bitmap = image.a;
                                // The cached bitmap and canvas are reused only if both exist, the
                                // bitmap is at least as large as the current size in each
                                // dimension, and the config matches. Any other case allocates a
                                // new bitmap.
                                if (canvas != null
                                        && !(Float.intBitsToFloat((int) (cacheScope.d.c() >> 32)) > bitmap.getWidth())
                                        && !(Float.intBitsToFloat((int) (cacheScope.d.c() & 0xffffffffL)) > bitmap.getHeight())
                                        && configMatches) {
                                    reuseImage = true;
                                }
                            }
                            if (!reuseImage) {
                                int width = (int) (bitmapSize >> 32);
                                int height = (int) (bitmapSize & 0xffffffffL);
                                y0.q_2 bitmapColorSpace = y0.d_2.e;
                                x0.y_2.u(config);
                                int sdkInt = Build.VERSION.SDK_INT;
                                Bitmap.Config bitmapConfig = x0.y_2.u(config);
                                ColorSpace space;
                                if (Intrinsics.areEqual(bitmapColorSpace, bitmapColorSpace)) {
                                    space = ColorSpace.get(ColorSpace.Named.SRGB);
                                } else if (Intrinsics.areEqual(bitmapColorSpace, y0.d_2.q)) {
                                    space = ColorSpace.get(ColorSpace.Named.ACES);
                                } else if (Intrinsics.areEqual(bitmapColorSpace, y0.d_2.r)) {
                                    space = ColorSpace.get(ColorSpace.Named.ACESCG);
                                } else if (Intrinsics.areEqual(bitmapColorSpace, y0.d_2.o)) {
                                    space = ColorSpace.get(ColorSpace.Named.ADOBE_RGB);
                                } else if (Intrinsics.areEqual(bitmapColorSpace, y0.d_2.j)) {
                                    space = ColorSpace.get(ColorSpace.Named.BT2020);
                                } else if (Intrinsics.areEqual(bitmapColorSpace, y0.d_2.i)) {
                                    space = ColorSpace.get(ColorSpace.Named.BT709);
                                } else if (Intrinsics.areEqual(bitmapColorSpace, y0.d_2.t)) {
                                    space = ColorSpace.get(ColorSpace.Named.CIE_LAB);
                                } else if (Intrinsics.areEqual(bitmapColorSpace, y0.d_2.s)) {
                                    space = ColorSpace.get(ColorSpace.Named.CIE_XYZ);
                                } else if (Intrinsics.areEqual(bitmapColorSpace, y0.d_2.k)) {
                                    space = ColorSpace.get(ColorSpace.Named.DCI_P3);
                                } else if (Intrinsics.areEqual(bitmapColorSpace, y0.d_2.l)) {
                                    space = ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
                                } else if (Intrinsics.areEqual(bitmapColorSpace, y0.d_2.g)) {
                                    space = ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB);
                                } else if (Intrinsics.areEqual(bitmapColorSpace, y0.d_2.h)) {
                                    space = ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB);
                                } else if (Intrinsics.areEqual(bitmapColorSpace, y0.d_2.f)) {
                                    space = ColorSpace.get(ColorSpace.Named.LINEAR_SRGB);
                                } else if (Intrinsics.areEqual(bitmapColorSpace, y0.d_2.m)) {
                                    space = ColorSpace.get(ColorSpace.Named.NTSC_1953);
                                } else if (Intrinsics.areEqual(bitmapColorSpace, y0.d_2.p)) {
                                    space = ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB);
                                } else if (Intrinsics.areEqual(bitmapColorSpace, y0.d_2.n)) {
                                    space = ColorSpace.get(ColorSpace.Named.SMPTE_C);
                                } else {
                                    space = null;
                                    if (sdkInt >= 34) {
                                        if (Intrinsics.areEqual(bitmapColorSpace, y0.d_2.v)) {
                                            space = ColorSpace.get(ColorSpace.Named.BT2020_HLG);
                                        } else if (Intrinsics.areEqual(bitmapColorSpace, y0.d_2.w)) {
                                            space = ColorSpace.get(ColorSpace.Named.BT2020_PQ);
                                        }
                                    }
                                    if (space == null) {
                                        if (bitmapColorSpace != null) {
                                            String spaceName = bitmapColorSpace.a;
                                            float[] toXyz = bitmapColorSpace.d.a();
                                            r_2 transfer = bitmapColorSpace.g;
                                            ColorSpace.Rgb.TransferParameters parameters;
                                            if (transfer != null) {
                                                parameters = new ColorSpace.Rgb.TransferParameters(transfer.b, transfer.c, transfer.d,
                                                        transfer.e, transfer.f, transfer.g, transfer.a);
                                            } else {
                                                parameters = null;
                                            }
                                            if (parameters != null) {
                                                space = new ColorSpace.Rgb(spaceName, bitmapColorSpace.h, toXyz, parameters);
                                            } else {
                                                float[] primaries = bitmapColorSpace.h;
                                                p_2 oetf = bitmapColorSpace.l;
                                                o_2 oetfOperator = new o_2(oetf, 0);
                                                p_2 eotf = bitmapColorSpace.o;
                                                o_2 eotfOperator = new o_2(eotf, 1);
                                                space = new ColorSpace.Rgb(spaceName, primaries, toXyz, oetfOperator, eotfOperator,
                                                        bitmapColorSpace.e, bitmapColorSpace.f);
                                            }
                                        } else {
                                            space = ColorSpace.get(ColorSpace.Named.SRGB);
                                        }
                                    }
                                }
                                // A mutable bitmap is created at the rounded bounds size. The new
                                // image and a Canvas over it replace the cache entries, so the
                                // next call can reuse them.
                                Bitmap bitmap = Bitmap.createBitmap(null, width, height, bitmapConfig, true, space);
                                image = new x0.e_2(bitmap);
                                borderCache.a = image;
                                Canvas emptyCanvas = x0.c_2.a;
                                canvas = new x0.b_2();
                                canvas.a = new Canvas(bitmap);
                                borderCache.b = canvas;
                            }
                            // The draw scope is cached as well. Its four parameters are swapped to
                            // this call's cacheScope, direction, canvas and size, and are restored
                            // after drawing so the shared scope is left as found.
                            z0.b_2 drawScope = borderCache.c;
                            if (drawScope == null) {
                                drawScope = new z0.b_2();
                                borderCache.c = drawScope;
                            }
                            c2.a_2 drawContext = drawScope.e;
                            z0.a_2 drawParams = drawScope.d;
                            long drawSize = e4.a_2.b0(bitmapSize);
                            z0.d_2 scope = drawScope;
                            l_2 layoutDirection = cacheScope.d.getLayoutDirection();
                            h2.c_2 previousDensity = drawParams.a;
                            l_2 previousLayoutDirection = drawParams.b;
                            x0.l_2 previousCanvas = drawParams.c;
                            long previousSize = drawParams.d;
                            drawParams.a = cacheScope;
                            drawParams.b = layoutDirection;
                            drawParams.c = canvas;
                            drawParams.d = drawSize;
                            // canvas.h() here pairs with canvas.g() after drawing. G then draws
                            // n_2.b over the whole drawSize before the outline goes on.
                            canvas.h();
                            z0.d_2.G(scope, n_2.b, 0L, drawSize, 58);
                            // Translating by minus the bounds' origin moves the outline's top-left
                            // to the bitmap's 0,0. The outer finally undoes it even if drawing
                            // throws.
                            float translateX = -left;
                            float translateY = -top;
                            ((i_2) drawContext.a_3).w(translateX, translateY);
                            try {
                                // The outline path is drawn first with a g_2 stroke doubleInset
                                // wide.
                                z0.d_2.I(scope, outlinePath, brush, new g_2(doubleInset), 52);
                                float scopeWidth = Float.intBitsToFloat((int) (scope.c() >> 32));
                                // The scale is (size + 1) / size on each axis about the pivot from
                                // scope.D(). For width 10 that gives 1.1, so the second drawing is
                                // one pixel larger per axis.
                                float scaleX = (scopeWidth + 1.0f) / Float.intBitsToFloat((int) (scope.c() >> 32));
                                float scaleY = (Float.intBitsToFloat((int) (scope.c() & 0xffffffffL)) + 1.0f)
                                        / Float.intBitsToFloat((int) (scope.c() & 0xffffffffL));
                                long pivot = scope.D();
                                long savedSize = drawContext.p();
                                // Saves the canvas and remembers the size. The inner finally
                                // restores both, so the scale never leaks into later drawing.
                                drawContext.o().h();
                                try {
                                    x0.l_2 transformCanvas = ((c2.a_2) ((i_2) drawContext.a_3).e).o();
                                    int pivotXBits = (int) (pivot >> 32);
                                    float pivotX = Float.intBitsToFloat(pivotXBits);
                                    int pivotYBits = (int) (pivot & 0xffffffffL);
                                    transformCanvas.e(pivotX, Float.intBitsToFloat(pivotYBits));
                                    transformCanvas.a(scaleX, scaleY);
                                    transformCanvas.e(-Float.intBitsToFloat(pivotXBits), -Float.intBitsToFloat(pivotYBits));
                                    z0.d_2.I(scope, borderPath, brush, null, 28);
                                } finally {
                                    drawContext.o().g();
                                    drawContext.z(savedSize);
                                }
                            } finally {
                                ((i_2) drawContext.a_3).w(-translateX, -translateY);
                            }
                            canvas.g();
                            drawParams.a = previousDensity;
                            drawParams.b = previousLayoutDirection;
                            drawParams.c = previousCanvas;
                            drawParams.d = previousSize;
                            // prepareToDraw readies the bitmap ahead of use. The image is then
                            // handed through imageRef to o.p_2, which draws it at the bounds with
                            // the optional color filter.
                            image.a.prepareToDraw();
                            imageRef.e = image;
                            drawResult = cacheScope.a(new o.p_2(pathBounds, imageRef, bitmapSize, colorFilter));
                        }
                    } else if (outline instanceof w_2) {
                        d0_2 brush = borderNode.v;
                        w0.d_2 roundRect = ((w_2) outline).e;
                        // When t3.f.i accepts the round rect, o.o_2 draws it directly from radius
                        // e and the inset geometry, with no cached path.
                        if (t3.f.i(roundRect)) {
                            long cornerRadius = roundRect.e;
                            g_2 stroke = new g_2(inset);
                            drawResult = cacheScope.a(new o.o_2(fillArea, brush, cornerRadius, halfInset, inset, topLeft, insetSize, stroke));
                        } else {
                            // Otherwise the cached path is rebuilt from the round rect. Unless
                            // fillArea is set, an inner round rect is combined in through
                            // operation 0.
                            if (borderNode.t == null) {
                                borderNode.t = new o.m_2();
                            }
                            o.m_2 pathCache = borderNode.t;
                            Intrinsics.checkNotNull(pathCache);
                            h_2 borderPath = pathCache.d;
                            if (borderPath == null) {
                                borderPath = x0.i_2.a();
                                pathCache.d = borderPath;
                            }
                            borderPath.d();
                            h_2.a(borderPath, roundRect);
                            if (!fillArea) {
                                h_2 innerPath = x0.i_2.a();
                                // The inner rect spans from (inset, inset) to b() minus inset and
                                // a() minus inset. Each corner radius is adjusted by a.a_2.W with
                                // the inset.
                                float innerRight = roundRect.b() - inset;
                                float innerBottom = roundRect.a() - inset;
                                long topLeftRadius = a.a_2.W(roundRect.e, inset);
                                long topRightRadius = a.a_2.W(roundRect.f_2, inset);
                                long bottomLeftRadius = a.a_2.W(roundRect.h, inset);
                                long bottomRightRadius = a.a_2.W(roundRect.g, inset);
                                h_2.a(innerPath, new w0.d_2(inset, inset, innerRight, innerBottom, topLeftRadius, topRightRadius,
                                        bottomRightRadius, bottomLeftRadius));
                                borderPath.c(borderPath, innerPath, 0);
                            }
                            drawResult = cacheScope.a(new x1_2(2, borderPath, brush));
                        }
                    } else {
                        if (!(outline instanceof v_2)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        d0_2 brush = borderNode.v;
                        // With fillArea set, the rectangle starts at 0 with the full size and
                        // style z0.f.b. Otherwise it starts at topLeft with insetSize and an
                        // inset-wide stroke, for example 100x40 with inset 2 gives origin (1,1)
                        // and size 98x38.
                        long rectTopLeft = fillArea ? 0L : topLeft;
                        long rectSize = fillArea ? cacheScope.d.c() : insetSize;
                        z0.c_2 style = fillArea ? z0.f.b : new g_2(inset);
                        drawResult = cacheScope.a(new o.n_2(brush, rectTopLeft, rectSize, style));
                    }
                } else {
                    // Nothing is drawn in this case; the result is built from e0_2(21).
                    drawResult = cacheScope.a(new e0_2(21));
                }
                return drawResult;
            }
            // Applies a scroll delta to an integer position, clamped to the range 0 to d. The
            // fraction lost to rounding is kept in e and added to the next delta.
            case 6: {
                y0_2 scrollState = (y0_2) this.target;
                float delta = (Float) obj;
                i1_2 mutableIntState = scrollState.a;
                // Trace: position 10, delta 2.7, carry 0.2 gives target 12.9 and moves to 13 with
                // carry -0.1. With a maximum of 12 it moves to 12 with carry 0.
                float targetValue = mutableIntState.g() + delta + scrollState.e;
                float clamped = RangesKt.coerceIn(targetValue, 0.0f, scrollState.d.g());
                boolean withinBounds = targetValue == clamped;
                float consumed = clamped - mutableIntState.g();
                int rounded = Math.round(consumed);
                mutableIntState.h(mutableIntState.g() + rounded);
                scrollState.e = consumed - rounded;
                // Inside the range the whole delta is reported as used. At a limit only the
                // distance actually moved is returned, 2 in the trace above.
                return !withinBounds ? consumed : delta;
            }
            // Records obj against the current scope while holding lock g, tagging the record with
            // the current token d.
            case 7: {
                o0.v_2 observer = (o0.v_2) this.target;
                synchronized (observer.g) {
                    o0.u_2 scopeMap = observer.i;
                    Intrinsics.checkNotNull(scopeMap);
                    Object currentScope = scopeMap.b;
                    Intrinsics.checkNotNull(currentScope);
                    int currentToken = scopeMap.d;
                    j.b0_2 values = scopeMap.c;
                    // The value set for a scope is created on first use and registered in f under
                    // that scope before c records anything into it.
                    if (values == null) {
                        values = new j.b0_2();
                        scopeMap.c = values;
                        scopeMap.f.l(currentScope, values);
                    }
                    scopeMap.c(obj, currentToken, currentScope, values);
                }
                return Unit.INSTANCE;
            }
            // Stores the new coordinates on the content node. Only when x is set does it check
            // whether s0 rejects the bounds from r0 against y, and if so it sets w and runs t0.
            case 8: {
                p.u0_2 node = (p.u0_2) this.target;
                k1.r_2 coordinates = (k1.r_2) obj;
                p.g_2 contentNode = node.I;
                contentNode.v = coordinates;
                if (contentNode.x) {
                    w0.c_2 bounds = contentNode.r0();
                    if (bounds != null && !contentNode.s0(bounds, contentNode.y)) {
                        contentNode.w = true;
                        contentNode.t0();
                    }
                }
                // Clearing x every time means the check runs at most once for each time x is set
                // again.
                contentNode.x = false;
                return Unit.INSTANCE;
            }
            // Maps the packed offset through target.c with k and j, and wraps the packed result in
            // a new w0.b_2.
            case 9: {
                w0.b_2 offset = (w0.b_2) obj;
                b1_2 b1Target = (b1_2) this.target;
                long result = b1Target.c(b1Target.k, offset.a, b1Target.j);
                return new w0.b_2(result);
            }
            // When a collection is printed, an element that is the collection itself prints as
            // "(this Collection)". Without that, its toString would recurse without end.
            case 10:
                return obj == ((AbstractCollection) this.target) ? "(this Collection)" : String.valueOf(obj);
            // Prints a map entry as key=value. A key or value that is the map itself prints as
            // "(this Map)" so toString does not recurse.
            case 11: {
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "it");
                StringBuilder sb = new StringBuilder();
                Object key = entry.getKey();
                AbstractMap map = (AbstractMap) this.target;
                sb.append(key == map ? "(this Map)" : String.valueOf(key));
                sb.append('=');
                Object value = entry.getValue();
                sb.append(value == map ? "(this Map)" : String.valueOf(value));
                return sb.toString();
            }
            // Formats the pair of bytes at position obj as four uppercase hex digits. For example,
            // index 1 reads bytes 2 and 3, so 0x0A and 0xFF give "0AFF".
            case 12: {
                Object[] args = new Object[2];
                // Doubling the index means any index at or past half the array length, or a
                // negative index, throws ArrayIndexOutOfBoundsException.
                int index = ((Integer) obj).intValue() * 2;
                byte[] bytes = (byte[]) this.target;
                args[0] = Byte.valueOf(bytes[index]);
                args[1] = Byte.valueOf(bytes[index + 1]);
                // For a negative Byte, %02X prints the value plus 256, so the signed byte -1
                // appears as FF.
                return String.format("%02X%02X", Arrays.copyOf(args, 2));
            }
            case 13: {
                // A key that is missing or does not map to a JSON object yields null, so callers
                // can skip it.
                JSONObject deviceJson = ((JSONObject) this.target).optJSONObject((String) obj);
                if (deviceJson == null) {
                    return null;
                }
                String deviceId = (String) obj;
                String pub = deviceJson.optString("pub");
                Intrinsics.checkNotNullExpressionValue(pub, "optString(...)");
                String name = deviceJson.optString("name");
                Intrinsics.checkNotNullExpressionValue(name, "optString(...)");
                String os = deviceJson.optString("os");
                Intrinsics.checkNotNullExpressionValue(os, "optString(...)");
                // Missing strings become empty through optString, job and ssh default to true, and
                // added and last default to 0.
                return new Device(deviceId, pub, name, os, deviceJson.optBoolean("job", true), deviceJson.optBoolean("ssh", true), deviceJson.optLong("added"), deviceJson.optLong("last"));
            }
            // Matches entries whose value is the very instance held in target; the comparison is
            // by reference, not equals.
            case 14: {
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "it");
                return entry.getValue() == ((SessionState) this.target);
            }
            // Any kind other than 0 to 14 lands here. It copies the field value with its first
            // component set to null, runs it through processor.a, and returns component d of the
            // result.
            default: {
                z1.e_2 processor = (z1.e_2) this.target;
                z1.q_2 fieldValue = (z1.q_2) obj;
                z1.k_2 text = fieldValue.b;
                int selectionStart = fieldValue.c;
                int selectionEnd = fieldValue.d;
                Object extra = fieldValue.e;
                return processor.a(new z1.q_2(null, text, selectionStart, selectionEnd, extra)).d;
            }
        }
    }
}
