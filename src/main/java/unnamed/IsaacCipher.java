package unnamed;

/** The ISAAC keystream: the same seed gives the same sequence of ints on both ends of a connection. */
public class IsaacCipher {
	final int[] results = new int[256];
	final int[] memory = new int[256];
	int remaining;
	int accumulator;
	int last;
	int counter;

	public IsaacCipher(int[] seed) {
		System.arraycopy(seed, 0, results, 0, seed.length);
		int a, b, c, d, e, f, g, h;
		a = b = c = d = e = f = g = h = 0x9e3779b9;
		int[] s = new int[8];
		for (int i = 0; i < 4; ++i) {
			s = mix(a, b, c, d, e, f, g, h);
			a = s[0]; b = s[1]; c = s[2]; d = s[3]; e = s[4]; f = s[5]; g = s[6]; h = s[7];
		}
		for (int pass = 0; pass < 2; ++pass) {
			int[] source = pass == 0 ? results : memory;
			for (int i = 0; i < 256; i += 8) {
				s = mix(a + source[i], b + source[i + 1], c + source[i + 2], d + source[i + 3],
						e + source[i + 4], f + source[i + 5], g + source[i + 6], h + source[i + 7]);
				a = s[0]; b = s[1]; c = s[2]; d = s[3]; e = s[4]; f = s[5]; g = s[6]; h = s[7];
				System.arraycopy(s, 0, memory, i, 8);
			}
		}
		generate();
		remaining = 256;
	}

	static int[] mix(int a, int b, int c, int d, int e, int f, int g, int h) {
		a ^= b << 11; d += a; b += c;
		b ^= c >>> 2; e += b; c += d;
		c ^= d << 8; f += c; d += e;
		d ^= e >>> 16; g += d; e += f;
		e ^= f << 10; h += e; f += g;
		f ^= g >>> 4; a += f; g += h;
		g ^= h << 8; b += g; h += a;
		h ^= a >>> 9; c += h; a += b;
		return new int[] {a, b, c, d, e, f, g, h};
	}

	/** Fills results with the next 256 words. */
	void generate() {
		last += ++counter;
		for (int i = 0; i < 256; ++i) {
			int x = memory[i];
			switch (i & 3) {
			case 0: accumulator ^= accumulator << 13; break;
			case 1: accumulator ^= accumulator >>> 6; break;
			case 2: accumulator ^= accumulator << 2; break;
			default: accumulator ^= accumulator >>> 16; break;
			}
			accumulator += memory[i + 128 & 255];
			int y = memory[i] = memory[x >>> 2 & 255] + accumulator + last;
			results[i] = last = memory[y >>> 10 & 255] + x;
		}
	}

	/** The next keystream word; words are handed out from the end of each block. */
	public static int nextInt(IsaacCipher cipher, byte guard) {
		if (cipher.remaining-- == 0) {
			cipher.generate();
			cipher.remaining = 255;
		}
		return cipher.results[cipher.remaining];
	}

	/** The word nextInt would return, without moving past it. */
	public static int peekInt(IsaacCipher cipher, int guard) {
		if (cipher.remaining == 0) {
			cipher.generate();
			cipher.remaining = 256;
		}
		return cipher.results[cipher.remaining - 1];
	}
}
