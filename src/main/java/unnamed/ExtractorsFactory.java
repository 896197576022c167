/*
 * Supplies stream extractors; the URI-aware variant ignores uri and headers and defers to
 * createExtractors, and the other defaults do nothing unless overridden.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public interface ExtractorsFactory {
   ExtractorFactory DEFAULT_FACTORY = new ExtractorFactory();

   default void b(boolean enabled) {
   }

   StreamExtractor[] createExtractors();

   default StreamExtractor[] createExtractorsForUri(Uri uri, Map headers) {
      return this.createExtractors();
   }

   default void experimentalSetCodecsToParseWithinGopSampleDependencies(int codecFlags) {
   }

   default void setSubtitleParserFactory(SubtitleParserProvider parserFactory) {
   }
}
