/*
 * Extracts title, artist, album, genre, track, year, duration and bitrate from the leading bytes
 * of an audio file. parseMetadata sniffs the format by its signature bytes in the order ID3, FLAC,
 * Ogg, MP4, and falls back to a raw MPEG audio frame scan; each branch fills a string map and
 * reads the same kinds of fields from it. parseMpegFrame supplies duration and bitrate for the ID3
 * and fallback paths, using a Xing/Info header when present and a file-size estimate otherwise.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.MapsKt;

public abstract class AudioMetadataParser {
   /**
    * Matches the first run of four consecutive digits anywhere in the text.
    */
   public static final Pattern YEAR_PATTERN = Pattern.compile("(\\d{4})");

   /**
    * Returns 0 for null, empty or digit-less input; "2019-05-01" matches "2019" and returns 2019,
    * and "12345" yields 1234 because find stops at the first four digits.
    */
   public static int parseYear(String value) {
      if(value != null && !StringUtils.isEmpty(value)) {
         String trimmed = StringUtils.trim((CharSequence)value).toString();
         Matcher matcher = YEAR_PATTERN.matcher(trimmed);
         if(matcher.find()) {
            String digits = matcher.group(1);
            if(digits != null) {
               Integer year = IntParser.parseInteger(10, digits);
               if(year != null) {
                  return year.intValue();
               }
            }
         }
      }

      return 0;
   }

   /**
    * The scan covers at most 65536 bytes from offset and stops 4 bytes before the end, so the four
    * header bytes are always in range. If nothing matches, an AudioMetadata with null text fields
    * and zero numbers comes back.
    */
   public static AudioMetadata parseMpegFrame(byte[] data, int offset, long fileSize) {
      int end = Math.min(data.length - 4, offset + 65536);
      int pos = Math.max(0, offset);
      FrameHeader header;

      // Scan for the first valid MPEG audio layer III frame header
      while(true) {
         header = null;
         if(pos >= end) {
            break;
         }

         if(pos + 4 <= data.length) {
            int first = data[pos] & 255;
            byte second = data[pos + 1];
            int secondBits = second & 255;
            int third = data[pos + 2] & 255;
            int fourth = data[pos + 3] & 255;
            // Frame sync: the first byte is all ones and the top three bits of the second byte are
            // set.
            if(first == 255 && (second & 224) == 224) {
               int version = secondBits >> 3 & 3;
               boolean mono = true;
               // Version value 1 is rejected; 3 marks MPEG-1, while 2 and 0 choose the second and
               // third sample-rate tables.
               if(version != 1) {
                  boolean mpeg1;
                  if(version == 3) {
                     mpeg1 = true;
                  } else {
                     mpeg1 = false;
                  }

                  // Only layer bits equal to 1 are accepted, which selects Layer III.
                  if((secondBits >> 1 & 3) == 1) {
                     int bitrateIndex = third >> 4 & 15;
                     int sampleRateIndex = third >> 2 & 3;
                     // Bitrate indexes 0 and 15 and sample-rate index 3 are rejected, so bytes
                     // that only look like a sync are skipped.
                     if(bitrateIndex != 15 && bitrateIndex != 0 && sampleRateIndex != 3) {
                        int bitrate = (mpeg1 ? MpegTables.mpeg1Bitrates : MpegTables.mpeg2Bitrates)[bitrateIndex];
                        if(bitrate > 0) {
                           int[] sampleRates = MpegTables.sampleRates[mpeg1 ? 0 : version == 2 ? 1 : 2];
                           // Channel-mode bits equal to 3 mark a single channel; any other value
                           // clears mono.
                           if((fourth >> 6 & 3) != 3) {
                              mono = false;
                           }

                           int sampleRate = sampleRates[sampleRateIndex];
                           header = new FrameHeader(pos, bitrate, sampleRate, mpeg1, mono);
                        }
                     }
                  }
               }
            }
         }

         if(header != null) {
            break;
         }

         // No header at this byte, so retry one byte further on.
         ++pos;
      }

      if(header == null) {
         return new AudioMetadata((String)null, (String)null, (String)null, (String)null, 0L, 0, 0, 0, 255);
      }

      int bitrate = header.bitrate;
      int position = header.position;
      boolean mpeg1 = header.mpeg1;
      boolean mono = header.mono;
      // Size of the side information preceding a Xing/Info tag
      int sideInfoSize = 17;
      // MPEG-1 stereo uses 32 bytes, MPEG-2/2.5 mono uses 9, and the other two combinations keep
      // 17.
      if(mpeg1) {
         if(!mono) {
            sideInfoSize = 32;
         }
      } else if(mono) {
         sideInfoSize = 9;
      }

      // The tag sits right after the 4-byte header and the side info; 8 bytes are required so the
      // tag name and its flags word can both be read.
      int tagPos = position + 4 + sideInfoSize;
      if(tagPos + 8 <= data.length) {
         Charset charset = StandardCharsets.ISO_8859_1;
         String tag = BoolHashMixer.decodeString(charset, data, tagPos, 4, charset);
         if(!tag.equals("Xing") && !tag.equals("Info")) {
            tagPos = -1;
         }
      } else {
         tagPos = -1;
      }

      long duration = 0L;
      computeDuration: {
         if(tagPos >= 0) {
            // Flag bit 0 says a frame count follows the flags; bit 1 says a byte count follows,
            // placed after the frame count when both are present.
            int flags = BinaryHelpers.readBigEndianInt(tagPos + 4, data);
            int fieldPos = tagPos + 8;
            long byteCount = -1L;
            long frameCount;
            if((flags & 1) != 0) {
               tagPos += 12;
               // If the frame count would run past the array it is treated as absent, and fieldPos
               // stays at the first field for the byte count.
               if(tagPos <= data.length) {
                  frameCount = BinaryHelpers.readBigEndianInt(fieldPos, data);
                  fieldPos = tagPos;
               } else {
                  frameCount = -1L;
               }
            } else {
               frameCount = -1L;
            }

            if((flags & 2) != 0 && fieldPos + 4 <= data.length) {
               byteCount = BinaryHelpers.readBigEndianInt(fieldPos, data);
            }

            // Frame count wins over byte count. An MPEG-1 frame holds 1152 samples and others 576,
            // so 1000 MPEG-1 frames at 44100 Hz give 1000*1152*1000/44100 = 26122.
            if(frameCount > 0L) {
               duration = frameCount * (mpeg1 ? 1152 : 576) * 1000L / header.sampleRate;
               break computeDuration;
            }

            if(byteCount > 0L) {
               // e.g. 160000 bytes at bitrate 128 give 1280000/128 = 10000.
               duration = byteCount * 8L / bitrate;
               break computeDuration;
            }
         }

         // Without a usable VBR tag, estimate from the size of the audio data
         if(fileSize > 0L) {
            // Also reached when a tag exists but holds no positive count. Audio is taken to start
            // at the later of the found header and the requested offset; a zero or negative
            // remainder leaves duration 0.
            long audioBytes = fileSize - Math.max(position, offset);
            if(audioBytes < 0L) {
               audioBytes = 0L;
            }

            if(audioBytes > 0L) {
               duration = audioBytes * 8L / bitrate;
            }
         }
      }

      // Only duration and bitrate are filled here; callers take the text fields from their own tag
      // data.
      return new AudioMetadata((String)null, (String)null, (String)null, (String)null, duration, header.bitrate, 0, 0, 207);
   }

   /**
    * Reads lowercase keys. Missing title and album become empty strings while artist and genre
    * stay null; the track keeps only the part before '/', so "3/12" gives 3, and anything
    * unparsable gives 0.
    */
   public static AudioMetadata fromVorbisComments(VorbisComments vorbisComments) {
      Map tags = vorbisComments.comments;
      String title = (String)tags.get("title");
      String album = "";
      if(title == null) {
         title = "";
      }

      String artist = (String)tags.get("artist");
      String albumValue = (String)tags.get("album");
      if(albumValue != null) {
         album = albumValue;
      }

      String genre = (String)tags.get("genre");
      long duration = vorbisComments.duration;
      String trackValue = (String)tags.get("track");
      String trackText;
      Integer trackNumber;
      int track;
      if(trackValue != null && (trackText = StringUtils.trim(StringUtils.substringBefore(trackValue, '/')).toString()) != null && (trackNumber = IntParser.parseInteger(10, trackText)) != null) {
         track = trackNumber.intValue();
      } else {
         track = 0;
      }

      int year = parseYear((String)tags.get("date"));
      return new AudioMetadata(title, artist, album, genre, duration, 0, track, year, 32);
   }

   /**
    * Fewer than four bytes cannot hold any of the signatures and return the empty result. fileSize
    * is used only by the MPEG duration estimate.
    */
   public static AudioMetadata parseMetadata(long fileSize, byte[] data) {
      if(data.length < 4) {
         return new AudioMetadata((String)null, (String)null, (String)null, (String)null, 0L, 0, 0, 0, 255);
      }

      int track = 0;
      // Text frames are collected into a map keyed by frame id; the MPEG scan then starts after
      // the tag.
      if(BinaryHelpers.startsWithBytes("ID3", data)) {
         Set lyricsFrameIds = Id3Parser.lyricsFrameIds;
         LinkedHashMap frames = new LinkedHashMap();
         Id3Parser.parseFrames(data, new TagCollector(frames, (byte)0));
         int audioStart;
         if(BinaryHelpers.startsWithBytes("ID3", data) && data.length >= 10) {
            // The size is a synchsafe integer at byte 6 that excludes the 10-byte header, so a
            // size of 1000 puts audio at 1010; it is capped at the array length so the scan start
            // stays in bounds.
            audioStart = BinaryHelpers.readSynchsafeInt(6, data) + 10;
            int length = data.length;
            if(audioStart > length) {
               audioStart = length;
            }
         } else {
            audioStart = 0;
         }

         AudioMetadata frameInfo = parseMpegFrame(data, audioStart, fileSize);
         String titleValue = (String)frames.get("TIT2");
         String title = titleValue == null ? "" : titleValue;
         String artist = (String)frames.get("TPE1");
         String albumValue = (String)frames.get("TALB");
         String album = albumValue == null ? "" : albumValue;
         String genre = (String)frames.get("TCON");
         String recordingDate = (String)frames.get("TDRC");
         // The recording-date frame is preferred; the year frame is consulted only when it is
         // absent.
         int year = parseYear(recordingDate == null ? (String)frames.get("TYER") : recordingDate);
         String trackValue = (String)frames.get("TRCK");
         if(trackValue != null) {
            String trackText = StringUtils.trim(StringUtils.substringBefore(trackValue, '/')).toString();
            if(trackText != null) {
               Integer trackNumber = IntParser.parseInteger(10, trackText);
               if(trackNumber != null) {
                  track = trackNumber.intValue();
               }
            }
         }

         // Duration and bitrate come from the frame scan, text fields from the tag.
         return new AudioMetadata(title, artist, album, genre, frameInfo.durationMs, frameInfo.bitrateKbps, track, year);
      }

      if(BinaryHelpers.startsWithBytes("fLaC", data)) {
         Map tags = MapsKt.emptyMap();
         // Metadata blocks start right after the 4-byte marker.
         int blockPos = 4;
         long duration = 0L;
         boolean lastBlock;

         // Walk the FLAC metadata blocks
         do {
            int dataStart = blockPos + 4;
            if(dataStart > data.length) {
               break;
            }

            byte blockHeader = data[blockPos];
            // The header byte holds the last-block flag in its top bit and the type in its low 7
            // bits, followed by a 24-bit big-endian length.
            lastBlock = (blockHeader & 128) != 0;
            int blockType = blockHeader & 127;
            int blockLength = (data[blockPos + 1] & 255) << 16 | (data[blockPos + 2] & 255) << 8 | data[blockPos + 3] & 255;
            if(blockLength < 0) {
               break;
            }

            blockPos = dataStart + blockLength;
            // A block running past the buffer ends the walk, keeping whatever was read so far.
            if(blockPos > data.length) {
               break;
            }

            if(blockType != 0) {
               // Type 4 holds Vorbis comments; a later block of this type replaces the earlier
               // map.
               if(blockType == 4) {
                  Set fieldNames = VorbisTags.fieldNames;
                  byte[] block = ByteUtil.copyOfRange(data, dataStart, blockPos);
                  LinkedHashMap comments = new LinkedHashMap();
                  VorbisTags.parse(block, new TagCollector(comments, (byte)1));
                  tags = comments;
               }
            } else if(blockLength >= 34) {
               // A type 0 block of at least 34 bytes holds a 20-bit sample rate at bit 80 and a
               // 36-bit sample count at bit 108; 441000 samples at 44100 Hz give 10000 ms, and a
               // zero in either gives 0.
               long sampleRate = readBits(dataStart, 80, 20, data);
               long totalSamples = readBits(dataStart, 108, 36, data);
               duration = sampleRate > 0L && totalSamples > 0L ? totalSamples * 1000L / sampleRate : 0L;
            }
         } while(!lastBlock);

         // FLAC and Ogg comments are looked up by uppercase keys, unlike the lowercase keys of the
         // MP4 path.
         String titleValue = (String)tags.get("TITLE");
         String title = titleValue == null ? "" : titleValue;
         String artist = (String)tags.get("ARTIST");
         String albumValue = (String)tags.get("ALBUM");
         String album = albumValue == null ? "" : albumValue;
         String genre = (String)tags.get("GENRE");
         String trackValue = (String)tags.get("TRACKNUMBER");
         String trackText;
         Integer trackNumber;
         int trackIndex;
         if(trackValue != null && (trackText = StringUtils.trim(StringUtils.substringBefore(trackValue, '/')).toString()) != null && (trackNumber = IntParser.parseInteger(10, trackText)) != null) {
            trackIndex = trackNumber.intValue();
         } else {
            trackIndex = 0;
         }

         int year = parseYear((String)tags.get("DATE"));
         return new AudioMetadata(title, artist, album, genre, duration, 0, trackIndex, year, 32);
      }

      if(BinaryHelpers.startsWithBytes("OggS", data)) {
         // Tries every start position at which the 7-byte signature still fits; the first match
         // wins.
         int lastStart = data.length - 7;
         int headerPos = -1;

         // Locate the Vorbis comment header
         search:
         for(int pos = 0; pos <= lastStart; ++pos) {
            for(int i = 0; i < 7; ++i) {
               if(data[pos + i] != VorbisTags.COMMENT_HEADER[i]) {
                  continue search;
               }
            }

            headerPos = pos;
            break;
         }

         byte[] commentData;
         if(headerPos < 0) {
            commentData = null;
         } else {
            // Everything after the signature is handed to the comment parser.
            commentData = ByteUtil.copyOfRange(data, headerPos + 7, data.length);
         }

         if(commentData == null) {
            return new AudioMetadata((String)null, (String)null, (String)null, (String)null, 0L, 0, 0, 0, 255);
         }

         Set fieldNames = VorbisTags.fieldNames;
         LinkedHashMap tags = new LinkedHashMap();
         VorbisTags.parse(commentData, new TagCollector(tags, (byte)1));
         String titleValue = (String)tags.get("TITLE");
         String title = titleValue == null ? "" : titleValue;
         String artist = (String)tags.get("ARTIST");
         String albumValue = (String)tags.get("ALBUM");
         String album = albumValue == null ? "" : albumValue;
         String genre = (String)tags.get("GENRE");
         String trackValue = (String)tags.get("TRACKNUMBER");
         String trackText;
         Integer trackNumber;
         int trackIndex;
         if(trackValue != null && (trackText = StringUtils.trim(StringUtils.substringBefore(trackValue, '/')).toString()) != null && (trackNumber = IntParser.parseInteger(10, trackText)) != null) {
            trackIndex = trackNumber.intValue();
         } else {
            trackIndex = 0;
         }

         int year = parseYear((String)tags.get("DATE"));
         // This path yields no duration or bitrate; both stay 0.
         return new AudioMetadata(title, artist, album, genre, 0L, 0, trackIndex, year, 32);
      }

      if(Mp4Parser.hasFtypHeader(data)) {
         Mp4Metadata sink = new Mp4Metadata();
         Mp4Parser.readAtoms(data, 0, data.length, 0, "", sink);
         // The atom walk fills a tag map and duration, which then go through the same mapping as
         // Vorbis-style comments.
         return fromVorbisComments(new VorbisComments((LinkedHashMap)sink.tags, sink.durationMs));
      }

      // Anything unrecognised is treated as a bare MPEG stream scanned from byte 0.
      return parseMpegFrame(data, 0, fileSize);
   }

   /**
    * Reads bitCount bits most-significant first, starting bitOffset bits into data at byte start;
    * bitOffset 80 begins at byte start+10, bit 7. If any needed byte is past the end the whole
    * value is 0, and bitCount must stay under 64 for the result to fit.
    */
   public static long readBits(int start, int bitOffset, int bitCount, byte[] data) {
      long value = 0L;

      for(int i = 0; i < bitCount; ++i) {
         int bit = bitOffset + i;
         int index = (bit >> 3) + start;
         if(index >= data.length) {
            return 0L;
         }

         // Masking with 1 discards the sign extension of the byte before the bit is appended.
         value = value << 1 | ((long)data[index] >> (7 - (bit & 7)) & 1L);
      }

      return value;
   }
}
