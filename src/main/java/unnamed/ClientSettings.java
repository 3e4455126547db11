/*
 * Holds the client's saved preferences: audio levels, a remembered username and its hide flag,
 * several on/off flags, display and camera modes, a scroll offset, and a small map of integer
 * settings keyed by a hash of their names. It converts them to and from a versioned byte record.
 * Both constructors first apply defaults, and the buffer constructor then reads only the fields
 * the record's version contains; encode, encodeSettings and encodeAll write the full version-13
 * layout in the same byte order. The load methods read a whole file into a buffer and fall back to
 * defaults on any error, while the save methods encode client.settings and write it out. Most
 * setters call SettingsStore.markDirty, and the music, effects and area paths also post
 * VolumeChanged events through ClientContext.client. Many int fields hold their value multiplied
 * by a constant and are read back through a second constant, so a maintainer should touch them
 * only through the paired getters and setters.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.runelite.api.Preferences;
import net.runelite.api.events.VolumeChanged;

/**
 * Implements the Preferences interface through the overridden username, sound-effect, area-volume
 * and hide-username methods. Those overrides write the fields directly without calling
 * SettingsStore.markDirty, so a change made through them is not flagged by that call.
 */
public class ClientSettings implements Preferences {
   /**
    * Highest record version the buffer constructor accepts (it takes 0 through 13), and the
    * version byte every encoder writes first. A new field must be appended after the scroll offset
    * and gated on a higher version, with this value raised to match.
    */
   static final int VERSION = 13;
   /**
    * Starting capacity of an encode buffer. The encoders make 13 writeByte calls, one writeBoolean
    * and two writeInt calls, plus two writeInt calls per settings entry and one writeString for
    * the username. With at most 10 entries, that means 20 int writes from the map.
    */
   static final int BUFFER_SIZE = 423;
   /**
    * Cap on the settings map. When the map is full, adding a new key first removes the oldest
    * entry. It also keeps the entry count written by the encoders small enough for a single byte.
    */
   static final int MAX_SETTINGS = 10;
   /**
    * The int fields below are stored multiplied by a constant, and each getter multiplies by a
    * second constant to produce the value. Code that reads or compares these fields directly sees
    * the stored form, not the value the getters return.
    */
   int ambientVolume;
   int musicVolume;
   int soundEffectVolume;
   int areaSoundEffectVolume;
   int areaSpeed;
   int audioVolume;
   int cameraMode;
   int displayMode;
   int scrollOffset;
   boolean disabled;
   boolean muted;
   boolean hideUsername;
   /**
    * Volume scale kept as a fraction. The record stores it as a whole percent, so 0.8 is written
    * as the byte 80 and read back as 0.8.
    */
   double volumeScale;
   /**
    * Insertion-ordered map from keyHashOf hashes to Integer values. The iteration order decides
    * which entry is evicted when MAX_SETTINGS is reached, and it is also the order the entries are
    * encoded in.
    */
   final Map settings;
   /**
    * May be null. The encoders write an empty string in its place.
    */
   String username;
   /**
    * Never assigned by either constructor's defaults, so it starts as false unless the record
    * contains a byte equal to 1.
    */
   boolean enabled;
   boolean flagAmbient;

   /**
    * Returns the scroll offset through its read constant. This is the same value that every
    * encoder writes as an int at the end of the record.
    */
   int getScrollOffset() {
      return this.scrollOffset * -464223031;
   }

   /**
    * Writes the camera mode through the setter constant and flags the settings as changed. The
    * getters such as getCameraModeOf read it back.
    */
   public static void setCameraMode(ClientSettings prefs, int value) {
      if (prefs == null) {
         prefs.setSoundEffectVolumeRawB(value);
         return;
      }

      prefs.cameraMode = value * 1476275083;
      SettingsStore.markDirty((byte)17);
   }

   /**
    * Returns 31 * acc + c over the lowercased characters, because (acc << 5) - acc equals 31 *
    * acc, and overflow wraps silently. This is the same as the lowercased string's hashCode, so
    * "AB" and "ab" both give 97 * 31 + 98 = 3105. An empty string gives 0. toLowerCase uses the
    * default locale.
    */
   int hashKey(String text) {
      String key = text.toLowerCase();
      int length = key.length();

      int acc = 0;
      for(int i = 0; i < length; ++i) {
         acc = (acc << 5) - acc + key.charAt(i);
      }

      return acc;
   }

   /**
    * Applies the same lowercase 31-multiplier hash as hashKey and keyHashOf to a given instance,
    * so its result can be used to look up the settings map directly.
    */
   public static int hashKeyOf(ClientSettings prefs, String text) {
      if (prefs == null) {
         return prefs.hashString(text);
      }

      String key = text.toLowerCase();
      int length = key.length();

      int acc = 0;
      for(int i = 0; i < length; ++i) {
         acc = (acc << 5) - acc + key.charAt(i);
      }

      return acc;
   }

   void validate(boolean condition, int unused) {
      try {
         return;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.aq(" + ')');
      }
   }

   /**
    * Returns the music volume through its read constant. setMusicVolume and the buffer constructor
    * store it with the matching write constant.
    */
   public static int getMusicVolume(ClientSettings prefs, byte mode) {
      if (prefs == null) {
         return prefs.getSoundEffectVolumeRaw(mode);
      }

      // A RuntimeException thrown inside is rethrown as produced by ErrorWrapper.wrap with this
      // method's tag string. The same wrapping recurs in the methods below.
      try {
         return -1380171927 * prefs.musicVolume;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.ad(" + ')');
      }
   }

   boolean isEnabled(byte mode) {
      try {
         return this.enabled;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.af(" + ')');
      }
   }

   public static String getUsername(ClientSettings prefs, int unused) {
      if (prefs == null) {
         return prefs.getUsernameRaw(unused);
      }

      try {
         return prefs.username;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.ae(" + ')');
      }
   }

   boolean readHideUsername(int unused) {
      try {
         return this.hideUsername;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.am(" + ')');
      }
   }

   /**
    * Writes the muted flag and marks the settings dirty, so the next save writes the new flag
    * byte.
    */
   void setMuted(boolean muted, byte mode) {
      try {
         this.muted = muted;
         SettingsStore.markDirty((byte)59);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.ag(" + ')');
      }
   }

   /**
    * Divides the decoded ambient level by 100, so a level of 75 returns 0.75f. ambientVolume is
    * not part of the encoded record, so after a reload this reflects only the constructor default.
    */
   public static float getAmbientVolume(ClientSettings prefs, int unused) {
      if (prefs == null) {
         prefs.getDisplayModeScale(unused);
      }

      try {
         return (float)(prefs.ambientVolume * 564151825) / 100.0F;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.bt(" + ')');
      }
   }

   /**
    * Writes the record in the exact order the buffer constructor reads it: version, enabled,
    * muted, display mode, entry count and key/value int pairs, username, hide flag, volume
    * percent, music, effects, area, area speed, disabled, camera mode as an int, audio, ambient
    * flag, and scroll offset as an int. The caller must pass mode 1. With any other mode, a true
    * muted, disabled or ambient flag, any settings entry, or a non-null username makes it throw
    * IllegalStateException, which is then wrapped.
    */
   public static BaseBuffer encode(ClientSettings prefs, byte mode) {
      if (prefs == null) {
         return prefs.encodeCopy(mode);
      }

      try {
         BaseBuffer buffer = new BaseBuffer(BUFFER_SIZE, true);
         BaseBuffer.writeByte(buffer, VERSION, -1258577388);
         BaseBuffer.writeByte(buffer, prefs.enabled?1:0, -2115747190);
         int mutedFlag;
         if (prefs.muted) {
            if (mode != 1) {
               throw new IllegalStateException();
            }

            mutedFlag = 1;
         } else {
            mutedFlag = 0;
         }

         BaseBuffer.writeByte(buffer, mutedFlag, -1445423763);
         BaseBuffer.writeByte(buffer, prefs.displayMode * 1304069521, -1749224523);
         // The count goes before the pairs, so the reader knows how many key/value ints follow
         // before the username string.
         BaseBuffer.writeByte(buffer, prefs.settings.size(), -1948055562);
         Iterator iterator = prefs.settings.entrySet().iterator();

         while(iterator.hasNext()) {
            if (mode == 1) {
               Map.Entry entry = (Map.Entry)iterator.next();
               BaseBuffer.writeInt(buffer, (Integer)entry.getKey(), -2073729215);
               BaseBuffer.writeInt(buffer, (Integer)entry.getValue(), -1994654726);
               continue;
            }

            throw new IllegalStateException();
         }

         String name;
         // A null username is written as an empty string, so the field layout stays the same
         // whether or not a name is remembered.
         if(null != prefs.username) {
            if (mode == 1) {
               name = prefs.username;
            } else {
               throw new IllegalStateException();
            }
         } else {
            name = "";
         }

         buffer.writeString(name, 512392066);
         buffer.writeBoolean(prefs.hideUsername, -52797187);
         // The fraction is truncated to a whole percent. For example, 0.8 becomes 80, and 0.555
         // becomes 55 and reads back as 0.55.
         BaseBuffer.writeByte(buffer, (int)(100.0D * prefs.volumeScale), -1352363570);
         BaseBuffer.writeByte(buffer, -1380171927 * prefs.musicVolume, -1222268868);
         BaseBuffer.writeByte(buffer, prefs.soundEffectVolume * -448267911, -1195765725);
         BaseBuffer.writeByte(buffer, prefs.areaSoundEffectVolume * -643037647, -1467287574);
         BaseBuffer.writeByte(buffer, prefs.areaSpeed * -113231571, -1086323955);
         int disabledFlag;
         if (prefs.disabled) {
            if (mode != 1) {
               throw new IllegalStateException();
            }

            disabledFlag = 1;
         } else {
            disabledFlag = 0;
         }

         BaseBuffer.writeByte(buffer, disabledFlag, -1746999458);
         // Camera mode and scroll offset are the only scalar fields written as ints. The
         // constructor reads both with readInt at the matching positions.
         BaseBuffer.writeInt(buffer, 1148298275 * prefs.cameraMode, -2055264367);
         BaseBuffer.writeByte(buffer, -746170787 * prefs.audioVolume, -1508929019);
         int ambientFlag;
         if (prefs.flagAmbient) {
            if (mode != 1) {
               throw new IllegalStateException();
            }

            ambientFlag = 1;
         } else {
            ambientFlag = 0;
         }

         BaseBuffer.writeByte(buffer, ambientFlag, -1317794004);
         BaseBuffer.writeInt(buffer, -464223031 * prefs.scrollOffset, -1987955447);
         return buffer;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.aj(" + ')');
      }
   }

   /**
    * Returns the audio volume through its read constant, the same product that encode writes and
    * that getAudioVolumeOf returns.
    */
   int getAudioVolume() {
      return this.audioVolume * -746170787;
   }

   /**
    * The single update path for the disabled flag used by toggleDisabled, toggleDisabledNow,
    * toggleDisabledOf and toggleDisabledFlag, so all of them mark the settings dirty.
    */
   void setDisabled(boolean disabled, int unused) {
      try {
         this.disabled = disabled;
         SettingsStore.markDirty((byte)92);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.ab(" + ')');
      }
   }

   /**
    * Returns the camera mode through its read constant. getCameraModeValue, getCameraModeAlt,
    * getCameraModeAlt2, readCameraMode and getCameraModeOf compute the same product.
    */
   int getCameraMode(int unused) {
      try {
         return 1148298275 * this.cameraMode;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.ap(" + ')');
      }
   }

   /**
    * Stores the fraction unchanged. Only when the record is encoded is it cut to a whole percent,
    * so values above 2.55 or below zero do not fit a byte percent.
    */
   void setVolumeScale(double volumeScale) {
      try {
         this.volumeScale = volumeScale;
         SettingsStore.markDirty((byte)49);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.as(" + ')');
      }
   }

   public double getVolumeScaleAt(int unused) {
      try {
         return this.volumeScale;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.ao(" + ')');
      }
   }

   public boolean checkDisabled(int unused) {
      try {
         return this.disabled;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.ah(" + ')');
      }
   }

   /**
    * Stores the level with the music write constant, posts a MUSIC VolumeChanged event, then marks
    * the settings dirty. The event step dereferences ClientContext.client without a null check, so
    * that client must already be set.
    */
   void setMusicVolume(int volume, int unused) {
      try {
         this.musicVolume = volume * 1886666969;
         this.postMusicChanged(-1);
         SettingsStore.markDirty((byte)105);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.av(" + ')');
      }
   }

   int readSoundEffectVolume(int unused) {
      try {
         return this.soundEffectVolume * -448267911;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.ay(" + ')');
      }
   }

   /**
    * Same sequence as setMusicVolume but for area sound effects, posting an AREA event before
    * marking the settings dirty.
    */
   void setAreaVolume(int volume, int unused) {
      try {
         this.areaSoundEffectVolume = volume * 1656197841;
         this.postAreaChanged(-1);
         SettingsStore.markDirty((byte)49);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.ax(" + ')');
      }
   }

   /**
    * Stores the name, which may be null, and marks the settings dirty. setRememberedUsername
    * writes the same field without the dirty mark.
    */
   void setUsername(String username, int unused) {
      try {
         this.username = username;
         SettingsStore.markDirty((byte)113);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.aa(" + ')');
      }
   }

   /**
    * Static form of setVolumeScale for a given instance. It writes the fraction unchanged and
    * marks the settings dirty.
    */
   public static void setVolumeScaleOf(ClientSettings prefs, double volumeScale) {
      if (prefs == null) {
         prefs.encodeOwn();
      }

      prefs.volumeScale = volumeScale;
      SettingsStore.markDirty((byte)45);
   }

   public boolean isMuted() {
      return this.muted;
   }

   int readAreaSpeed(int unused) {
      try {
         return this.areaSpeed * -113231571;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.at(" + ')');
      }
   }

   boolean readEnabled() {
      return this.enabled;
   }

   /**
    * Hashes the key, and if the map is already full and the hash is new, removes the oldest entry
    * before inserting. For example, with 10 entries and an unseen key, the size stays at 10. An
    * existing hash keeps its position and only its value is replaced. When the map is full, the
    * last argument must be below 369317123 or an IllegalStateException is thrown.
    */
   void putSetting(String key, int value, int unused) {
      try {
         // Settings are addressed only by this hash, so two names that hash equally after
         // lowercasing share one entry.
         int hash = this.keyHashOf(key, (byte)-39);
         // Once the limit is reached, the oldest entry is evicted for a new key.
         if(this.settings.size() >= MAX_SETTINGS) {
            if (unused >= 369317123) {
               throw new IllegalStateException();
            }

            if(!this.settings.containsKey(hash)) {
               if (unused >= 369317123) {
                  throw new IllegalStateException();
               }

               // The first element in iteration is the oldest insertion, because re-putting an
               // existing key does not move it in a LinkedHashMap.
               Iterator iterator = this.settings.entrySet().iterator();
               iterator.next();
               iterator.remove();
            }
         }

         this.settings.put(hash, value);
         SettingsStore.markDirty((byte)114);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.bs(" + ')');
      }
   }

   /**
    * Reports whether the lowercased key's hash is present, which tells an absent key apart from a
    * stored value of 0.
    */
   boolean hasSetting(String key, int unused) {
      try {
         int hash = this.keyHashOf(key, (byte)-20);
         return this.settings.containsKey(hash);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.bd(" + ')');
      }
   }

   void ignore(boolean flag) {
   }

   /**
    * Static form of hasSetting for a given instance, using the same key hash.
    */
   public static boolean hasSettingOf(ClientSettings prefs, String key) {
      if (prefs == null) {
         prefs.isDisabledState();
      }

      int hash = prefs.keyHashOf(key, (byte)5);
      return prefs.settings.containsKey(hash);
   }

   /**
    * Returns the area sound-effect volume through its read constant, the same value
    * getAreaSoundEffectVolume returns.
    */
   public static int getAreaVolumeOf(ClientSettings prefs, int unused) {
      if (prefs == null) {
         prefs.getMusicVolumeRaw(unused);
      }

      try {
         return -643037647 * prefs.areaSoundEffectVolume;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.ai(" + ')');
      }
   }

   void setCameraModeRaw(int value, byte mode) {
      try {
         this.cameraMode = value * 1476275083;
         SettingsStore.markDirty((byte)45);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.aw(" + ')');
      }
   }

   /**
    * Writes ambientVolume and marks the settings dirty. No encoder writes this field and the
    * buffer constructor never reads it, so the value does not survive a save and reload.
    */
   void setAmbientVolumeValue(int volume, int unused) {
      try {
         this.ambientVolume = volume * -1838454031;
         SettingsStore.markDirty((byte)101);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.bf(" + ')');
      }
   }

   boolean readFlag(int unused) {
      try {
         return this.flagAmbient;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.bg(" + ')');
      }
   }

   /**
    * Writes the ambient flag that encode stores as its second-to-last byte. Only a stored byte of
    * 1 turns it back on when read.
    */
   void setFlag(boolean flag) {
      this.flagAmbient = flag;
      SettingsStore.markDirty((byte)70);
   }

   public boolean isDisabled() {
      return this.disabled;
   }

    /**
     * Interface setter. Unlike setUsername and setUsernameOf, it does not call
     * SettingsStore.markDirty.
     */
    @Override
    public void setRememberedUsername(String username) {
        this.username = username;
    }

    void applyMuted(boolean muted) {
      this.muted = muted;
      SettingsStore.markDirty((byte)113);
   }

   /**
    * Stores the offset with its write constant and marks the settings dirty. getScrollOffset and
    * the encoders read it back through the paired constant.
    */
   void setScrollOffset(int offset, int unused) {
      try {
         this.scrollOffset = offset * -134032007;
         SettingsStore.markDirty((byte)23);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.bn(" + ')');
      }
   }

   /**
    * Stores the effects level, posts an EFFECTS VolumeChanged event, then marks the settings
    * dirty. As with the music path, ClientContext.client must be non-null.
    */
   void applySoundEffectVolume(int volume, short unused) {
      try {
         this.soundEffectVolume = volume * 272507081;
         this.postEffectsChanged(-1);
         SettingsStore.markDirty((byte)32);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.ar(" + ')');
      }
   }

   /**
    * Creates a default instance first, so any failure in opening, sizing, reading or parsing
    * leaves the defaults in place and no exception reaches the caller. The read loop continues
    * after short reads, and a -1 before the array is full raises IOException, which gives the same
    * fallback.
    */
   static ClientSettings loadFromCache() {
      CacheFile file = null;
      ClientSettings prefs = new ClientSettings();

      try {
         file = FileAccess.open("", StorageLocation.current.folder, false, (byte)-99);
         byte[] data = new byte[(int)file.length(-1805502279)];

         int read;
         for(int offset = 0; offset < data.length; offset += read) {
            read = file.read(data, offset, data.length - offset, 1283350850);
            if(-1 == read) {
               throw new IOException();
            }
         }

         // Only a complete read reaches this point, where the default instance is replaced by one
         // parsed from the file bytes.
         prefs = new ClientSettings(new BaseBuffer(data));
      } catch (Exception e) {
         ;
      }

      // Closing happens in its own try block, so a failure to close cannot discard prefs that were
      // already parsed.
      try {
         if(file != null) {
            file.close(-1580921477);
         }
      } catch (Exception e) {
         ;
      }

      return prefs;
   }

   /**
    * Follows the same steps as loadFromCache: defaults first, full read, parse, then a separate
    * guarded close, with every error swallowed.
    */
   static ClientSettings loadFromStore() {
      CacheFile file = null;
      ClientSettings prefs = new ClientSettings();

      try {
         file = FileAccess.open("", StorageLocation.current.folder, false, (byte)-25);
         byte[] data = new byte[(int)file.length(-2127028769)];

         int read;
         for(int offset = 0; offset < data.length; offset += read) {
            read = file.read(data, offset, data.length - offset, -1453302281);
            if(-1 == read) {
               throw new IOException();
            }
         }

         prefs = new ClientSettings(new BaseBuffer(data));
      } catch (Exception e) {
         ;
      }

      try {
         if(file != null) {
            file.close(-1942926257);
         }
      } catch (Exception e) {
         ;
      }

      return prefs;
   }

   /**
    * Follows the same steps as loadFromCache and differs only in the constants passed to the file
    * calls.
    */
   static ClientSettings loadFromArchive() {
      CacheFile file = null;
      ClientSettings prefs = new ClientSettings();

      try {
         file = FileAccess.open("", StorageLocation.current.folder, false, (byte)-48);
         byte[] data = new byte[(int)file.length(-1656629767)];

         int read;
         for(int offset = 0; offset < data.length; offset += read) {
            read = file.read(data, offset, data.length - offset, -911043194);
            if(-1 == read) {
               throw new IOException();
            }
         }

         prefs = new ClientSettings(new BaseBuffer(data));
      } catch (Exception e) {
         ;
      }

      try {
         if(file != null) {
            file.close(-1717154135);
         }
      } catch (Exception e) {
         ;
      }

      return prefs;
   }

   /**
    * Encodes the global client.settings, not an instance, and writes it from the start of the
    * buffer up to its current write position. Open, encode and write errors are all ignored, so a
    * failed save gives no signal to the caller.
    */
   static void saveToCache() {
      // Opened with true, unlike the false used by the load methods, and closed through
      // CacheFile.closeFile rather than close.
      CacheFile file = null;

      try {
         file = FileAccess.open("", StorageLocation.current.folder, true, (byte)-62);
         BaseBuffer buffer = encode(client.settings, (byte)1);
         file.write(buffer.array, 0, buffer.offset * -1851950461, 1451396703);
      } catch (Exception e) {
         ;
      }

      try {
         if(null != file) {
            CacheFile.closeFile(file, true, -1955055369);
         }
      } catch (Exception e) {
         ;
      }

   }

   /**
    * Writes the hide-username flag on a given instance and marks the settings dirty. encode stores
    * it with writeBoolean right after the username.
    */
   public static void setHideUsernameOf(ClientSettings prefs, boolean hideUsername, int unused) {
      if (prefs == null) {
         prefs.setMutedRaw3(hideUsername, unused);
      }

      try {
         prefs.hideUsername = hideUsername;
         SettingsStore.markDirty((byte)16);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.al(" + ')');
      }
   }

   /**
    * Follows the same steps as saveToCache: it encodes client.settings with mode 1, writes up to
    * the buffer's write position, and ignores all errors.
    */
   static void saveToStore() {
      CacheFile file = null;

      try {
         file = FileAccess.open("", StorageLocation.current.folder, true, (byte)-91);
         BaseBuffer buffer = encode(client.settings, (byte)1);
         file.write(buffer.array, 0, buffer.offset * -1851950461, 1451396703);
      } catch (Exception e) {
         ;
      }

      try {
         if(null != file) {
            CacheFile.closeFile(file, true, -2083825146);
         }
      } catch (Exception e) {
         ;
      }

   }

   /**
    * Produces the same byte layout as encode, but turns every flag into 1 or 0 directly and has no
    * mode argument, so it never throws on a set flag, a settings entry or a username.
    */
   BaseBuffer encodeSettings() {
      BaseBuffer buffer = new BaseBuffer(BUFFER_SIZE, true);
      BaseBuffer.writeByte(buffer, VERSION, -2061965440);
      BaseBuffer.writeByte(buffer, this.enabled?1:0, -1452896762);
      BaseBuffer.writeByte(buffer, this.muted?1:0, -1472880478);
      BaseBuffer.writeByte(buffer, this.displayMode * 1304069521, -1341244763);
      BaseBuffer.writeByte(buffer, this.settings.size(), -1092204416);
      Iterator iterator = this.settings.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         BaseBuffer.writeInt(buffer, (Integer)entry.getKey(), -1727048323);
         BaseBuffer.writeInt(buffer, (Integer)entry.getValue(), -2104023983);
      }

      // A null username is written as an empty string, as in encode.
      buffer.writeString(null != this.username?this.username:"", 512392066);
      buffer.writeBoolean(this.hideUsername, 841673004);
      // The same truncation to a whole percent as in encode, so 0.8 becomes 80.
      BaseBuffer.writeByte(buffer, (int)(100.0D * this.volumeScale), -1545357210);
      BaseBuffer.writeByte(buffer, -1380171927 * this.musicVolume, -1501761496);
      BaseBuffer.writeByte(buffer, this.soundEffectVolume * -448267911, -1667913485);
      BaseBuffer.writeByte(buffer, this.areaSoundEffectVolume * -643037647, -1112767969);
      BaseBuffer.writeByte(buffer, this.areaSpeed * -113231571, -1910083861);
      BaseBuffer.writeByte(buffer, this.disabled?1:0, -1456027826);
      // Written as an int, so the buffer constructor's readInt at this position lines up.
      BaseBuffer.writeInt(buffer, 1148298275 * this.cameraMode, -1797177350);
      BaseBuffer.writeByte(buffer, -746170787 * this.audioVolume, -1833150207);
      BaseBuffer.writeByte(buffer, this.flagAmbient?1:0, -1137384114);
      BaseBuffer.writeInt(buffer, -464223031 * this.scrollOffset, -1953487628);
      return buffer;
   }

   public int getAreaSpeed() {
      return this.areaSpeed * -113231571;
   }

   /**
    * Stores the area level and marks the settings dirty without posting the AREA event that
    * setAreaVolume sends.
    */
   void setAreaVolumeScaled(int volume) {
      this.areaSoundEffectVolume = volume * 1656197841;
      SettingsStore.markDirty((byte)73);
   }

   boolean readDisabled() {
      return this.disabled;
   }

   /**
    * Writes the username on a given instance and marks the settings dirty, with the same tag byte
    * as setUsernameAlt.
    */
   public static void setUsernameOf(ClientSettings prefs, String username) {
      if (prefs == null) {
         prefs.setUsernameAlt(username);
      }

      prefs.username = username;
      SettingsStore.markDirty((byte)50);
   }

   boolean readMuted2() {
      return this.muted;
   }

   /**
    * Inverts the disabled flag through setDisabled, so the settings are marked dirty.
    */
   public static void toggleDisabledOf(ClientSettings prefs) {
      prefs.setDisabled(!prefs.disabled, -1641903725);
   }

   void toggleDisabled() {
      this.setDisabled(!this.disabled, -1641903725);
   }

   boolean checkEnabled() {
      return this.enabled;
   }

   public boolean readEnabledValue() {
      return this.enabled;
   }

   void applyCameraModeRaw(int value) {
      this.cameraMode = value * 1476275083;
      SettingsStore.markDirty((byte)56);
   }

   boolean readHideFlag() {
      return this.hideUsername;
   }

   /**
    * Returns the area speed through its read constant, the value encode writes after the three
    * volume bytes.
    */
   public static int getAreaSpeedOf(ClientSettings prefs, int unused) {
      if (prefs == null) {
         prefs.getSoundEffectVolumeOf(unused);
      }

      try {
         return -113231571 * prefs.areaSpeed;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.bx(" + ')');
      }
   }

   /**
    * Returns 0 both for a missing key and for a stored 0. Callers that need to tell these apart
    * should check containsSetting first.
    */
   int getSettingValue(String key) {
      int hash = this.keyHashOf(key, (byte)40);
      if(!this.settings.containsKey(hash)) {
         return 0;
      } else {
         return ((Integer)this.settings.get(hash)).intValue();
      }
   }

    /**
     * Returns the raw field, which may be null, while every encoder substitutes an empty string
     * for null.
     */
    @Override
    public String getRememberedUsername() {
        return this.username;
    }

    /**
     * Interface setter that stores the level with the effects write constant. Unlike
     * applySoundEffectVolume, it posts no event and does not mark the settings dirty.
     */
    @Override
    public void setSoundEffectVolume(int volume) {
        this.soundEffectVolume = volume * 272507081;
    }

    void setHideUsernameRaw(boolean hideUsername) {
      this.hideUsername = hideUsername;
      SettingsStore.markDirty((byte)126);
   }

   void setHideUsernameOn(boolean hideUsername) {
      this.hideUsername = hideUsername;
      SettingsStore.markDirty((byte)59);
   }

   boolean readMuted() {
      return this.muted;
   }

   boolean checkMuted() {
      return this.muted;
   }

   void setMutedOn(boolean muted) {
      this.muted = muted;
      SettingsStore.markDirty((byte)2);
   }

   /**
    * Stores the display mode with its write constant and marks the settings dirty. encode writes
    * it as the fourth byte.
    */
   void setDisplayModeIndex(int value) {
      this.displayMode = 1172888433 * value;
      SettingsStore.markDirty((byte)8);
   }

    @Override
    public int getAreaSoundEffectVolume() {
        return this.areaSoundEffectVolume * -643037647;
    }

    /**
     * Writes the ambient flag and marks the settings dirty, like setFlag, setAmbientFlagA and
     * setAmbientFlagB, which differ only in the tag byte.
     */
    void setAmbientFlag(boolean flag, int unused) {
      try {
         this.flagAmbient = flag;
         SettingsStore.markDirty((byte)111);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.bv(" + ')');
      }
   }

   public boolean isDisabledState() {
      return this.disabled;
   }

    @Override
    public int getSoundEffectVolume() {
        return this.soundEffectVolume * -448267911;
    }

    public boolean isDisabledNow() {
        return this.disabled;
    }

    /**
     * Stores the area speed with its write constant. The getters read it back through the paired
     * read constant.
     */
    void setAreaSpeed(int speed) {
      this.areaSpeed = speed * -1347191131;
      SettingsStore.markDirty((byte)15);
   }

   int getCameraModeValue() {
      return 1148298275 * this.cameraMode;
   }

   /**
    * Instance form of getAmbientVolume. It divides the decoded ambient level by 100.
    */
   float getAmbientVolumeScale() {
      return (float)(this.ambientVolume * 564151825) / 100.0F;
   }

   /**
    * Same store as setDisplayModeIndex, with the ErrorWrapper wrapping added.
    */
   void setDisplayModeRaw(int value, int unused) {
      try {
         this.displayMode = 1172888433 * value;
         SettingsStore.markDirty((byte)82);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.bc(" + ')');
      }
   }

   void setDisabledOn(boolean disabled) {
      this.disabled = disabled;
      SettingsStore.markDirty((byte)119);
   }

   /**
    * Applies the defaults first, then reads only what the record's version contains, in encode's
    * byte order. A field introduced by a later version is read only when the version exceeds that
    * number: for example, a version-5 record ends after the username, and the hide flag and later
    * fields keep their defaults. Posting the three volume events requires ClientContext.client to
    * be set. Unlike the no-argument constructor, this one does not call setDisplayModeDefault.
    */
   ClientSettings(BaseBuffer buffer) {
      this.settings = new LinkedHashMap();
      this.hideUsername = false;
      this.disabled = false;
      this.volumeScale = 0.8D;
      this.musicVolume = -911463513;
      this.postMusicChanged(-1);
      this.soundEffectVolume = 248660919;
      this.postEffectsChanged(-1);
      this.areaSoundEffectVolume = -116271697;
      this.postAreaChanged(-1);
      this.areaSpeed = 1347191131;
      this.username = null;
      this.displayMode = 1172888433;
      this.audioVolume = -1355711251;
      this.ambientVolume = 838190628;
      this.flagAmbient = false;
      this.scrollOffset = 0;
      // A null buffer, a null array or an empty array skips all reads and leaves the defaults in
      // place.
      if(null != buffer && (null != buffer.array && buffer.array.length != 0)) {
         int version = buffer.readUnsignedByte(-595759491);
         // Which fields are present depends on the stored format version.
         if(version >= 0 && version <= VERSION) {
            // Any byte other than 1 leaves enabled at false.
            if(buffer.readUnsignedByte(-595759491) == 1) {
               this.enabled = true;
            }

            // Muted is read before the display-mode and settings gates, matching its position as
            // the third byte in encode.
            if(version > 1) {
               this.muted = buffer.readUnsignedByte(-595759491) == 1;
            }

            if(version > 3) {
               // Read before the settings block because encode writes display mode ahead of the
               // entry count. A version-3 record has settings but no display-mode byte.
               this.displayMode = 1172888433 * buffer.readUnsignedByte(-595759491);
            }

            if(version > 2) {
               // Each entry is two ints. Reading does not apply the MAX_SETTINGS cap, so a record
               // with more entries loads all of them.
               int count = buffer.readUnsignedByte(-595759491);

               for(int i = 0; i < count; ++i) {
                  int key = BaseBuffer.readInt(buffer, 1925346484);
                  int value = BaseBuffer.readInt(buffer, 2043832814);
                  this.settings.put(key, value);
               }
            }

            if(version > 4) {
               this.username = buffer.readString(-1782215105);
            }

            if(version > 5) {
               this.hideUsername = BaseBuffer.readBoolean(buffer, -367476539);
            }

            if(version > 6) {
               // The stored percent becomes a fraction again, so a byte of 80 gives 0.8.
               this.volumeScale = (double)buffer.readUnsignedByte(-595759491) / 100.0D;
               // Each volume is re-posted after being read, so listeners see the stored level
               // rather than the default posted earlier.
               this.musicVolume = buffer.readUnsignedByte(-595759491) * 1886666969;
               this.postMusicChanged(-1);
               this.soundEffectVolume = buffer.readUnsignedByte(-595759491) * 272507081;
               this.postEffectsChanged(-1);
               this.areaSoundEffectVolume = buffer.readUnsignedByte(-595759491) * 1656197841;
               this.postAreaChanged(-1);
            }

            if(version > 7) {
               this.areaSpeed = buffer.readUnsignedByte(-595759491) * -1347191131;
            }

            if(version > 8) {
               this.disabled = buffer.readUnsignedByte(-595759491) == 1;
            }

            if(version > 9) {
               // The only field in this range read with readInt besides the scroll offset,
               // matching encode's writeInt.
               this.cameraMode = BaseBuffer.readInt(buffer, 1805334522) * 1476275083;
            }

            if(version > 10) {
               this.audioVolume = buffer.readUnsignedByte(-595759491) * 976563701;
            }

            // Like the other flags, only the value 1 turns the ambient flag on.
            if(version > 11) {
               this.flagAmbient = buffer.readUnsignedByte(-595759491) == 1;
            }

            if(version > 12) {
               // The last field of a version-13 record. Any bytes after it are ignored.
               this.scrollOffset = BaseBuffer.readInt(buffer, 1931644788) * -134032007;
            }

         } else {
            this.validate(true, 1865018234);
         }
      } else {
         this.validate(true, 103796863);
      }
   }

   /**
    * Same flip as toggleDisabled and also goes through setDisabled.
    */
   void toggleDisabledNow() {
      this.setDisabled(!this.disabled, -1641903725);
   }

   /**
    * Updates the field, then pushes the value read back through getAudioVolumeOf to ClientContext.client's
    * audio. The push is skipped when ClientContext.client is null, but the change is still marked dirty.
    */
   public static void setAudioVolumeOf(ClientSettings prefs, int value, int unused) {
      if (prefs == null) {
         prefs.setSoundEffectVolumeOf(value, value);
      }

      try {
         // Stored with the same write constant the buffer constructor uses for audioVolume.
         prefs.audioVolume = value * 976563701;
         if(null != ClientContext.client) {
            // The pushed value is read from client.settings, not from prefs, so the audio change
            // reflects prefs only when prefs is that global instance.
            ClientContext.client.audio.setVolume(getAudioVolumeOf(client.settings, (byte)117));
         }

         SettingsStore.markDirty((byte)127);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.bl(" + ')');
      }
   }

   public double getVolumeScaleValue() {
      return this.volumeScale;
   }

   int getCameraModeAlt(byte mode) {
      try {
         return 1148298275 * this.cameraMode;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.be(" + ')');
      }
   }

   int getAreaSpeedScaled() {
      return this.areaSpeed * -113231571;
   }

    @Override
    public void setAreaSoundEffectVolume(int volume) {
        this.areaSoundEffectVolume = volume * 1656197841;
    }

    boolean isHideUsernameNow() {
      return this.hideUsername;
   }

   /**
    * Posts a MUSIC VolumeChanged event through the client's callbacks. It is called by
    * setMusicVolume and both constructors, and it dereferences ClientContext.client without a null
    * check.
    */
   public void postMusicChanged(int unused) {
      ClientContext.client.getCallbacks().post(new VolumeChanged(VolumeChanged.Type.MUSIC));
   }

   /**
    * Returns the music volume through its read constant, as getMusicVolume does.
    */
   int getMusicVolumeValue() {
      return -1380171927 * this.musicVolume;
   }

   int getMusicVolumeAlt() {
      return -1380171927 * this.musicVolume;
   }

   /**
    * Stores the music level and marks the settings dirty without posting the MUSIC event.
    * setMusicVolumeRawA, setMusicVolumeRawB and setMusicVolumeRawC differ only in the tag byte.
    */
   void setMusicVolumeValue(int value) {
      this.musicVolume = value * 1886666969;
      SettingsStore.markDirty((byte)79);
   }

   void setMusicVolumeRawA(int value) {
      this.musicVolume = value * 1886666969;
      SettingsStore.markDirty((byte)79);
   }

   void setMusicVolumeRawB(int value) {
      this.musicVolume = value * 1886666969;
      SettingsStore.markDirty((byte)80);
   }

   void setMusicVolumeRawC(int value) {
      this.musicVolume = value * 1886666969;
      SettingsStore.markDirty((byte)83);
   }

   int getSoundEffectVolumeValue() {
      return this.soundEffectVolume * -448267911;
   }

   int getSoundEffectVolumeAlt() {
      return this.soundEffectVolume * -448267911;
   }

    public int getDisplayMode() {
        return this.displayMode * 1304069521;
    }

    /**
     * Stores the effects level and marks the settings dirty without posting the EFFECTS event that
     * applySoundEffectVolume sends.
     */
    void setSoundEffectVolumeValue(int value) {
      this.soundEffectVolume = value * 272507081;
      SettingsStore.markDirty((byte)100);
   }

   int getAreaVolumeValue() {
      return -643037647 * this.areaSoundEffectVolume;
   }

   int getAreaVolumeAlt() {
      return -643037647 * this.areaSoundEffectVolume;
   }

   /**
    * Stores the area level and marks the settings dirty without posting an event.
    */
   void setAreaVolumeValue(int volume) {
      this.areaSoundEffectVolume = volume * 1656197841;
      SettingsStore.markDirty((byte)56);
   }

   /**
    * A present key returns its value. A missing key returns 0 when mode is 0 or negative and
    * throws IllegalStateException, then wrapped, when mode is 1 or more.
    */
   int getSettingOrZero(String key, byte mode) {
      try {
         int hash = this.keyHashOf(key, (byte)-52);
         if(!this.settings.containsKey(hash)) {
            if (mode >= 1) {
               throw new IllegalStateException();
            } else {
               return 0;
            }
         } else {
            return ((Integer)this.settings.get(hash)).intValue();
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.bw(" + ')');
      }
   }

   /**
    * Stores the offset with its write constant and marks the settings dirty, like setScrollOffset
    * and setScrollOffsetRaw.
    */
   void setScrollOffsetValue(int offset) {
      this.scrollOffset = offset * -134032007;
      SettingsStore.markDirty((byte)69);
   }

   /**
    * Static read of the disabled flag on a given instance.
    */
   public static boolean isDisabledOf(ClientSettings prefs, int unused) {
      if (prefs == null) {
         return prefs.isDisabledFlag(unused);
      }

      try {
         return prefs.disabled;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.ak(" + ')');
      }
   }

   String getUsernameValue() {
      return this.username;
   }

   String getUsernameAlt() {
      return this.username;
   }

   /**
    * Flips the disabled flag through setDisabled. When the flag is currently false, passing
    * 906715583 throws IllegalStateException instead of enabling it.
    */
   public static void toggleDisabledFlag(ClientSettings prefs, int unused) {
      if (prefs == null) {
         prefs.validateToggledFlag(unused);
         return;
      }

      try {
         boolean toggled;
         if(!prefs.disabled) {
            if (unused == 906715583) {
               throw new IllegalStateException();
            }

            toggled = true;
         } else {
            toggled = false;
         }

         prefs.setDisabled(toggled, -1641903725);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.au(" + ')');
      }
   }

   String getUsernameThird() {
      return this.username;
   }

   /**
    * Sets each static tile and region table to null, so any reader sees null until the tables are
    * assigned again.
    */
   static void clearCaches(int unused) {
      try {
         TileUnderlays.ids = null;
         TileOverlays.ids = null;
         client.tileShapes = null;
         TileRotations.values = null;
         TileHeights.values = null;
         TileFlags.values = null;
         TileLighting.values = null;
         RegionHues.values = null;
         RegionSaturations.values = null;
         RegionLightness.values = null;
         RegionChroma.values = null;
         RegionMultipliers.values = null;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.az(" + ')');
      }
   }

   /**
    * Encodes this instance with mode 1, which allows set flags, settings entries and a username.
    */
   public BaseBuffer encodeOwn() {
      return encode(this, (byte)1);
   }

   public int readCameraMode() {
      return this.cameraMode * 1148298275;
   }

   void setUsernameRaw(String username) {
      this.username = username;
      SettingsStore.markDirty((byte)99);
   }

   /**
    * Stores display mode 2 through the write constant without marking the settings dirty. The
    * no-argument constructor calls it last, replacing the earlier displayMode default.
    */
   public void setDisplayModeDefault() {
      this.displayMode = 2 * 1172888433;
   }

   int getAreaSpeedRaw() {
      return this.areaSpeed * -113231571;
   }

   /**
    * Stores the area speed and marks the settings dirty. setAreaSpeedValue and setAreaSpeedAlt
    * differ only in the tag byte and lack the ErrorWrapper wrapping.
    */
   void setAreaSpeedRaw(int speed, int unused) {
      try {
         this.areaSpeed = speed * -1347191131;
         SettingsStore.markDirty((byte)92);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.bp(" + ')');
      }
   }

   void setAreaSpeedValue(int speed) {
      this.areaSpeed = speed * -1347191131;
      SettingsStore.markDirty((byte)9);
   }

   void setAreaSpeedAlt(int speed) {
      this.areaSpeed = speed * -1347191131;
      SettingsStore.markDirty((byte)59);
   }

   int getDisplayModeValue() {
      return 1304069521 * this.displayMode;
   }

   /**
    * Writes the enabled flag on a given instance and marks the settings dirty. encode writes this
    * flag as its second byte.
    */
   public static void setEnabledOf(ClientSettings prefs, boolean enabled, int unused) {
      if (prefs == null) {
         prefs.setMutedRaw2(enabled, unused);
         return;
      }

      try {
         prefs.enabled = enabled;
         SettingsStore.markDirty((byte)103);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.ac(" + ')');
      }
   }

   /**
    * Returns the display mode through its read constant, as getDisplayModeValue, getDisplayModeRaw
    * and getDisplayModeOf do.
    */
   int getDisplayModeAlt() {
      return 1304069521 * this.displayMode;
   }

   int getDisplayModeRaw() {
      return 1304069521 * this.displayMode;
   }

   // Case-insensitive string hash used as the key of a stored setting.
   int keyHashOf(String text, byte mode) {
      try {
         String key = text.toLowerCase();
         int length = key.length();
         int acc = 0;

         for(int i = 0; i < length; ++i) {
            // Passing mode 8 with a non-empty string throws IllegalStateException, which is then
            // wrapped. An empty string returns 0 for any mode.
            if (mode == 8) {
               throw new IllegalStateException();
            }

            char c = key.charAt(i);
            // Multiplies by 31 and adds the character, so "ab" gives 97 * 31 + 98 = 3105 and "AB"
            // gives the same, because the string was lowercased first.
            acc = (acc << 5) - acc + c;
         }

         return acc;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.bm(" + ')');
      }
   }

   void setDisplayModeValue(int value) {
      this.displayMode = 1172888433 * value;
      SettingsStore.markDirty((byte)93);
   }

   /**
    * Static form of getSettingValue: it returns the stored value, or 0 when the hash is absent.
    */
   public static int getSettingOf(ClientSettings prefs, String key) {
      if (prefs == null) {
         prefs.setDisplayModeDefault();
      }

      int hash = prefs.keyHashOf(key, (byte)56);
      if(!prefs.settings.containsKey(hash)) {
         return 0;
      } else {
         return ((Integer)prefs.settings.get(hash)).intValue();
      }
   }

   void setDisplayModeAlt(int value) {
      this.displayMode = 1172888433 * value;
      SettingsStore.markDirty((byte)19);
   }

   /**
    * Writes the disabled flag on a given instance and marks the settings dirty without going
    * through setDisabled.
    */
   public static void setDisabledOf(ClientSettings prefs, boolean disabled) {
      if (prefs == null) {
         prefs.readDisabled();
      }

      prefs.disabled = disabled;
      SettingsStore.markDirty((byte)71);
   }

   /**
    * Produces the same bytes as encodeSettings. Both write flags as 1 or 0 and take no mode
    * argument.
    */
   BaseBuffer encodeAll() {
      BaseBuffer buffer = new BaseBuffer(BUFFER_SIZE, true);
      BaseBuffer.writeByte(buffer, VERSION, -2082616977);
      BaseBuffer.writeByte(buffer, this.enabled?1:0, -2020377479);
      BaseBuffer.writeByte(buffer, this.muted?1:0, -1248147558);
      BaseBuffer.writeByte(buffer, this.displayMode * 1304069521, -1515867406);
      BaseBuffer.writeByte(buffer, this.settings.size(), -1941444682);
      Iterator iterator = this.settings.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         BaseBuffer.writeInt(buffer, (Integer)entry.getKey(), -1722167771);
         BaseBuffer.writeInt(buffer, (Integer)entry.getValue(), -2011913064);
      }

      buffer.writeString(null != this.username?this.username:"", 512392066);
      buffer.writeBoolean(this.hideUsername, 92903875);
      BaseBuffer.writeByte(buffer, (int)(100.0D * this.volumeScale), -1404073447);
      BaseBuffer.writeByte(buffer, -1380171927 * this.musicVolume, -1862228319);
      BaseBuffer.writeByte(buffer, this.soundEffectVolume * -448267911, -1850244094);
      BaseBuffer.writeByte(buffer, this.areaSoundEffectVolume * -643037647, -1527179356);
      BaseBuffer.writeByte(buffer, this.areaSpeed * -113231571, -1409613116);
      BaseBuffer.writeByte(buffer, this.disabled?1:0, -2071697072);
      BaseBuffer.writeInt(buffer, 1148298275 * this.cameraMode, -1694780501);
      BaseBuffer.writeByte(buffer, -746170787 * this.audioVolume, -1759672881);
      BaseBuffer.writeByte(buffer, this.flagAmbient?1:0, -2067488893);
      BaseBuffer.writeInt(buffer, -464223031 * this.scrollOffset, -1790252796);
      return buffer;
   }

   /**
    * Applies the same eviction rule as putSetting: the oldest entry is removed only when the map
    * is full and the hash is new. There is no extra argument check.
    */
   void storeSetting(String key, int value) {
      int hash = this.keyHashOf(key, (byte)-24);
      if(this.settings.size() >= MAX_SETTINGS && !this.settings.containsKey(hash)) {
         Iterator iterator = this.settings.entrySet().iterator();
         iterator.next();
         iterator.remove();
      }

      this.settings.put(hash, value);
      SettingsStore.markDirty((byte)94);
   }

   /**
    * Same eviction and insert as storeSetting, with a different tag byte.
    */
   void addSetting(String key, int value) {
      int hash = this.keyHashOf(key, (byte)64);
      if(this.settings.size() >= MAX_SETTINGS && !this.settings.containsKey(hash)) {
         Iterator iterator = this.settings.entrySet().iterator();
         iterator.next();
         iterator.remove();
      }

      this.settings.put(hash, value);
      SettingsStore.markDirty((byte)38);
   }

   /**
    * Same eviction and insert as storeSetting, with a different tag byte.
    */
   void recordSetting(String key, int value) {
      int hash = this.keyHashOf(key, (byte)65);
      if(this.settings.size() >= MAX_SETTINGS && !this.settings.containsKey(hash)) {
         Iterator iterator = this.settings.entrySet().iterator();
         iterator.next();
         iterator.remove();
      }

      this.settings.put(hash, value);
      SettingsStore.markDirty((byte)75);
   }

   /**
    * Reports whether the lowercased key's hash is present, so a stored 0 can be told apart from a
    * missing key.
    */
   boolean containsSetting(String key) {
      int hash = this.keyHashOf(key, (byte)49);
      return this.settings.containsKey(hash);
   }

   int getAudioVolumeValue() {
      return -746170787 * this.audioVolume;
   }

   /**
    * Follows the same steps as loadFromCache: it returns defaults on any failure and closes the
    * file in a separate guarded step.
    */
   static ClientSettings loadFromBackup() {
      CacheFile file = null;
      ClientSettings prefs = new ClientSettings();

      try {
         file = FileAccess.open("", StorageLocation.current.folder, false, (byte)-95);
         byte[] data = new byte[(int)file.length(-2108380491)];

         int read;
         for(int offset = 0; offset < data.length; offset += read) {
            read = file.read(data, offset, data.length - offset, 2034974831);
            if(-1 == read) {
               throw new IOException();
            }
         }

         prefs = new ClientSettings(new BaseBuffer(data));
      } catch (Exception e) {
         ;
      }

      try {
         if(file != null) {
            file.close(-1251916006);
         }
      } catch (Exception e) {
         ;
      }

      return prefs;
   }

   public static int getCameraModeOf(ClientSettings prefs) {
      return 1148298275 * prefs.cameraMode;
   }

   /**
    * Computes the same 31-multiplier hash of the lowercased text as keyHashOf, without the mode
    * check.
    */
   int hashLower(String text) {
      String key = text.toLowerCase();
      int length = key.length();
      int acc = 0;

      for(int i = 0; i < length; ++i) {
         char c = key.charAt(i);
         acc = (acc << 5) - acc + c;
      }

      return acc;
   }

   /**
    * Applies the same defaults as the buffer constructor, including posting the three volume
    * events, which requires ClientContext.client to be set. It then sets display mode 2 through
    * setDisplayModeDefault.
    */
   ClientSettings() {
      this.settings = new LinkedHashMap();
      this.hideUsername = false;
      this.disabled = false;
      this.volumeScale = 0.8D;
      this.musicVolume = -911463513;
      this.postMusicChanged(-1);
      this.soundEffectVolume = 248660919;
      this.postEffectsChanged(-1);
      this.areaSoundEffectVolume = -116271697;
      this.postAreaChanged(-1);
      this.areaSpeed = 1347191131;
      this.username = null;
      this.displayMode = 1172888433;
      this.audioVolume = -1355711251;
      this.ambientVolume = 838190628;
      this.flagAmbient = false;
      this.scrollOffset = 0;
      this.validate(true, -1165169690);
      this.setDisplayModeDefault();
   }

    /**
     * Posts an AREA VolumeChanged event through the client's callbacks. It is called by
     * setAreaVolume and both constructors.
     */
    public void postAreaChanged(int unused) {
        ClientContext.client.getCallbacks().post(new VolumeChanged(VolumeChanged.Type.AREA));
    }

    /**
     * Stores the ambient level and marks the settings dirty. Like setAmbientVolumeValue, the level
     * is not part of the encoded record.
     */
    void setAmbientVolumeA(int volume) {
      this.ambientVolume = volume * -1838454031;
      SettingsStore.markDirty((byte)16);
   }

   void setAmbientVolumeB(int volume) {
      this.ambientVolume = volume * -1838454031;
      SettingsStore.markDirty((byte)69);
   }

   void setAmbientFlagA(boolean flag) {
      this.flagAmbient = flag;
      SettingsStore.markDirty((byte)35);
   }

   void setAmbientFlagB(boolean flag) {
      this.flagAmbient = flag;
      SettingsStore.markDirty((byte)110);
   }

   /**
    * Returns the scroll offset through its read constant, as getScrollOffset does.
    */
   int getScrollOffsetBig() {
      return this.scrollOffset * -464223031;
   }

   int getScrollOffsetAlt() {
      return this.scrollOffset * -464223031;
   }

   int getCameraModeAlt2() {
      return 1148298275 * this.cameraMode;
   }

   void setScrollOffsetRaw(int offset) {
      this.scrollOffset = -134032007 * offset;
      SettingsStore.markDirty((byte)114);
   }

   /**
    * Writes the display mode on a given instance and marks the settings dirty.
    */
   public static void setDisplayModeOf(ClientSettings prefs, int value) {
      if (prefs == null) {
         prefs.setAreaVolumeValue(value);
      }

      prefs.displayMode = 1172888433 * value;
      SettingsStore.markDirty((byte)81);
   }

   /**
    * Scales the argument, truncates it to an int and keeps the low 14 bits, so the result is
    * always between 0 and 16383. For example, 0.0 gives 0, 1.0 gives 2607, 10.0 gives 26075 &
    * 16383 = 9691, and -1.0 gives 16384 - 2607 = 13777.
    */
   public static int scaleToCode(double scale) {
      try {
         return (int)(2607.5945876176133D * scale) & 16383;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.az(" + ')');
      }
   }

   /**
    * Replaces the shared Storage.fileStore reference for every later user of that static field.
    */
   public static void setFileStore(FileStore store, int unused) {
      try {
         Storage.fileStore = store;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.an(" + ')');
      }
   }

   int getAudioVolumeAlt() {
      return this.audioVolume * -746170787;
   }

   BaseBuffer encodeCopy(byte mode) {
      try {
         BaseBuffer buffer = new BaseBuffer(BUFFER_SIZE, true);
         BaseBuffer.writeByte(buffer, VERSION, -1258577388);
         BaseBuffer.writeByte(buffer, this.muted?1:0, -2115747190);
         int hideUsernameFlag;
         if(this.hideUsername) {
            if (mode != 1) {
               throw new IllegalStateException();
            }

            hideUsernameFlag = 1;
         } else {
            hideUsernameFlag = 0;
         }

         BaseBuffer.writeByte(buffer, hideUsernameFlag, -1445423763);
         BaseBuffer.writeByte(buffer, this.areaSpeed * 1304069521, -1749224523);
         BaseBuffer.writeByte(buffer, this.settings.size(), -1948055562);
         Iterator iterator = this.settings.entrySet().iterator();

         while(iterator.hasNext()) {
            if (mode == 1) {
               Map.Entry entry = (Map.Entry)iterator.next();
               BaseBuffer.writeInt(buffer, (Integer)entry.getKey(), -2073729215);
               BaseBuffer.writeInt(buffer, (Integer)entry.getValue(), -1994654726);
            } else {
               throw new IllegalStateException();
            }
         }

         String name;
         if(null != this.username) {
            if (mode == 1) {
               name = this.username;
            } else {
               throw new IllegalStateException();
            }
         } else {
            name = "";
         }

         buffer.writeString(name, 512392066);
         buffer.writeBoolean(this.muted, -52797187);
         BaseBuffer.writeByte(buffer, (int)(100.0D * this.volumeScale), -1352363570);
         BaseBuffer.writeByte(buffer, -1380171927 * this.areaSoundEffectVolume, -1222268868);
         BaseBuffer.writeByte(buffer, this.displayMode * -448267911, -1195765725);
         BaseBuffer.writeByte(buffer, this.musicVolume * -643037647, -1467287574);
         BaseBuffer.writeByte(buffer, this.areaSpeed * -113231571, -1086323955);
         int hideFlag;
         if(this.hideUsername) {
            if (mode == 1) {
               hideFlag = 1;
            } else {
               throw new IllegalStateException();
            }
         } else {
            hideFlag = 0;
         }

         BaseBuffer.writeByte(buffer, hideFlag, -1746999458);
         BaseBuffer.writeInt(buffer, 1148298275 * this.audioVolume, -2055264367);
         BaseBuffer.writeByte(buffer, -746170787 * this.areaSpeed, -1508929019);
         int enabledFlag;
         if(this.enabled) {
            if (mode == 1) {
               enabledFlag = 1;
            } else {
               throw new IllegalStateException();
            }
         } else {
            enabledFlag = 0;
         }

         BaseBuffer.writeByte(buffer, enabledFlag, -1317794004);
         BaseBuffer.writeInt(buffer, -464223031 * this.displayMode, -1987955447);
         return buffer;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.aj(" + ')');
      }
   }

   void setMutedRaw2(boolean muted, int unused) {
      try {
         this.muted = muted;
         SettingsStore.markDirty((byte)103);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.ac(" + ')');
      }
   }

   boolean isDisabledFlag(int unused) {
      try {
         return this.disabled;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.ak(" + ')');
      }
   }

   void validateToggledFlag(int unused) {
      try {
         boolean toggled;
         if(!this.flagAmbient) {
            if (unused == 906715583) {
               throw new IllegalStateException();
            }

            toggled = true;
         } else {
            toggled = false;
         }

         this.validate(toggled, -1641903725);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.au(" + ')');
      }
   }

   int getSoundEffectVolumeRaw(byte mode) {
      try {
         return -746170787 * this.soundEffectVolume;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.bk(" + ')');
      }
   }

   int getMusicVolumeRaw(int unused) {
      try {
         return -643037647 * this.musicVolume;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.ai(" + ')');
      }
   }

   /**
    * Returns the raw username, which may be null.
    */
   String getUsernameRaw(int unused) {
      try {
         return this.username;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.ae(" + ')');
      }
   }

   /**
    * Writes the muted flag and marks the settings dirty.
    */
   void setMutedRaw3(boolean muted, int unused) {
      try {
         this.muted = muted;
         SettingsStore.markDirty((byte)92);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.ab(" + ')');
      }
   }

   /**
    * Returns the volume scale fraction unchanged, as getVolumeScaleAt, getVolumeScaleValue and
    * getVolumeScaleFour do.
    */
   public double getVolumeScaleThree() {
      return this.volumeScale;
   }

   void setSoundEffectVolumeOf(int value, int unused) {
      try {
         this.soundEffectVolume = value * 976563701;
         if(null != ClientContext.client) {
            ClientContext.client.audio.applyVolume(getAudioVolumeOf(client.settings, (byte)117));
         }

         SettingsStore.markDirty((byte)127);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.bl(" + ')');
      }
   }

   int getAmbientRaw(byte mode) {
      try {
         return -746170787 * this.ambientVolume;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.bk(" + ')');
      }
   }

   float getDisplayModeScale(int unused) {
      try {
         return (float)(this.displayMode * 564151825) / 100.0F;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.bt(" + ')');
      }
   }

   /**
    * Returns the audio volume through its read constant. setAudioVolumeOf uses it to read back the
    * value it pushes to the client's audio.
    */
   public static int getAudioVolumeOf(ClientSettings prefs, byte mode) {
      if (prefs == null) {
         return prefs.getAmbientRaw(mode);
      }

      try {
         return -746170787 * prefs.audioVolume;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.bk(" + ')');
      }
   }

    /**
     * Interface getter for the hide-username flag that encode stores right after the username.
     */
    @Override
    public boolean getHideUsername() {
        return this.hideUsername;
    }

    int getSoundEffectVolumeOf(int unused) {
      try {
         return 1148298275 * this.soundEffectVolume;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "bg.ap(" + ')');
      }
   }

   /**
    * Static form of getDisplayModeValue for a given instance.
    */
   public static int getDisplayModeOf(ClientSettings prefs) {
      return 1304069521 * prefs.displayMode;
   }

   void setSoundEffectVolumeRawB(int value) {
      this.soundEffectVolume = value * 1476275083;
      SettingsStore.markDirty((byte)17);
   }

   /**
    * Computes the same lowercase 31-multiplier hash as hashKey, so an empty string gives 0.
    */
   int hashString(String text) {
      String key = text.toLowerCase();
      int length = key.length();
      int acc = 0;

      for(int i = 0; i < length; ++i) {
         char c = key.charAt(i);
         acc = (acc << 5) - acc + c;
      }

      return acc;
   }

   public double getVolumeScaleFour() {
      return this.volumeScale;
   }

    /**
     * Posts an EFFECTS VolumeChanged event through the client's callbacks. It is called by
     * applySoundEffectVolume and both constructors.
     */
    public void postEffectsChanged(int unused) {
        ClientContext.client.getCallbacks().post(new VolumeChanged(VolumeChanged.Type.EFFECTS));
    }

    /**
     * Writes the username and marks the settings dirty, with the same tag byte as setUsernameOf.
     */
    void setUsernameAlt(String username) {
      this.username = username;
      SettingsStore.markDirty((byte)50);
   }
}
