package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads encoder delay and padding from gapless metadata frames.
 */
public final class GaplessInfo {

  /**
   * Leading space, then eight skipped hex digits, then delay and padding. For " 00000000 00000210
   * 00000A2C" this gives delay 528 and padding 2604.
   */
  public static final Pattern PATTERN = Pattern.compile(
    "^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");

  /**
   * Both stay -1 until a parse succeeds.
   */
  public int encoderDelay = -1;
  public int encoderPadding = -1;

  /**
   * Parses the given tag string and stores the delay and padding values.
   *
   * @param s string
   * @return True for success, false on failure parsing the string.
   */
  public final boolean parse(String s) {
    final Matcher matcher = PATTERN.matcher(s);

    // find is used, so the pattern's ^ anchors the match at the start of s.
    if (matcher.find()) {
      try {
        String delayHex = matcher.group(1);
        String platformDescription = PlatformInfo.description;
        // Eight hex digits can exceed Integer.MAX_VALUE, for example "80000000". parseInt then
        // throws, and parse returns false.
        int delay = Integer.parseInt(delayHex, 16);
        int padding = Integer.parseInt(matcher.group(2), 16);

        // Zero delay together with zero padding counts as no information. The fields keep their
        // previous values.
        if (delay > 0 || padding > 0) {
          this.encoderDelay = delay;
          this.encoderPadding = padding;

          return true;
        }
      } catch (NumberFormatException e) {
        return false;
      }
    }

    return false;
  }

  /**
   * Tries the iTunSMPB comment frames first, then the frames accepted by the filter,
   * stopping at the first one that parses.
   */
  public final void applyGapless(Id3Tags id3Tags) {
    ListBuilder commentFrames = Lists.builder();

    for (Id3Frame frame : id3Tags.frames) {
      if (TxxxFrame.class.isAssignableFrom(frame.getClass())) {
        TxxxFrame candidate = TxxxFrame.class.cast(frame);

        if (candidate.description.equals("iTunSMPB")) {
          commentFrames.add(candidate);
        }
      }
    }

    ListCursor commentCursor = commentFrames.build().listIterator(0);

    while (commentCursor.hasNext()) {
      if (parse(((TxxxFrame) commentCursor.next()).value)) {
        return;
      }
    }

    final FramePredicate function = new FrameMatcher((byte) 3);

    ListBuilder apeFrames = Lists.builder();

    for (Id3Frame frame : id3Tags.frames) {
      if (ApeFrame.class.isAssignableFrom(frame.getClass())) {
        ApeFrame candidate = ApeFrame.class.cast(frame);

        if (function.apply(candidate)) {
          apeFrames.add(candidate);
        }
      }
    }

    ListCursor apeCursor = apeFrames.build().listIterator(0);

    // Stops at the first APE frame that parses. If none parses, the fields stay unchanged.
    while (apeCursor.hasNext() && !parse(((ApeFrame) apeCursor.next()).value)) {
    }
  }
}
