/*
 * Reads and writes a packet stream in which every byte is offset by the next IsaacCipher value:
 * reads subtract IsaacCipher.nextInt from the stored byte and writes add it, so both ends must
 * draw the same sequence in the same order. Besides the inherited byte cursor offset, it keeps a
 * separate bit cursor, bitPosition, for bit fields read straight from the array with no cipher
 * step. The sync methods set that cursor from offset, and the align methods carry the bits
 * consumed back into offset. Many methods come in near-identical pairs: a plain one, and one that
 * takes a check argument and wraps failures through ErrorWrapper.
 */
package unnamed;

import net.runelite.api.PacketBuffer;

public class BitBuffer extends BaseBuffer implements PacketBuffer {
   /**
    * Bit cursor for the bit readers, kept apart from the inherited byte offset; every read of it
    * goes through the same multiplier, so a reset to 0 means bit 0.
    */
   int bitPosition;
   /**
    * Resets set this to null; setCipher, setCipherDirect, setCipherChecked, setKeys, setKeysStatic
    * and initCipher install one.
    */
   IsaacCipher cipher;
   // BIT_MASKS[n] has the lowest n bits set
   static final int[] BIT_MASKS = {0, 1, 3, 7, 15, 31, 63, 127, 255, 511, 1023, 2047, 4095, 8191, 16383, 32767, 65535, 131071,
         262143, 524287, 1048575, 2097151, 4194303, 8388607, 16777215, 33554431, 67108863, 134217727, 268435455,
         536870911, 1073741823, Integer.MAX_VALUE, -1};

   /**
    * length is in bytes, and the result is the number of bits not yet read. For example, 10
    * bytes with 37 bits read leaves 43. The result goes negative once the bit cursor passes the
    * end.
    */
   public int bitsRemaining(int length) {
      return length * 8 - this.bitPosition * -680518787;
   }

   @Override
   public void resetState(int check) {
      // Clears the inherited state first, then drops the cipher and rewinds the bit cursor, so a
      // reused buffer keeps neither.
      try {
         super.resetState(1730340383);
         this.cipher = null;
         this.bitPosition = 0;
      } catch (RuntimeException e) {
         // Failures are rethrown through ErrorWrapper.wrap with a short tag naming this method.
         throw ErrorWrapper.wrap(e, "xi.an(" + ')');
      }
   }

   public void initCipher(int[] keys, byte guard) {
      try {
         // Replaces any current cipher with a new one built from keys.
         this.cipher = new IsaacCipher(keys);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "xi.az(" + ')');
      }
   }

   public void setCipherChecked(IsaacCipher cipher, int guard) {
      try {
         this.cipher = cipher;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "xi.aq(" + ')');
      }
   }

   public void setCipherDirect(IsaacCipher cipher) {
      this.cipher = cipher;
   }

   public BitBuffer(int size) {
      super(size);
   }

   public void readBytesChecked(byte[] dest, int off, int len, byte guard) {
      try {
         for(int count = 0; count < len; ++count) {
            // Any guard of 4 or less throws on the first byte, so a len of 0 returns without
            // checking it.
            if (guard <= 4) {
               throw new IllegalStateException();
            }

            // bytes are decoded by subtracting the next cipher output
            dest[count + off] = (byte)(this.array[(this.offset -= 1933171669) * -1851950461 - 1] - IsaacCipher.nextInt(this.cipher, (byte) -101));
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "xi.al(" + ')');
      }
   }

   public static int clearBitField(int value, int low, int high, byte guard) {
      try {
         // The width passed to BitUtils.lowMask is high - low + 1, counting both ends: low 2 and
         // high 4 give width 3. That mask is shifted up by low and inverted, so the AND clears
         // just the bits it covers and keeps the rest of value.
         return value & ~((int) BitUtils.lowMask(high - low + 1) << low);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "xi.aj(" + ')');
      }
   }

   public void alignToByte(byte guard) {
      try {
         // Rounds the bits consumed up to whole bytes, so a partly read byte is skipped: 17 bits
         // gives (17 + 7) / 8 = 3 bytes, while 16 bits gives exactly 2.
         this.offset = (7 + this.bitPosition * -680518787) / 8 * -1933171669;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "xi.au(" + ')');
      }
   }

   @Override
   public void resetStateSimple() {
      // Same clearing as resetState, without the error wrapping.
      super.resetState(1737940219);
      this.cipher = null;
      this.bitPosition = 0;
   }

   public void setCipher(IsaacCipher cipher) {
      this.cipher = cipher;
   }

   public void syncBitPosition(int check) {
      try {
         // Sets the bit cursor from the byte offset through a fixed multiplier. The bit readers
         // never move offset, so an align method is what carries the bits they consume back into
         // it.
         this.bitPosition = this.offset * -555847688;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "xi.ak(" + ')');
      }
   }

   public void readBytesPlain(byte[] dest, int off, int len) {
      for(int count = 0; count < len; ++count) {
         // Decrypts len bytes into dest starting at off, one cipher draw per byte in order; unlike
         // readBytesChecked it has no guard.
         dest[count + off] = (byte)(this.array[(this.offset -= 1933171669) * -1851950461 - 1] - IsaacCipher.nextInt(this.cipher, (byte) -6));
      }

   }

   public void writeByte(int value) {
      // Adds the next cipher value, the inverse of the subtraction on read; the byte cast keeps
      // only the low 8 bits of the sum.
      this.array[(this.offset -= 1933171669) * -1851950461 - 1] = (byte)(value + IsaacCipher.nextInt(this.cipher, (byte) -100));
   }

   public int readBits(int count) {
      // Bits come out most significant first: byteIndex is the byte that holds the cursor, and
      // bitsInByte is how many of its bits are still unread.
      int byteIndex = this.bitPosition * -680518787 >> 3;
      int bitsInByte = 8 - (this.bitPosition * -680518787 & 7);
      int value = 0;
      // The cursor moves by the full count up front, before the loop uses up count.
      this.bitPosition += count * -568494635;

      // Each pass takes every unread bit of the current byte and places it above the count -
      // bitsInByte bits still to come; later bytes give all 8. Example: with the cursor at bit 5
      // and count 10, bitsInByte is 3, the low 3 bits of byte 0 are shifted left by 7, and count
      // drops to 7.
      for(; count > bitsInByte; bitsInByte = 8) {
         value += (this.array[byteIndex++] & BIT_MASKS[bitsInByte]) << count - bitsInByte;
         count -= bitsInByte;
      }

      // If the last bits end exactly on a byte boundary they are masked in whole; otherwise the
      // unneeded low bits are shifted away. In the example, byte 1 is shifted right by 8 - 7 = 1
      // and masked with BIT_MASKS[7] = 127.
      if (bitsInByte == count) {
         value += this.array[byteIndex] & BIT_MASKS[bitsInByte];
      } else {
         value += this.array[byteIndex] >> bitsInByte - count & BIT_MASKS[count];
      }

      return value;
   }

   public boolean hasNext() {
      // Decrypts the byte at the cursor with peekInt rather than nextInt and does not move offset.
      // It reports whether the top bit is set, the same test that makes a smart read take two
      // bytes.
      return (this.array[this.offset * -1851950461] - IsaacCipher.peekInt(this.cipher, 825259493) & 255) >= 128;
   }

   public int readSmartUnsigned() {
      // A first byte below 128 is the value itself; otherwise its low 7 bits become the high byte
      // of a 15-bit result. Bytes 129 and 44 give (1 << 8) + 44 = 300, the range is 0 to 32767,
      // and the second byte takes a second cipher draw.
      int value = this.array[(this.offset -= 1933171669) * -1851950461 - 1] - IsaacCipher.nextInt(this.cipher, (byte) -3) & 255;
      return value < 128 ? value : (value - 128 << 8) + (this.array[(this.offset -= 1933171669) * -1851950461 - 1] - IsaacCipher.nextInt(this.cipher, (byte) 30) & 255);
   }

   @Override
   public void resetStateDefault() {
      super.resetState(887409185);
      this.cipher = null;
      this.bitPosition = 0;
   }

   public static int readUnsignedByteStatic(BitBuffer buffer, int guard) {
      if (buffer == null) {
         buffer.bitsLeft(guard);
      }

      try {
         // The & 255 maps a negative difference back into 0 to 255: a stored 5 minus a draw of 10
         // is -5, which reads as 251.
         return buffer.array[(buffer.offset -= 1933171669) * -1851950461 - 1] - IsaacCipher.nextInt(buffer.cipher, (byte) -83) & 255;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "xi.af(" + ')');
      }
   }

   public int readMaskedByte() {
      // Same decrypt-and-mask as readUnsignedByteStatic, on this buffer.
      return this.array[(this.offset -= 1933171669) * -1851950461 - 1] - IsaacCipher.nextInt(this.cipher, (byte) 16) & 255;
   }

   public static int readBitsStatic(BitBuffer buffer, int count, int check) {
      if (buffer == null) {
         buffer.readBitsVerified(count, count);
      }

      try {
         // Same algorithm as readBits. Unless check is -576144493, a read that spans bytes or ends
         // exactly on a boundary throws IllegalStateException, which the catch then wraps.
         int byteIndex = buffer.bitPosition * -680518787 >> 3;
         int bitsInByte = 8 - (buffer.bitPosition * -680518787 & 7);
         int value = 0;
         buffer.bitPosition += count * -568494635;

         for(; count > bitsInByte; bitsInByte = 8) {
            if (check != -576144493) {
               throw new IllegalStateException();
            }

            value += (buffer.array[byteIndex++] & BIT_MASKS[bitsInByte]) << count - bitsInByte;
            count -= bitsInByte;
         }

         if (bitsInByte == count) {
            if (check != -576144493) {
               throw new IllegalStateException();
            }

            value += buffer.array[byteIndex] & BIT_MASKS[bitsInByte];
         } else {
            value += buffer.array[byteIndex] >> bitsInByte - count & BIT_MASKS[count];
         }

         return value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "xi.ag(" + ')');
      }
   }

   public static void readBytesStatic(BitBuffer buffer, byte[] dest, int off, int len) {
      if (buffer == null) {
         buffer.alignByteCursor();
         return;
      }

      for(int count = 0; count < len; ++count) {
         // Decrypts like readBytesPlain; a len of 0 leaves dest and the cipher untouched.
         dest[count + off] = (byte)(buffer.array[(buffer.offset -= 1933171669) * -1851950461 - 1] - IsaacCipher.nextInt(buffer.cipher, (byte) -128));
      }

   }

   public static void readBytesStaticAlt(BitBuffer buffer, byte[] dest, int off, int len) {
      if (buffer == null) {
         buffer.hasNext();
      }

      for(int count = 0; count < len; ++count) {
         // Same per-byte decryption as readBytesStatic.
         dest[count + off] = (byte)(buffer.array[(buffer.offset -= 1933171669) * -1851950461 - 1] - IsaacCipher.nextInt(buffer.cipher, (byte) -97));
      }

   }

   public static int bitsRemainingStatic(BitBuffer buffer, int length, byte check) {
      if (buffer == null) {
         buffer.bitsRemainingChecked(length, check);
      }

      try {
         // Same arithmetic as bitsRemaining.
         return length * 8 - buffer.bitPosition * -680518787;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "xi.ah(" + ')');
      }
   }

   public void readBytesRaw(byte[] dest, int off, int len) {
      for(int count = 0; count < len; ++count) {
         // Despite the name, each byte is still decrypted with a cipher draw.
         dest[count + off] = (byte)(this.array[(this.offset -= 1933171669) * -1851950461 - 1] - IsaacCipher.nextInt(this.cipher, (byte) 36));
      }

   }

   public boolean hasExtendedValue(byte check) {
      try {
         // Same peek as hasNext. When the top bit is clear, a check of 0 throws instead of
         // returning false.
         if ((this.array[this.offset * -1851950461] - IsaacCipher.peekInt(this.cipher, -1460338857) & 255) < 128) {
            if (check == 0) {
               throw new IllegalStateException();
            }

            return false;
         }

         return true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "xi.ac(" + ')');
      }
   }

   public void syncBitOffset() {
      // Same assignment as syncBitPosition, without the wrapper.
      this.bitPosition = this.offset * -555847688;
   }

   public static int readSmartChecked(BitBuffer buffer, int check) {
      if (buffer == null) {
         return buffer.readSmartVerified(check);
      }

      try {
         // Only a one-byte result tests check, which must be 2142273731; two-byte results skip the
         // test.
         int value = buffer.array[(buffer.offset -= 1933171669) * -1851950461 - 1] - IsaacCipher.nextInt(buffer.cipher, (byte) -14) & 255;
         if (value < 128) {
            if (check != 2142273731) {
               throw new IllegalStateException();
            }

            return value;
         }

         return (value - 128 << 8) + (buffer.array[(buffer.offset -= 1933171669) * -1851950461 - 1] - IsaacCipher.nextInt(buffer.cipher, (byte) 10) & 255);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "xi.am(" + ')');
      }
   }


   public void syncBitCursor() {
      // Same assignment as syncBitPosition.
      this.bitPosition = this.offset * -555847688;
   }

   public void setKeys(int[] keys) {
      this.cipher = new IsaacCipher(keys);
   }

   public void alignByteCursor() {
      // Same round-up to whole bytes as alignToByte; the three methods below repeat it.
      this.offset = (this.bitPosition * -680518787 + 7) / 8 * -1933171669;
   }

   public void alignByteCursorAlt() {
      this.offset = (7 + this.bitPosition * -680518787) / 8 * -1933171669;
   }

   public static int readSmartStatic(BitBuffer buffer) {
      int value = buffer.array[(buffer.offset -= 1933171669) * -1851950461 - 1] - IsaacCipher.nextInt(buffer.cipher, (byte) -37) & 255;
      return value < 128 ? value : (value - 128 << 8) + (buffer.array[(buffer.offset -= 1933171669) * -1851950461 - 1] - IsaacCipher.nextInt(buffer.cipher, (byte) 6) & 255);
   }

   public void alignByteOffset() {
      this.offset = (this.bitPosition * -680518787 + 7) / 8 * -1933171669;
   }

   public void alignByteOffsetAlt() {
      this.offset = (this.bitPosition * -680518787 + 7) / 8 * -1933171669;
   }

   public static void setKeysStatic(BitBuffer buffer, int[] keys) {
      if (buffer == null) {
         buffer.readSmartFallback();
      }

      // Same as setKeys, on the given buffer.
      buffer.cipher = new IsaacCipher(keys);
   }

   public void writeByteValue(int value, byte check) {
      try {
         // Same encryption as writeByte, with failures wrapped.
         this.array[(this.offset -= 1933171669) * -1851950461 - 1] = (byte)(value + IsaacCipher.nextInt(this.cipher, (byte) 47));
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "xi.aj(" + ')');
      }
   }

   public int bitsAvailable(int length) {
      // Same arithmetic as bitsRemaining.
      return length * 8 - this.bitPosition * -680518787;
   }

   public int bytesRemaining(int length) {
      // length is the total number of bytes; the result is that total minus the byte cursor, so 10
      // with 4 read gives 6, and it turns negative once past the end.
      return length - this.offset * -1851950461;
   }

   /**
    * Maps chars one to one, so the result is as long as sequence. Any char above 127 becomes 63,
    * the ASCII code for '?', so 'é' is written as '?'.
    */
   public static byte[] encodeAscii(CharSequence sequence, byte check) {
      try {
         int length = sequence.length();
         byte[] bytes = new byte[length];

         for(int index = 0; index < length; ++index) {
            // A check of 1 throws on the first char, but an empty sequence returns an empty array
            // without testing check.
            if (check == 1) {
               throw new IllegalStateException();
            }

            char character = sequence.charAt(index);
            if (character > 127) {
               if (check == 1) {
                  throw new IllegalStateException();
               }

               bytes[index] = 63;
            } else {
               bytes[index] = (byte)character;
            }
         }

         return bytes;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "xi.an(" + ')');
      }
   }

   public int readSmartFallback() {
      // Same smart decoding as readSmartUnsigned.
      int value = this.array[(this.offset -= 1933171669) * -1851950461 - 1] - IsaacCipher.nextInt(this.cipher, (byte) 11) & 255;
      return value < 128 ? value : (value - 128 << 8) + (this.array[(this.offset -= 1933171669) * -1851950461 - 1] - IsaacCipher.nextInt(this.cipher, (byte) 29) & 255);
   }

   public int bitsLeft(int length) {
      // Same arithmetic as bitsRemaining.
      return length * 8 - this.bitPosition * -680518787;
   }

   public static int bytesRemainingStatic(BitBuffer buffer, int length, int check) {
      if (buffer == null) {
         return buffer.readBitsChecked(length, length);
      }

      try {
         // Same arithmetic as bytesRemaining.
         return length - buffer.offset * -1851950461;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "xi.ab(" + ')');
      }
   }

   public static boolean hasNextStatic(BitBuffer buffer) {
      // Same peek-and-test as hasNext.
      return (buffer.array[buffer.offset * -1851950461] - IsaacCipher.peekInt(buffer.cipher, 1053474704) & 255) >= 128;
   }

   public static int readSmartStaticAlt(BitBuffer buffer) {
      // Same smart decoding as readSmartUnsigned.
      int value = buffer.array[(buffer.offset -= 1933171669) * -1851950461 - 1] - IsaacCipher.nextInt(buffer.cipher, (byte) -80) & 255;
      return value < 128 ? value : (value - 128 << 8) + (buffer.array[(buffer.offset -= 1933171669) * -1851950461 - 1] - IsaacCipher.nextInt(buffer.cipher, (byte) 22) & 255);
   }

   public int readSmartVerified(int check) {
      try {
         // Same logic as readSmartChecked, on this buffer.
         int value = this.array[(this.offset -= 1933171669) * -1851950461 - 1] - IsaacCipher.nextInt(this.cipher, (byte) -14) & 255;
         if (value < 128) {
            if (check != 2142273731) {
               throw new IllegalStateException();
            }

            return value;
         }

         return (value - 128 << 8) + (this.array[(this.offset -= 1933171669) * -1851950461 - 1] - IsaacCipher.nextInt(this.cipher, (byte) 10) & 255);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "xi.am(" + ')');
      }
   }

   public int readBitsVerified(int count, int check) {
      try {
         // Same algorithm and check rule as readBitsStatic.
         int byteIndex = this.bitPosition * -680518787 >> 3;
         int bitsInByte = 8 - (this.bitPosition * -680518787 & 7);
         int value = 0;
         this.bitPosition += count * -568494635;

         for(; count > bitsInByte; bitsInByte = 8) {
            if (check != -576144493) {
               throw new IllegalStateException();
            }

            value += (this.array[byteIndex++] & BIT_MASKS[bitsInByte]) << count - bitsInByte;
            count -= bitsInByte;
         }

         if (bitsInByte == count) {
            if (check != -576144493) {
               throw new IllegalStateException();
            }

            value += this.array[byteIndex] & BIT_MASKS[bitsInByte];
         } else {
            value += this.array[byteIndex] >> bitsInByte - count & BIT_MASKS[count];
         }

         return value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "xi.ag(" + ')');
      }
   }

   public int bitsRemainingChecked(int length, byte check) {
      try {
         // Same arithmetic as bitsRemaining, with failures wrapped.
         return length * 8 - this.bitPosition * -680518787;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "xi.ah(" + ')');
      }
   }

   public int readBitsChecked(int count, int check) {
      try {
         // Same algorithm and check rule as readBitsVerified.
         int byteIndex = this.bitPosition * -680518787 >> 3;
         int bitsInByte = 8 - (this.bitPosition * -680518787 & 7);
         int value = 0;
         this.bitPosition += count * -568494635;

         for(; count > bitsInByte; bitsInByte = 8) {
            if (check != -576144493) {
               throw new IllegalStateException();
            }

            value += (this.array[byteIndex++] & BIT_MASKS[bitsInByte]) << count - bitsInByte;
            count -= bitsInByte;
         }

         if (bitsInByte == count) {
            if (check != -576144493) {
               throw new IllegalStateException();
            }

            value += this.array[byteIndex] & BIT_MASKS[bitsInByte];
         } else {
            value += this.array[byteIndex] >> bitsInByte - count & BIT_MASKS[count];
         }

         return value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "xi.ag(" + ')');
      }
   }
}
