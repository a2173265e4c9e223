/*
 * Scores one video track against the selection parameters so that tracks can be ranked. The
 * constructor derives every field once from the track format, the renderer support flags and the
 * preferred lists. compareCandidates orders two candidates by a fixed chain of those fields.
 * getSupportLevel exposes eligibility, and isSameCandidate tests whether two tracks can be
 * grouped. All fields are final.
 */
package unnamed;

import java.util.Objects;

public final class VideoTrackCandidate extends TrackCandidate {
   public final int bitrate;
   public final TrackSelectionParams params;
   public final int codecRank;
   public final boolean forceMatch;
   public final boolean formatSupported;
   public final boolean highFrameRate;
   public final int channelScore;
   public final boolean isHardwareAccelerated;
   public final boolean isSoftwareOnly;
   public final int supportLevel;
   public final int languageIndex;
   public final int keywordIndex;
   public final int keywordScore;
   public final int labelScore;
   public final boolean isDefaultRole;
   public final int pixelCount;
   public final boolean withinMinBounds;
   public final boolean withinLimits;
   public final int roleScore;

   public VideoTrackCandidate(int rendererIndex, ItemLayout group, int trackIndex, TrackSelectionParams params, int formatSupport, String language, int mixedMimeTypeSupport, boolean checkConstraints) {
      super(rendererIndex, group, trackIndex);
      this.params = params;
      boolean allowNonSeamless = params.allowNonSeamlessAdaptiveness;
      ImmutableItemList mimeTypes = params.preferredMimeTypes;
      ImmutableItemList languages = params.preferredLanguages;
      // Adaptive support bits required for level 2: 24 when non-seamless adaptation is allowed, 16
      // otherwise. The mask 24 contains the bit of 16 plus one more.
      int requiredAdaptiveSupport = allowNonSeamless ? 24 : 16;
      int ineligible = 0;
      this.forceMatch = false;
      boolean withinLimits;
      // A width, height, frame rate or bitrate of -1 is treated as unknown and passes; every known
      // value must not exceed its maximum. Example: width 1920 with maxWidth 1280 fails. When
      // checkConstraints is false, the track counts as outside the limits.
      if (checkConstraints) {
         TrackFormat trackFormat = this.format;
         int width = trackFormat.width;
         if (width == -1 || width <= params.maxWidth) {
            int height = trackFormat.height;
            if (height == -1 || height <= params.maxHeight) {
               float frameRate = trackFormat.frameRate;
               if (frameRate == -1.0F || frameRate <= params.maxFrameRate) {
                  int bitrate = trackFormat.bitrate;
                  if (bitrate == -1 || bitrate <= params.maxBitrate) {
                     withinLimits = true;
                  } else {
                     withinLimits = false;
                  }
               } else {
                  withinLimits = false;
               }
            } else {
               withinLimits = false;
            }
         } else {
            withinLimits = false;
         }
      } else {
         withinLimits = false;
      }

      this.withinLimits = withinLimits;
      boolean withinMinBounds;
      // Same walk for lower bounds, with every minimum at 0, so any known non-negative value
      // passes. False when checkConstraints is false.
      if (checkConstraints) {
         TrackFormat trackFormat = this.format;
         int width = trackFormat.width;
         if (width == -1 || width >= 0) {
            int height = trackFormat.height;
            if (height == -1 || height >= 0) {
               float frameRate = trackFormat.frameRate;
               if (frameRate == -1.0F || frameRate >= 0.0F) {
                  int bitrate = trackFormat.bitrate;
                  if (bitrate == -1 || bitrate >= 0) {
                     withinMinBounds = true;
                  } else {
                     withinMinBounds = false;
                  }
               } else {
                  withinMinBounds = false;
               }
            } else {
               withinMinBounds = false;
            }
         } else {
            withinMinBounds = false;
         }
      } else {
         withinMinBounds = false;
      }

      this.withinMinBounds = withinMinBounds;
      // Checked with the exceed flag false, unlike the eligibility test below, which passes
      // params.exceedRendererCapabilities.
      this.formatSupported = RendererSupport.isFormatSupported(formatSupport, false);
      TrackFormat trackFormat = this.format;
      float frameRate = trackFormat.frameRate;
      // True only for a known frame rate of at least 10.
      this.highFrameRate = frameRate != -1.0F && frameRate >= 10.0F;
      this.bitrate = trackFormat.bitrate;
      int width = trackFormat.width;
      int height;
      int pixels;
      // Pixel count is -1 unless both dimensions are known; e.g. 1280x720 gives 921600.
      if (width != -1 && (height = trackFormat.height) != -1) {
         pixels = width * height;
      } else {
         pixels = -1;
      }

      this.pixelCount = pixels;
      int index = 0;
      int mimeTypeIndex;
      int score;
      // Finds the first preferred language with a positive match score. If none matches, the index
      // becomes Integer.MAX_VALUE and the score 0.
      while (true) {
         int size = languages.size();
         // Reset on each pass, so it still holds Integer.MAX_VALUE if no preferred MIME type
         // matches in the loop below.
         mimeTypeIndex = Integer.MAX_VALUE;
         if (index >= size) {
            score = 0;
            index = Integer.MAX_VALUE;
            break;
         }

         score = TrackSelectorHelper.languageMatchScore(this.format, (String)languages.get(index), false);
         if (score > 0) {
            break;
         }

         ++index;
      }

      this.keywordIndex = index;
      this.keywordScore = score;
      int roleFlags = this.format.roleFlags;
      this.roleScore = roleFlags != 0 && roleFlags == 0 ? Integer.MAX_VALUE : Integer.bitCount(0);
      int currentRoleFlags = this.format.roleFlags;
      // Role flags of 0, or flags with the lowest bit set, count as the default role.
      this.isDefaultRole = currentRoleFlags == 0 || (currentRoleFlags & 1) != 0;
      // When the given language has no normalized form, true is passed as the third argument to
      // languageMatchScore.
      boolean noNormalizedLanguage = TrackSelectorHelper.normalizeLanguage(language) == null;
      this.labelScore = TrackSelectorHelper.languageMatchScore(this.format, language, noNormalizedLanguage);

      // Records the index of the first preferred MIME type that equals the sample MIME type; a
      // null MIME type never matches.
      for (int i = 0; i < mimeTypes.size(); ++i) {
         String mimeType = this.format.sampleMimeType;
         if (mimeType != null && mimeType.equals(mimeTypes.get(i))) {
            mimeTypeIndex = i;
            break;
         }
      }

      this.languageIndex = mimeTypeIndex;
      this.channelScore = TrackSelectorHelper.roleFlagsScore(this.format, params.preferredRoleFlags);
      this.isSoftwareOnly = (formatSupport & 384) == 128;
      this.isHardwareAccelerated = (formatSupport & 64) == 64;
      TrackFormat finalFormat = this.format;
      String mimeType = finalFormat.sampleMimeType;
      int codec;
      // Codec rank: Dolby Vision 5, AV1 4 (the initial value), HEVC 3, VP9 2, AVC 1, and any other
      // or null MIME type 0.
      if (mimeType != null) {
         codec = 4;
         switch (mimeType) {
            case "video/dolby-vision":
               codec = 5;
               break;
            case "video/av01":
               break;
            case "video/hevc":
               codec = 3;
               break;
            case "video/avc":
               codec = 1;
               break;
            case "video/x-vnd.on2.vp9":
               codec = 2;
               break;
            default:
               codec = 0;
               break;
         }
      } else {
         codec = 0;
      }

      this.codecRank = codec;
      boolean limitsMet = this.withinLimits;
      TrackSelectionParams selectionParams = this.params;
      // Level 0 when the 16384 role bit is set, when the format is unsupported even with
      // params.exceedRendererCapabilities, or when the limits fail without exceedConstraints.
      // Level 2 needs full support, both bounds met, a known bitrate and one of the required
      // adaptive bits. Every other case is level 1.
      this.supportLevel = (finalFormat.roleFlags & 16384) == 0 && RendererSupport.isFormatSupported(formatSupport, selectionParams.exceedRendererCapabilities) && (limitsMet || selectionParams.exceedConstraints)
              ? RendererSupport.isFormatSupported(formatSupport, false) && this.withinMinBounds && limitsMet && finalFormat.bitrate != -1 && (requiredAdaptiveSupport & formatSupport) != 0 ? 2 : 1 : ineligible;
   }

   /**
    * Each step matters only when all earlier ones tie. compareFalseFirst ranks true above false.
    * NATURAL_REVERSED makes the smaller value rank higher, so an earlier preferred language or
    * MIME type wins; channelScore is compared the same reversed way. Codec rank is consulted last,
    * and only when the first candidate is both software-only and hardware-accelerated.
    */
   public static int compareCandidates(VideoTrackCandidate first, VideoTrackCandidate second) {
      boolean firstSupported = first.formatSupported;
      boolean secondSupported = second.formatSupported;
      CompareChain chain = CompareChain.START.compareFalseFirst(firstSupported, secondSupported);
      Integer firstIndex = first.keywordIndex;
      Integer secondIndex = second.keywordIndex;
      Orderings reversed = Orderings.NATURAL_REVERSED;
      CompareChain chain1 = chain.compareWith(firstIndex, secondIndex, reversed).compareInts(first.keywordScore, second.keywordScore).compareInts(first.roleScore, second.roleScore).compareWith(first.channelScore, second.channelScore, reversed).compareFalseFirst(first.isDefaultRole, second.isDefaultRole).compareInts(first.labelScore, second.labelScore).compareFalseFirst(first.highFrameRate, second.highFrameRate).compareFalseFirst(first.withinLimits, second.withinLimits).compareFalseFirst(first.withinMinBounds, second.withinMinBounds).compareWith(first.languageIndex, second.languageIndex, reversed);
      boolean softwareOnly = first.isSoftwareOnly;
      CompareChain chain2 = chain1.compareFalseFirst(softwareOnly, second.isSoftwareOnly);
      boolean hardwareAccelerated = first.isHardwareAccelerated;
      CompareChain chain3 = chain2.compareFalseFirst(hardwareAccelerated, second.isHardwareAccelerated);
      return (softwareOnly && hardwareAccelerated ? chain3.compareInts(first.codecRank, second.codecRank) : chain3).result();
   }

   @Override
   public final int getSupportLevel() {
      return this.supportLevel;
   }

   @Override
   public final boolean isSameCandidate(TrackCandidate candidate) {
      VideoTrackCandidate other = (VideoTrackCandidate)candidate;
      // Candidates match when they share a sample MIME type, or when forceMatch is set, and they
      // also agree on both support flags. The constructor always sets forceMatch to false.
      if (this.forceMatch || Objects.equals(this.format.sampleMimeType, other.format.sampleMimeType)) {
         // Calling getClass() on params only asserts that it is non-null.
         this.params.getClass();
         if (this.isSoftwareOnly == other.isSoftwareOnly && this.isHardwareAccelerated == other.isHardwareAccelerated) {
            return true;
         }
      }

      return false;
   }
}
