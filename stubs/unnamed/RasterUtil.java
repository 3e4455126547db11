// Stand-in for the host's software renderer state: it keeps the last call and the last frame handed to it.
package unnamed;

import java.util.Arrays;

public class RasterUtil {
	static int calls;
	static String lastCall;
	static int frames;
	static int[] shownPixels;
	static int shownWidth;
	static int shownHeight;
	static float[] shownDepth;

	static void record(String name, Object... args) {
		calls++;
		lastCall = name + Arrays.deepToString(args);
	}

	static void applyClip(int x, int y, int width, int height) {
		record("applyClip", x, y, width, height);
	}

	static void applyViewport(int x, int y, int width, int height) {
		record("applyViewport", x, y, width, height);
	}

	static void applyFogRange(int x, int y, int width, int height) {
		record("applyFogRange", x, y, width, height);
	}

	static void applyScissor(int x, int y, int width, int height, int mode) {
		record("applyScissor", x, y, width, height, mode);
	}

	static void applyPalette(int x, int y, int width, int height, int color) {
		record("applyPalette", x, y, width, height, color);
	}

	static void applyBlend(int x, int y, int width, int height, int color) {
		record("applyBlend", x, y, width, height, color);
	}

	static void applyTextureBounds(int x, int y, int width, int height, int texture) {
		record("applyTextureBounds", x, y, width, height, texture);
	}

	static void applyAlphaRange(int x, int y, int width, int height, int alpha) {
		record("applyAlphaRange", x, y, width, height, alpha);
	}

	static void applyLightRange(int x, int y, int width, int height, int intensity) {
		record("applyLightRange", x, y, width, height, intensity);
	}

	static void applyFogColor(int x, int y, int width, int height, int color, int alpha) {
		record("applyFogColor", x, y, width, height, color, alpha);
	}

	static void applyCameraBounds(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
		record("applyCameraBounds", minX, minY, minZ, maxX, maxY, maxZ);
	}

	static void applyRegion(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4) {
		record("applyRegion", x1, y1, x2, y2, x3, y3, x4, y4);
	}

	static void applyVertexArrays(int x, int y, int count, int[] xs, int[] ys) {
		record("applyVertexArrays", x, y, count, xs, ys);
	}

	static void reset() {
		record("reset");
	}

	static void renderBuffer(int[] indices, int start, int end, float[] values) {
		record("renderBuffer", indices, start, end, values);
	}

	/** Takes the finished frame to be shown. */
	static void flush(int[] pixels, int width, int height, float[] depth) {
		frames++;
		shownPixels = pixels;
		shownWidth = width;
		shownHeight = height;
		shownDepth = depth;
	}
}
